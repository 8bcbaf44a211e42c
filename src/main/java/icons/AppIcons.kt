package icons

import app.menu.MenuIcon
import com.garbenia.scanner.R

/** The app's icons by name, each a drawable (placeholders where the art is missing). */
object AppIcons {
    @JvmField val finish = MenuIcon(R.drawable.ic_pick)
    @JvmField val EmptyState = MenuIcon(R.drawable.ic_product_placeholder)
    @JvmField val Barcode = MenuIcon(R.drawable.ic_barcode)
    @JvmField val ActionIcon = MenuIcon(R.drawable.ic_sku_action)
    @JvmField val actionIcon = MenuIcon(R.drawable.ic_sku_action)
    @JvmField val Dot = MenuIcon(R.drawable.ic_dot)
    @JvmField val Info = MenuIcon(R.drawable.ic_info_line_24)
}
