/*
 * Bundles several two-argument callbacks of the sell camera screen into one class. The caseIndex
 * set at construction picks the branch, firstArg and secondArg hold values captured when the
 * callback is built, and p1 and p2 come from the caller at call time. Five branches render a
 * composable, taking p1 as the Composer and ignoring p2. One branch starts add-product navigation
 * from a name and SKU, and one forwards to CombinedContext.b. Values of the wrong type for the
 * chosen case are not caught at construction, only as a cast failure once invoke runs.
 */
package com.garbenia.scanner.features.sell.ui.camera

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.lifecycle.SavedStateHandle
import cart.CartItemState
import com.garbenia.scanner.core.navigation.parameters.AddEditArgs
import com.garbenia.scanner.core.navigation.parameters.AddEditNavParams
import com.garbenia.scanner.core.navigation.parameters.AddEditRoute
import com.garbenia.scanner.core.navigation.parameters.AddNewProductParams
import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec
import icons.ScanResultBottomSheet
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import retry.RetryState
import screens.ScanRetrySection
import shared.ProductInCartSection
import shared.buildNavOptions
import v1.I_2
import v1.r_2
import widgets.CartSummaryBottomBar

// Two-argument callback whose behaviour is selected by caseIndex.
class CameraScreenLambda(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : (Any?, Any?) -> Any? {
    // Alternate argument order; the third value is ignored.
    constructor(firstArg: Any?, secondArg: Any?, ignored: Int, caseIndex: Int) : this(caseIndex, firstArg, secondArg)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (caseIndex) {
            // Case 0 renders ScannerScreen with the view model and back callback captured in
            // firstArg and secondArg.
            0 -> {
                // Every composable branch passes the same constant flags from
                // updateChangedFlags(1) rather than deriving them from the call-time arguments.
                ScannerScreen(
                    viewModel = firstArg as SellCameraViewModel,
                    onBack = secondArg as () -> Unit,
                    composer = p1 as Composer,
                    changed = updateChangedFlags(1),
                )
            }

            // Case 1 is the only branch that reads both call-time arguments: p1 must be Unit and
            // p2 a CoroutineContext.Element, passed on together with the captured array and
            // IntRef.
            1 -> {
                CombinedContext.b(firstArg as Array<CoroutineContext>, secondArg as Ref.IntRef, p1 as Unit, p2 as CoroutineContext.Element)
            }

            2 -> {
                // p1 is the product name and p2 the SKU; swapping them at the call site would put
                // the name into the barcode list.
                val productName = p1 as String
                val sku = p2 as String
                // The SKU becomes the sole initial barcode, and the entry point and origin are the
                // same for every call of this case.
                val params =
                    AddNewProductParams(
                        initialBarcodes = listOf(sku),
                        initialName = productName,
                        entryPoint = AddProductAnalyticsSpec.AddProductEntryPoint.SEARCH,
                        origin = AddProductAnalyticsSpec.Origin.RECEIVE,
                    )
                // Navigation runs first, with firstArg as I_2 and options built with
                // launchSingleTop set.
                r_2.e(
                    firstArg as I_2,
                    AddEditRoute.AddEditRoot(AddEditNavParams.Add.Standard(params)),
                    buildNavOptions { launchSingleTop = true },
                    4,
                )
                (secondArg as SavedStateHandle?)?.d(AddEditArgs.ADD_PRODUCT_RESULT_ARG.value)
                // The SavedStateHandle step is skipped when secondArg is null; either way the
                // branch returns Unit.
                Unit
            }

            3 -> {
                ScanResultBottomSheet(
                    painter = firstArg as Painter,
                    productName = secondArg as String,
                    composer = p1 as Composer,
                    changed = updateChangedFlags(1),
                )
            }

            4 -> {
                ScanRetrySection(
                    state = firstArg as RetryState,
                    onRetry = secondArg as () -> Unit,
                    composer = p1 as Composer,
                    changed = updateChangedFlags(1),
                )
            }

            5 -> {
                ProductInCartSection(
                    product = firstArg as CartItemState,
                    onBackClick = secondArg as () -> Unit,
                    composer = p1 as Composer,
                    changed = updateChangedFlags(1),
                )
            }

            else -> {
                // Any caseIndex outside 0 to 5, negatives included, falls through to the cart
                // summary bar.
                CartSummaryBottomBar(
                    total = firstArg as String,
                    modifier = secondArg as Modifier,
                    composer = p1 as Composer,
                    changed = updateChangedFlags(1),
                )
            }
        }
}
