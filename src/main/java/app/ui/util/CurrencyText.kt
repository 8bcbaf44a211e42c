package app.ui.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import app.ui.theme.AppDimens
import com.garbenia.scanner.NavItem
import components.TopBar
import navigation.NavItemViews

/** The inventory tab's screen as its navigation destination calls it. */
object CurrencyText {
    /**
     * The lightbox's product content for a compact window, as the lightbox body (b_2.c) calls it with the expanded
     * content's arguments. The compact (standard) layout is not in the tree, so it draws the expanded content
     * (com.mitenex.lightbox.ui.standard.expanded.ExpandedContent) with the same state, actions and callbacks.
     */
    @JvmStatic
    fun LightboxContent(
        changed: Int,
        state: inventory.report.ProductDetailsState,
        controller: Any?,
        composer: Composer,
        enabledActions: ArrayList<*>,
        onCancel: () -> Unit,
        loadItemsSold: (String) -> Unit,
        onInventorySelected: (String) -> Unit,
        showVariants: Boolean,
        isLoading: Boolean,
        trackViews: Boolean,
    ) = com.mitenex.lightbox.ui.standard.expanded.ExpandedContent(
        changed, state, controller, composer, enabledActions, onCancel, loadItemsSold, onInventorySelected,
        showVariants, isLoading, trackViews,
    )

    /**
     * A scrollable list of the inventory tabs' items; a tap hands the item's route to [onItemClick].
     * The top bar shows the signed-in account's name, and a tap on it runs [onAccountClick].
     */
    @JvmStatic
    fun AccountScreen(
        onItemClick: Function1<Any?, Unit>,
        onAccountClick: Function0<Unit>,
        accountName: String?,
        composer: Composer?,
        changed: Int,
    ) = invokeComposable(composer) {
        Scaffold(
            topBar = {
                TopBar(actions = {
                    TextButton(onClick = onAccountClick) { Text(accountName.orEmpty()) }
                })
            },
        ) { contentPadding ->
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(contentPadding)
                    .padding(horizontal = AppDimens.paddingHorizontal, vertical = AppDimens.paddingVertical),
                verticalArrangement = Arrangement.spacedBy(AppDimens.spacingMedium + AppDimens.spacingSmall),
            ) {
                for (item in NavItem.items) {
                    NavItemViews.navItem(item, onItemClick, currentComposer, 0)
                }
            }
        }
    }
    /** One tab's row, as the restart lambda (app.ui.callbacks.ComposableLambdaAdapter) calls it: a tap hands the tab itself on. */
    @JvmStatic
    fun NavItemList(item: NavItem, onItemClick: (NavItem) -> Unit, composer: Composer?, changed: Int) =
        NavItemViews.navItem(item, { onItemClick(item) }, composer!!, changed)
}
