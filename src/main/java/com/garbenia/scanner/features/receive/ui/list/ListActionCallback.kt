/*
 * Bundles seventeen small callbacks into one zero-argument function, and caseIndex picks which one
 * runs, with target and source holding the two values that case uses. invoke casts both fields to
 * the types its case expects, so a wrong pairing throws ClassCastException only when invoked, not
 * when constructed. Most cases pass a value taken from source (an item key, a sale customer, a
 * product, a picked time, an address) to a function held in target, or write into a view model.
 * Cases 5 to 9 instead return what a serializer or naming helper returns, and every other case
 * returns Unit.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.garbenia.scanner.features.receive.ui.list

import androidx.compose.material3.TimePickerState
import androidx.compose.material3.e
import catalog.CatalogProduct
import com.mitenex.lightbox.data.domain.EntryType
import com.garbenia.scanner.core.navigation.parameters.RegisterSelectionEntry
import com.garbenia.scanner.features.addproduct.shared.AddEditProductViewModel
import com.garbenia.scanner.features.receive.ui.reconcile.AddSkuToProductViewModel
import com.garbenia.scanner.features.receive.ui.reconcile.ExistingProductAction
import com.garbenia.scanner.features.receive.ui.reconcile.ExistingProductEffect
import com.garbenia.scanner.features.receive.ui.reconcile.ExistingProductResult
import com.garbenia.scanner.features.receive.ui.reconcile.NewProductAction
import com.garbenia.scanner.features.receive.ui.reconcile.NewProductEffect
import com.garbenia.scanner.features.receive.ui.reconcile.NewProductResult
import com.garbenia.scanner.features.receive.ui.reconcile.ReconcileState
import com.garbenia.scanner.features.receive.ui.reconcile.reference
import com.garbenia.scanner.features.sell.domain.Sale
import inventory.report.EntryTypeParcel
import entry.ProductEntry
import entry.VariantEntry
import items.ItemKey
import java.time.LocalTime
import kotlinx.coroutines.flow.update
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.shrunk.calls.EnumSerializer
import kotlinx.serialization.shrunk.calls.ObjectSerializer
import kotlinx.serialization.shrunk.calls.SealedClassSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.shrunk.calls.JsonNamesMapKt
import products.ParentModel
import app.navigation.SellingNavRoute
import com.garbenia.scanner.features.receive.ui.reconcile.ReconcileActionState
import domain.sell.SaleProduct
import domain.sell.SaleVariantGroup
import app.ui2.SessionViewModel
import v1.I_2

/**
 * Each instance is bound to one branch when it is built, and its fields are vals, so every call to
 * invoke repeats the same action with the same captured values.
 */
class ListActionCallback : Function0<Any?> {

    /**
     * Values 0 to 15 select an explicit case, and any other value, including a negative one, falls
     * through to the time-picker branch.
     */
    val caseIndex: Int
    /**
     * Holds the receiver for the selected case, which may be a function, a view model, a string, a
     * descriptor or an enum entry, and is cast inside invoke.
     */
    val target: Any?
    val source: Any?

    constructor(caseIndex: Int, target: Any?, source: Any?) {
        this.caseIndex = caseIndex
        this.target = target
        this.source = source
    }

    /**
     * Fixes caseIndex at 11, so a ReconcileActionState paired with a two-argument function always
     * takes the product-or-variant-group selection path.
     */
    constructor(source: ReconcileActionState, target: Function2<*, *, *>) {
        this.caseIndex = 11
        this.source = source
        this.target = target
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // The key's value goes in as the first argument and false as the second.
                val value = (source as ItemKey).value
                (target as Function2<Any?, Any?, Any?>).invoke(value, false)
                return Unit
            }
            1 -> {
                // Cases 1 and 2 build the action from the effect's product and the reference read
                // from the view model's current state.
                val result = (source as ExistingProductEffect).result
                val viewModel = target as AddSkuToProductViewModel
                val product = result.product
                // update may rerun this lambda if the flow changes concurrently. The lambda
                // ignores the previous selection and rereads state.value on each attempt, so its
                // result replaces whatever was selected. The cast throws if state holds anything
                // other than a ReconcileState.
                viewModel.selection.update {
                    ExistingProductAction(
                        ExistingProductResult(product, (viewModel.state.value as ReconcileState).reference)
                    )
                }
                return Unit
            }
            2 -> {
                val result = (source as NewProductEffect).result
                val viewModel = target as AddSkuToProductViewModel
                val product = result.product
                viewModel.selection.update {
                    // Same as case 1, except the product is wrapped as a new-product action and
                    // result instead of an existing-product one.
                    NewProductAction(
                        NewProductResult(product, (viewModel.state.value as ReconcileState).reference)
                    )
                }
                return Unit
            }
            3 -> {
                val customer = (source as Sale).customer
                (target as Function1<Any?, Any?>).invoke(customer)
                return Unit
            }
            4 -> {
                (target as Function1<Any?, Any?>).invoke("")
                (source as Function1<Any?, Any?>).invoke(false)
                return Unit
            }
            5 -> {
                // Cases 5 to 9 return the helper's value instead of Unit, so callers of these
                // instances get a result back. The argument order differs per helper, so the
                // fields cannot be swapped between cases.
                val serializer = source as SealedClassSerializer<*>
                return SealedClassSerializer.c(target as String, serializer)
            }
            6 -> return EnumSerializer.a(target as KSerializer<*>, source as String)
            7 -> {
                val serializer = source as KSerializer<*>
                return ObjectSerializer.b(target as String, serializer)
            }
            8 -> return JsonNamesMapKt.a(target as SerialDescriptor, source as Json)
            9 -> return JsonNamesMapKt.b(target as SerialDescriptor, source as JsonNamingStrategy)
            10 -> {
                // The branch follows the entry's declaration position, not its name: ordinal 1
                // calls h(), ordinal 0 calls i with the start route and true, and any later entry
                // throws NoWhenBranchMatchedException.
                val ordinal = (target as RegisterSelectionEntry).ordinal
                val navController = source as I_2
                when (ordinal) {
                    1 -> navController.h()
                    0 -> navController.i(SellingNavRoute.start.route as String, true)
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            11 -> {
                val state = source as ReconcileActionState
                val onSelect = target as Function2<Any?, Any?, Any?>
                // A composite product is reported under its parent id, falling back to its own id
                // when parentId is null, and its own id travels in a searched entry type. For
                // example, a composite with id 7 and parentId 3 calls onSelect(3, searched
                // carrying 7).
                if (state is SaleProduct) {
                    val id = state.id
                    if (state.isComposite) {
                        val parentId = state.parentId
                        onSelect.invoke(parentId ?: id, EntryTypeParcel(EntryType.SEARCHED, id))
                    } else {
                        // A plain product passes its own id, with VariantEntry or ProductEntry
                        // chosen by isVariant.
                        onSelect.invoke(id, if (state.isVariant) VariantEntry else ProductEntry)
                    }
                } else {
                    // Only SaleProduct and SaleVariantGroup are handled, and any other
                    // ReconcileActionState throws.
                    if (state !is SaleVariantGroup) {
                        throw NoWhenBranchMatchedException()
                    }
                    // A variant group passes its id with a searched entry type that carries no id.
                    onSelect.invoke(state.id, EntryTypeParcel(EntryType.SEARCHED, null))
                }
                return Unit
            }
            // Cases 12 and 13 forward source unchanged, and the casts only check its type before
            // the call.
            12 -> {
                (target as Function1<Any?, Any?>).invoke(source as ReconcileActionState)
                return Unit
            }
            13 -> {
                (target as Function1<Any?, Any?>).invoke(source as CatalogProduct)
                return Unit
            }
            14 -> {
                // A null session name and an empty one both take the fallback address.
                val sessionName = (source as SessionViewModel).sessionName
                // Account-specific billing page when the session name is known
                val url = if (!sessionName.isNullOrEmpty()) {
                    "https://" + sessionName + ".retail.store.example/billing/account"
                } else {
                    "https://secure.retail.store.example/billing/account"
                }
                (target as Function1<Any?, Any?>).invoke(url)
                return Unit
            }
            15 -> {
                // Copies the parent's product name into the add/edit view model.
                val productName = (source as ParentModel).productInfo.productName
                (target as AddEditProductViewModel).setProductName(productName)
                return Unit
            }
            else -> {
                // Reached by every caseIndex outside 0 to 15. The hour comes from the picker and
                // the minute from e.i(), and LocalTime.of throws DateTimeException if either is
                // out of range.
                val pickerState = source as TimePickerState
                val time = LocalTime.of(pickerState.hour, pickerState.e.i())
                (target as Function1<Any?, Any?>).invoke(time)
                return Unit
            }
        }
    }
}
