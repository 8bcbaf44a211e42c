/*
 * Draws the body of the locations screen as one column inside the given padding: the title and
 * product name, a divider, the editable list of additional SKU codes, a second divider, then the
 * product's locations. The product id lives in a remembered MutableState seeded from
 * state.product.productId. That state feeds the SKU callbacks and the lookup in
 * model.locationsView. The SKU list and each callback come from remembered blocks. Each block
 * reads a stored value with H() and rebuilds it only when a g or i check returns true or the value
 * read is the same object as empty.
 */
package app.product.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.helpers.ComposeHelpers
import app.outlet.Outlet
import app.product.sku.AdditionalSkuList
import skucode.SkuCode
import app.ui.text.AppTexts
import app.ui.theme.AppDimens
import app.ui.util.UiHelpers
import jalderel.form.EditableChildProduct
import com.garbenia.scanner.features.addproduct.locations.ProductLocationInputState
import com.garbenia.scanner.features.addproduct.shared.AddEditProductViewModel
import com.garbenia.scanner.features.addproduct.shared.ImageEventHandler
import com.garbenia.scanner.features.addproduct.shared.ShowPhotoHandler
import com.garbenia.scanner.features.addproduct.shared.SubmitInputAction
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * LocationsScreen passes the same selected variant as both state and selectedLocation. state
 * supplies the title and product. selectedLocation is used only as the key of the remembered
 * product id. expandedIndex, activeFilter and storedLocations are only read or passed on in this
 * class.
 */
class LocationListContent(
    val state: EditableChildProduct,
    val selectedLocation: EditableChildProduct,
    val viewModel: AddEditProductViewModel,
    val launcher: ManagedActivityResultLauncher<Any?, Any?>,
    val onAddLocation: Function0<Unit>,
    val onEditLocation: Function1<Any?, Unit>,
    val expandedIndex: MutableIntState,
    val activeFilter: MutableState,
    val storedLocations: MutableState,
) : Function3<androidx.compose.foundation.layout.PaddingValues, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: androidx.compose.foundation.layout.PaddingValues, composer: Composer, changed: Int) {
        // dirty starts from the caller's flags. Bits 2 and 4 describe padding and are filled in
        // only when the caller left both clear: 4 when composer.g(padding) returns true, 2
        // otherwise.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = changed or (if ((composer as Composer).g(padding)) 4 else 2)
        }
        // 0x13 is 16 + 2 + 1 and 18 is 16 + 2. The pass goes through N() only when bit 16 is set,
        // bit 1 is clear and padding got 2, and x() returns true. For example, changed = 16 with g
        // returning false gives dirty = 18.
        if ((dirty and 0x13) == 18 && (composer as Composer).x()) {
            (composer as Composer).N()
        } else {
            val modifierCompanion = androidx.compose.ui.o_2.a
            // Scrollable column with the product title, SKU codes and locations
            val scrollModifier = androidx.compose.foundation.layout.b_2.o(
                androidx.compose.foundation.g_2.m(
                    modifierCompanion,
                    androidx.compose.foundation.g_2.l(composer),
                    true,
                ),
                padding,
            )
            // The same spacing value feeds both the b_2.p modifier on the scroll modifier and the
            // h_2.g arrangement of the column policy, so changing it moves both.
            val spacing = AppDimens.spacingMedium
            val columnModifier = androidx.compose.foundation.layout.b_2.p(scrollModifier, spacing)
                .j(androidx.compose.foundation.layout.o0_2.b)
            val columnPolicy = q_2.a(h_2.g(spacing), androidx.compose.ui.d_2.m, composer, 0)
            val composerImpl = composer as Composer
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnMaterialized = androidx.compose.ui.a_2.c(composer, columnModifier)
            val createNode = androidx.compose.ui.node.g_2.b
            // A node is added through l(createNode) only when composerImpl.O is true; otherwise
            // h0() runs. Policy, locals and modifier then go to b_2.t with their g_2 setters. The
            // key hash is handed on only when O is true or H() differs from the hash read above.
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(createNode)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.b_2.t(composer, columnPolicy, androidx.compose.ui.node.g_2.f)
            androidx.compose.runtime.b_2.t(composer, columnLocals, androidx.compose.ui.node.g_2.e)
            val setKeyHash = androidx.compose.ui.node.g_2.g
            if (composerImpl.O || composerImpl.H() != columnKeyHash) {
                ComposeHelpers.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.t(composer, columnMaterialized, androidx.compose.ui.node.g_2.d)

            val currentState = state
            val titleModifier = androidx.compose.foundation.layout.b_2.t(modifierCompanion, 0.0f, spacing, 0.0f, 0.0f, 13)
            AppTexts.titleText(currentState.title, 0, 0L, titleModifier, composer, 0, 6)
            val product = currentState.product
            AppTexts.bodyText(product.displayName(), 0, null, 0L, false, null, composer, 0, 62)
            UiHelpers.divider(null, composer, 0, 1)

            // The stored value is rebuilt when g(selectedLocation) is true or nothing is stored
            // yet. The new MutableState wraps product.productId as it is at that moment. The cast
            // below assumes the value read is the one this block stored on an earlier pass.
            composerImpl.T(5004770)
            val selectedChanged = composerImpl.g(selectedLocation)
            var rememberedProductId = composerImpl.H()
            val empty = androidx.compose.runtime.j.a
            val productId = product.productId
            if (selectedChanged || rememberedProductId === empty) {
                rememberedProductId = androidx.compose.runtime.b_2.l(productId)
                composerImpl.e0(rememberedProductId)
            }
            val productIdState = rememberedProductId as MutableState
            composerImpl.p(false)

            val model = viewModel
            // This lookup serves only as the change key for the block below; the list is read
            // again inside the block to build the value.
            val skuCodes = model.skuListsView.get(productId) as ImmutableList<*>?
            composerImpl.T(5004770)
            val skuCodesChanged = composerImpl.g(skuCodes)
            var rememberedSkuCodes = composerImpl.H()
            if (skuCodesChanged || rememberedSkuCodes === empty) {
                // Only the SKU codes that are not deleted, sorted
                val currentSkuCodes = model.skuListsView.get(productId) as ImmutableList<*>?
                val allSkuCodes: Iterable<*> = currentSkuCodes ?: persistentListOf<Any?>()
                // Example: codes [A, B (deleted), C] give [A, C], which is then sorted with the
                // comparator from io.ktor.utils.io.j(2) and wrapped in a MutableState. A missing
                // skuListsView entry gives an empty list. Any element that is not a SkuCode makes
                // the cast throw.
                val activeSkuCodes = ArrayList<Any?>()
                for (skuCode in allSkuCodes) {
                    if (!(skuCode as SkuCode).isDeleted) {
                        activeSkuCodes.add(skuCode)
                    }
                }
                rememberedSkuCodes = androidx.compose.runtime.b_2.l(
                    activeSkuCodes.sortedWith(io.ktor.utils.io.j(2)).toImmutableList(),
                )
                composerImpl.e0(rememberedSkuCodes)
            }
            val skuCodesState: State<Any?> = rememberedSkuCodes as MutableState
            composerImpl.p(false)
            val sortedSkuCodes = skuCodesState.value as ImmutableList<*>

            // The add, change, delete and save callbacks are each keyed on model and
            // productIdState, so a new model or a new state object rebuilds all four. Each
            // captures the productIdState object itself, not its current value.
            composerImpl.T(-1633490746)
            val addChanged = composerImpl.i(model) or composerImpl.g(productIdState)
            var rememberedAdd = composerImpl.H()
            if (addChanged || rememberedAdd === empty) {
                rememberedAdd = SubmitInputAction(model, productIdState, 1)
                composerImpl.e0(rememberedAdd)
            }
            val onAddSkuCode = rememberedAdd as Function0<Unit>
            composerImpl.p(false)

            composerImpl.T(-1633490746)
            val changeChanged = composerImpl.i(model) or composerImpl.g(productIdState)
            var rememberedChange = composerImpl.H()
            if (changeChanged || rememberedChange === empty) {
                // The change, delete and save handlers are all ImageEventHandler instances that
                // differ only in their last argument: 4, 5 and 6.
                rememberedChange = ImageEventHandler(model, productIdState, 4)
                composerImpl.e0(rememberedChange)
            }
            val onSkuCodeChanged = rememberedChange as Function1<Any?, Unit>
            composerImpl.p(false)

            composerImpl.T(-1633490746)
            val deleteChanged = composerImpl.i(model) or composerImpl.g(productIdState)
            var rememberedDelete = composerImpl.H()
            if (deleteChanged || rememberedDelete === empty) {
                rememberedDelete = ImageEventHandler(model, productIdState, 5)
                composerImpl.e0(rememberedDelete)
            }
            val onSkuCodeDeleted = rememberedDelete as Function1<Any?, Unit>
            composerImpl.p(false)

            composerImpl.T(-1633490746)
            val currentLauncher = launcher
            // Only launcher is checked. expandedIndex is created once in LocationsScreen and never
            // replaced there, so the captured object stays the same.
            val launcherChanged = composerImpl.i(currentLauncher)
            var rememberedScan = composerImpl.H()
            if (launcherChanged || rememberedScan === empty) {
                rememberedScan = ShowPhotoHandler(currentLauncher, expandedIndex, 1)
                composerImpl.e0(rememberedScan)
            }
            val onScanSkuCode = rememberedScan as Function1<Any?, Unit>
            composerImpl.p(false)

            composerImpl.T(-1633490746)
            val saveChanged = composerImpl.i(model) or composerImpl.g(productIdState)
            var rememberedSave = composerImpl.H()
            if (saveChanged || rememberedSave === empty) {
                rememberedSave = ImageEventHandler(model, productIdState, 6)
                composerImpl.e0(rememberedSave)
            }
            val onSkuCodeSaved = rememberedSave as Function1<Any?, Unit>
            composerImpl.p(false)

            // The SKU section gets the filtered, sorted list from the remembered state, not the
            // raw skuListsView entry.
            AdditionalSkuList.additionalSkuList(
                0,
                composer,
                onAddSkuCode,
                onSkuCodeChanged,
                onSkuCodeDeleted,
                onScanSkuCode,
                onSkuCodeSaved,
                sortedSkuCodes,
            )
            UiHelpers.divider(null, composer, 0, 1)

            // Locations are looked up by the id held in productIdState, not by product.productId.
            // The cast requires that id to be a String, and a missing entry gives an empty list.
            val selectedProductId = productIdState.value as String
            val locations = model.locationsView.get(selectedProductId) as ImmutableList<*>?
            val locationList: ImmutableList<*> = locations?.toImmutableList() ?: persistentListOf<Any?>()
            // The second argument is true only when activeFilter holds null and the location count
            // differs from the stored list's size. With no filter, 3 locations against 5 stored
            // gives true; any non-null Outlet gives false, whatever the sizes.
            io.ktor.util.pipeline.h_2.f(
                ProductLocationInputState(
                    locationList,
                    (activeFilter.value as Outlet?) == null &&
                        locationList.size != (storedLocations.value as List<*>).size,
                    onAddLocation,
                    onEditLocation,
                ),
                androidx.compose.foundation.layout.b_2.r(modifierCompanion, 0.0f, AppDimens.spacingSmall, 1),
                composer,
                0,
            )
            // This p(true) pairs with the X() that opened the column above.
            composerImpl.p(true)
        }
    }
}
