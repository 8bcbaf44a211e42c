/*
 * Serves as the content of a navigation destination: invoke unpacks the back-stack entry and the
 * composer and runs Content. Content takes the receiving view model from the flow's graph entry
 * and observes the add-product and add-SKU results held in this entry's saved state. It then
 * builds the callbacks and hands everything to ReceiveScannerScreen.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.addproduct.serializer.AddProductData
import com.garbenia.scanner.core.navigation.parameters.AddEditArgs
import com.garbenia.scanner.core.navigation.parameters.AddNewProductParams
import com.garbenia.scanner.core.navigation.parameters.AddProductResultParams
import com.garbenia.scanner.core.navigation.parameters.AddSkuToProductParams
import com.garbenia.scanner.core.navigation.parameters.ReceivingArgs
import com.garbenia.scanner.core.navigation.parameters.ReceivingRoute
import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec.AddProductEntryPoint
import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec.Origin
import com.garbenia.scanner.features.consignments.base.ui.items.ReceiveScannerScreen
import com.garbenia.scanner.features.receive.ui.ReceivingViewModel

/**
 * The receive scan destination (ReceiveScanRoute) of the receiving flow: the scanner screen with the view model of
 * the flow's graph entry, the add-product and add-SKU results its entry receives, and the routes it opens; in the
 * review step (isReviewStep) its Finish submits the counts.
 */
class AddProductScreen(private val navController: v1.I_2) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Called as (scope, entry, composer, changed), the way the composable helpers in
     * ComposableDestinations invoke it. The scope and the changed flags are not used, and an
     * argument of the wrong type fails its cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        app.compose.invokeComposable(p3 as androidx.compose.runtime.Composer) { Content(p2 as NavBackStackEntry) }

    @Composable
    fun Content(entry: NavBackStackEntry) {
        // Remembered per entry, so the flow's graph entry is looked up once rather than on each
        // recomposition.
        val flowEntry = remember(key1 = entry) { navController.getBackStackEntry(ReceiveFlowRoute.route.route) }
        // Because it is scoped to the graph entry rather than to this destination, the view model
        // is shared across the flow's destinations and outlives this screen when it is popped.
        val vm = hiltViewModel<ReceivingViewModel>(flowEntry)
        val isLoading by vm.isLoading.collectAsState()
        // Each result stays null until a value is stored under its key in this entry's saved
        // state; observeAsState then recomposes with it.
        val productResult by entry.savedStateHandle
            .getLiveData<AddProductResultParams>(AddEditArgs.ADD_PRODUCT_RESULT_ARG.value).observeAsState()
        val skuResult by entry.savedStateHandle
            .getLiveData<AddProductData>(ReceivingArgs.ADD_SKU_RESULT_ARG.value).observeAsState()
        val addNewProduct = AddNewProductNavigationAction(entry, navController)
        // For example, a scanned SKU "ABC" becomes AddNewProductParams(sku = ["ABC"], entryPoint =
        // SCAN, origin = RECEIVE).
        val onAddNewProductRequested: (String) -> Unit = { sku ->
            addNewProduct(AddNewProductParams(sku = listOf(sku), entryPoint = AddProductEntryPoint.SCAN, origin = Origin.RECEIVE))
        }
        // The receiving id and the purchase-order flag are read from the view model when the
        // request is made, not when the lambda is built.
        val onAddSkuToExistingProductRequested: (String) -> Unit = { sku ->
            navController.navigate(
                ReceivingRoute.AddSkuToProduct(AddSkuToProductParams(sku, vm.receivingId, "", vm.isPurchaseOrder)),
            )
        }
        // Reopened from the review (its Complete, isReviewStep=true), Finish submits the counts, and once they are
        // in, the completion opens; before the review, Finish opens it.
        val isReviewStep = entry.arguments?.getBoolean("isReviewStep") ?: false
        // A missing isReviewStep argument counts as false. In the review step the choice is made
        // on each tap: while completedOrderNumber is empty, the tap calls completeReceiving; once
        // it holds a value, RouteBuilder kind 3 gets that number and isPurchaseOrder.
        val onFinished: () -> Unit = if (!isReviewStep) NavigationActionCallback(navController, 11) else {
            { vm.completedOrderNumber.value?.let { RouteBuilder(navController, 3)(it, vm.isPurchaseOrder) } ?: vm.completeReceiving() }
        }
        // The arguments are positional, so their order must follow ReceiveScannerScreen's
        // parameter order.
        ReceiveScannerScreen(
            isLoading,
            NavigationActionCallback(navController, 10),
            onFinished,
            onAddNewProductRequested,
            ReceiveScanSearchNavigationAction(entry, navController),
            productResult,
            onAddSkuToExistingProductRequested,
            skuResult,
            vm,
        )
    }
}
