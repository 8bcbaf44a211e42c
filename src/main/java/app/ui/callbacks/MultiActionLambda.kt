/*
 * Packs up to five captured values and a mode into one no-argument function object, so each
 * invocation performs one fixed action with the values captured at creation. The two typed
 * constructors fix the mode to 2 or 1, while the general constructor accepts any mode. invoke
 * switches on mode, casts the fields to the types that mode needs, and then updates Compose state
 * or view model flows, navigates, or calls a stored function. A field of the wrong type fails with
 * a ClassCastException.
 */
package app.ui.callbacks

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.analytics.AnalyticsLogger
import app.analytics.event.AnalyticsEvent
import app.analytics.event.AnalyticsSource
import app.bravilio.Product
import app.navigation.OutletSelectionRoute2
import app.permission.PermissionRequest
import app.util.packInts
import com.mitenex.lightbox.ui.standard.EmptyState
import com.mitenex.lightbox.ui.standard.SheetState
import com.mitenex.lightbox.ui.standard.VisibleLocation
import com.garbenia.scanner.LightboxProductType
import com.garbenia.scanner.core.navigation.parameters.AddNewProductParams
import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec.AddProductEntryPoint
import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec.Origin
import com.garbenia.scanner.features.addproduct.shared.ImagePickerLauncher
import jalderel.form.AddNewImage
import com.garbenia.scanner.features.jalderel.search.JaldeRelSearchViewModel
import com.garbenia.scanner.features.jalderel.search.nonBlankFields
import com.garbenia.scanner.features.inventory.AdjustInventoryViewModel
import com.garbenia.scanner.features.inventory.variant.AdjustVariantInventoryViewModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.update
import java.math.BigDecimal
import androidx.navigation.NavController

/**
 * No-argument callback whose action is chosen by [mode].
 */
class MultiActionLambda : () -> Unit {
    /**
     * Modes 0 to 3 each have their own branch. Any other value, negative ones included, runs the
     * adjustment-submit branch.
     */
    @JvmField val mode: Int
    @JvmField val state: Any?
    @JvmField val secondary: Any?
    @JvmField val primary: Any?
    @JvmField val tertiary: Any?
    @JvmField val callback: Any?

    constructor(
        state: MutableState,
        viewModel: JaldeRelSearchViewModel,
        onAddProduct: Function1<*, *>,
        onOpenProduct: Function1<*, *>,
        resultCount: MutableIntState
    ) {
        // Search mode: state holds the selected product, callback holds the result count, and
        // primary and tertiary receive the outcome.
        mode = 2
        this.state = state
        secondary = viewModel
        primary = onAddProduct
        tertiary = onOpenProduct
        callback = resultCount
    }

    constructor(
        permissions: PermissionRequest,
        launcher: ManagedActivityResultLauncher<Any?, Any?>,
        state: MutableState,
        pickerLauncher: ManagedActivityResultLauncher<Any?, Any?>,
        target: MutableState
    ) {
        // Image mode: the permission request, both launchers and the two states feed the
        // AddNewImage value built in mode 1.
        mode = 1
        primary = permissions
        secondary = launcher
        this.state = state
        tertiary = pickerLauncher
        callback = target
    }

    constructor(primary: Any?, secondary: Any?, tertiary: Any?, state: Any?, callback: Any?, mode: Int) {
        this.mode = mode
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.state = state
        this.callback = callback
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (mode) {
            0 -> {
                // An already visible location collapses to EmptyState. Otherwise a VisibleLocation
                // is built from the tertiary list, packInts of 0 and the state's integer (for
                // example 5 gives packInts(0, 5)), and the callback's value as a float offset.
                val location: SheetState = if (secondary is VisibleLocation) {
                    EmptyState
                } else {
                    val range = packInts(0, ((state as MutableState).value as Number).toInt())
                    val offset = ((callback as MutableState).value as Number).toFloat()
                    VisibleLocation(tertiary as List<*>, range, offset)
                }
                (primary as (Any?) -> Unit).invoke(location)
            }
            1 -> {
                // Nothing is launched here. The two actions are only wrapped and published through
                // the callback state.
                val requestAction = androidx.room.a_2(primary as PermissionRequest, 4, secondary as ManagedActivityResultLauncher<Any?, Any?>, state as MutableState)
                val pickAction = ImagePickerLauncher(tertiary as ManagedActivityResultLauncher<Any?, Any?>, 3)
                (callback as MutableState).value = AddNewImage(requestAction, pickAction)
            }
            2 -> {
                // With no selected product nothing happens, not even the analytics event.
                val product = (state as MutableState).value as Product?
                if (product != null) {
                    val analytics = (secondary as JaldeRelSearchViewModel).analytics
                    // The count is logged as a string, so a count of 12 becomes "12".
                    val properties = mapOf("catalog_search_result_count" to (callback as MutableIntState).i().toString())
                    AnalyticsLogger.logEvent(
                        analytics,
                        AnalyticsEvent("import_product_selected", "ImportProduct", properties, AnalyticsSource)
                    )
                    val lspcId = product.lspcId
                    // Ordinal 0 starts add-product with the non-blank fields and ordinal 1 opens
                    // by lspcId. Any other ordinal only logs the event.
                    when (product.classification.ordinal) {
                        0 -> (primary as (Any?) -> Unit).invoke(
                            AddNewProductParams(
                                product.nonBlankFields(),
                                product.name,
                                lspcId,
                                emptyList(),
                                AddProductEntryPoint.SCAN,
                                Origin.B2B_CATALOG
                            )
                        )
                        1 -> (tertiary as (Any?) -> Unit).invoke(lspcId)
                    }
                }
            }
            // A null primary never matches the route name, so the callback runs. On a match, both
            // view models are reset before the back stack is popped.
            3 -> if (primary as String? == OutletSelectionRoute2.route.name as String) {
                (secondary as AdjustInventoryViewModel).setSelectedItem(null)
                (tertiary as AdjustVariantInventoryViewModel).let {
                    it.variantsState.update { persistentListOf() }
                    it.selectedVariant.update { null }
                    it.adjustmentsState.update { persistentListOf() }
                }
                (state as NavController).popBackStack()
            } else (callback as () -> Unit).invoke()
            else -> {
                // If the tertiary state is false, no validation runs and only the callback state
                // is set to true.
                if ((tertiary as State<Any?>).value as Boolean) {
                    val viewModel = primary as AdjustInventoryViewModel
                    if (viewModel.isAdjustmentValid()) {
                        val adjustment = viewModel.adjustmentStateFlow.value.adjustment
                        val current = adjustment.currentQuantity
                        val change = adjustment.adjustmentQuantity
                        // Current 3 and change 5 give -2, so the pair (5, 3) goes into state and
                        // nothing is submitted. Current 5 and change 3 give 2, so the adjustment
                        // is submitted, and a difference of zero is submitted too.
                        val difference = current.subtract(change)
                        // A negative result is shown as a warning instead of being submitted.
                        val warning = if (difference < BigDecimal.ZERO) change to adjustment.currentQuantity else null
                        if (warning != null) {
                            (state as MutableState).value = warning
                        } else {
                            viewModel.submitAdjustment(secondary as LightboxProductType)
                        }
                    }
                } else {
                    (callback as MutableState).value = true
                }
            }
        }
    }
}
