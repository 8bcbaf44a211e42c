/*
 * Builds the product navigation graph as a function object that is applied to a NavGraphBuilder.
 * Each call registers nine routes, and each route maps to a content composable that gets the
 * shared details state. Some routes also get the settings, the callbacks, the controller or the
 * editable flag. Three routes carry path arguments declared through UiUtils.navArgument, and the
 * others are fixed strings. The route strings must match the ones used to navigate, including
 * product_summary, which the host uses as its start destination.
 */
package app.ui.callbacks

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.bridge.ObjectWrapper
import app.layout.util.UiUtils
import app.ui.MultiLambda
import com.mitenex.lightbox.navigation.ProductNavigationContent
import com.mitenex.lightbox.navigation.ProductNavigationContent2
import com.mitenex.lightbox.navigation.ProductScreenContent
import com.mitenex.lightbox.navigation.VariantNavigationContent
import inventory.report.ProductDetailsState

/**
 * Registers the product and variant screens on the navigation graph.
 */
class ProductNavGraph(
    private val state: ProductDetailsState,
    private val settings: ObjectWrapper,
    private val onInventorySelected: Function1<*, *>,
    private val loadVariantProductSales: Function1<*, *>,
    private val navController: NavHostController,
    private val editable: Boolean
) : (NavGraphBuilder) -> Unit {

    override fun invoke(navGraph: NavGraphBuilder) {
        // This is the start route, and it gets the controller along with the state.
        navGraph.composable("product_summary") {
            ProductNavigationContent2(
                state,
                navController
            )
        }

        navGraph.composable("product_inventory") {
            ProductNavigationContent(
                state,
                onInventorySelected,
                settings,
                editable
            )
        }

        // The integer passed to ProductScreenContent is different on each route: 0 for images, 1
        // for custom fields, 2 for sales and 3 for details. Keep each route paired with its value.
        navGraph.composable("product_sales") {
            ProductScreenContent(
                state,
                2
            )
        }

        // Same function name as the summary screen, but this overload takes settings and state
        // instead of the controller.
        navGraph.composable("product_pricing") {
            ProductNavigationContent2(
                settings,
                state
            )
        }

        navGraph.composable("product_details") {
            ProductScreenContent(
                state,
                3
            )
        }

        // The {requestedDestination} placeholder must be spelled the same as the name given to
        // navArgument. Navigating here needs a value in that path segment.
        navGraph.composable(
            "variant_list/{requestedDestination}",
            arguments = listOf(UiUtils.navArgument("requestedDestination", MultiLambda(25)))
        ) {
            // This is the only route that gets loadVariantProductSales. It also gets the
            // controller, the inventory callback and the editable flag.
            VariantNavigationContent(
                state,
                settings,
                onInventorySelected,
                loadVariantProductSales,
                navController,
                editable
            )
        }

        // Both placeholders must be filled, in this order: childId first, then
        // requestedDestination.
        navGraph.composable(
            "variant_info/{childId}/{requestedDestination}",
            arguments = listOf(
                UiUtils.navArgument("childId", MultiLambda(26)),
                UiUtils.navArgument("requestedDestination", MultiLambda(27))
            )
        ) {
            // This overload of ProductNavigationContent takes its arguments in a different order
            // from the one used by the product_inventory route.
            ProductNavigationContent(
                state,
                settings,
                editable,
                onInventorySelected
            )
        }

        navGraph.composable("product_images") {
            ProductScreenContent(
                state,
                0
            )
        }

        // The {section} segment is declared as a navigation argument, but the content composable
        // receives only the state and the integer.
        navGraph.composable(
            "product_custom_fields/{section}",
            arguments = listOf(UiUtils.navArgument("section", MultiLambda(28)))
        ) {
            ProductScreenContent(
                state,
                1
            )
        }


    }
}
