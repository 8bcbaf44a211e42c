/*
 * Renders a product details body as a composable function object that takes padding. A full-size
 * Box, inset by that padding, holds up to two banners, each switched on by its own flag, and a
 * NavHost that starts at the product_summary route. ProductNavGraph builds the host's graph from
 * the same state, callbacks, settings and editable flag. That builder is remembered with those
 * values as keys, so the graph is rebuilt only when one of them changes.
 */
package app.ui.callbacks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.bridge.ObjectWrapper
import app.ui.MultiLambda
import com.mitenex.lightbox.ui.banner.AdjustInventoryBanner
import com.mitenex.lightbox.ui.banner.EditProductBanner
import com.mitenex.lightbox.ui.banner.SuccessBanner
import inventory.report.ProductDetailsState

/**
 * Screen body: optional banners above the product navigation host.
 */
class ProductDetailsContent(
    private val showWarningBanner: Boolean,
    private val state: ProductDetailsState,
    private val showInfoBanner: Boolean,
    private val navController: NavHostController,
    private val onInventorySelected: Function1<*, *>,
    private val loadVariantProductSales: Function1<*, *>,
    private val settings: ObjectWrapper,
    private val editable: Boolean
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // The padding is applied after fillMaxSize, so the Box takes all available space while its
        // children sit inside the incoming insets.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // Both banners show the same state.footer text and differ only in the style object
            // passed. With both flags true, both banners are placed in the same Box, which stacks
            // its children.
            if (showWarningBanner) {
                SuccessBanner.showBanner(
                    state.footer.text(),
                    EditProductBanner.Instance
                )
            }

            if (showInfoBanner) {
                SuccessBanner.showBanner(
                    state.footer.text(),
                    AdjustInventoryBanner.Instance
                )
            }

            // startDestination must match a route that ProductNavGraph registers. The enter and
            // exit transitions are remembered without keys, so the same objects are kept across
            // recompositions.
            NavHost(
                navController = navController,
                startDestination = "product_summary",
                enterTransition = remember { MultiLambda(4) },
                exitTransition = remember { MultiLambda(5) },
                builder = remember(
                    navController,
                    state,
                    onInventorySelected,
                    loadVariantProductSales,
                    settings,
                    editable
                ) {
                    // The navController passed here is the same one the host uses, so screens
                    // inside the graph navigate this host.
                    ProductNavGraph(
                        state,
                        settings,
                        onInventorySelected,
                        loadVariantProductSales,
                        navController,
                        editable
                    )
                }
            )
        }
    }
}
