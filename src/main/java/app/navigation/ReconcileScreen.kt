package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.garbenia.scanner.core.navigation.parameters.AddNewProductParams
import com.garbenia.scanner.core.navigation.parameters.ReceivingRoute
import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec.AddProductEntryPoint
import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec.Origin
import com.garbenia.scanner.features.receive.ui.reconcile.AddSkuToProductSearchScreen

/**
 * The add-SKU destination (ReceivingRoute.AddSkuToProduct) of the receiving flow: the product search that joins a
 * scanned SKU to a product; the product it was joined to goes back to the scan screen (NavActionLambda 6).
 */
class ReconcileScreen(private val navController: v1.I_2) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        app.compose.invokeComposable(p3 as androidx.compose.runtime.Composer) { Content(p2 as NavBackStackEntry) }

    @Composable
    fun Content(entry: NavBackStackEntry) {
        val addNewProduct = AddNewProductNavigationAction(entry, navController)
        val params = remember(entry) { entry.toRoute<ReceivingRoute.AddSkuToProduct>().params }
        AddSkuToProductSearchScreen(
            // A product that is not there yet is added with the scanned SKU under the name searched for.
            onAddProductSelected = { name: String, _: String ->
                addNewProduct(AddNewProductParams(sku = listOf(params.lastScannedSku), name = name, entryPoint = AddProductEntryPoint.SEARCH, origin = Origin.RECEIVE))
            },
            onSkuAdded = NavActionLambda(navController, 6),
            onCancel = NavigationActionCallback(navController, 14),
        )
    }
}
