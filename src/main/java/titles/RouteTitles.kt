package titles

import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import androidx.compose.ui.res.stringResource
import com.garbenia.scanner.R

/** Top bar titles of the tab roots. */
object RouteTitles {
    /** The title of the products tab root. */
    @JvmStatic
    fun title(route: Any?, composer: Composer?): String =
        invokeComposable(composer) { stringResource(R.string.core_navigation_products) }
}
