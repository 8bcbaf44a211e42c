/*
 * Renders one of many small Compose UI pieces, chosen by a fixed index, each wired to the same
 * optional callback, as a two-argument function that a composer can call. invoke takes the
 * Composer and an integer of change bits, skips all work when the composer allows it, and then
 * dispatches on switchIndex. Several branches wrap the callback in an action object held in the
 * composition's remembered slots, so the object is rebuilt only when the callback changes. One
 * branch emits a layout node directly, and any index without its own branch falls back to a
 * default top bar.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.composables

import androidx.compose.foundation.background
import androidx.compose.material3.e_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.compose.ComposeUiNodes as ComposeUiNode
import app.sku.ui.TopBar
import app.sku.ui.TopBarSingletons
import app.sku.ui.titledSection
import app.ui.button.ButtonTypes
import app.ui.theme.AppDimens
import app.ui2.DialogComponents
import callbacks.CallbackAction
import com.google.common.util.concurrent.c_2
import com.mitenex.lightbox.ui.ComposableSlotLambda
import com.garbenia.scanner.R
import com.garbenia.scanner.features.count.ui.create.CreateCountAction
import com.garbenia.scanner.features.fulfillments.ui.overview.ActionButton
import com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.DraftDetailsAction
import com.garbenia.scanner.features.receive.ui.list.ReceiveListAction
import com.garbenia.scanner.features.scanner.ScannerAction
import common.ComposeOutlines

/**
 * callback may be null and is passed on as is to most branches. switchIndex is fixed per instance
 * and picks the branch on every invocation, so one instance always renders the same piece.
 */
class ComposeLambda(val callback: (() -> Unit)?, val switchIndex: Int): Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        // p1 must be a Composer and p2 a Number, or the casts throw. Only the low two bits of p2
        // are tested: with p2 = 6, 6 and 3 gives 2, so the group is skipped if the composer is
        // also skipping, while p2 = 3 or 1 always recomposes.
        val composer = p1 as Composer
        // Nothing changed and the composer may skip this group
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            // Unit is returned because the Function2 signature requires an Any result.
            return Unit
        }
        // The local copy keeps one reference for the change check, the remembered action and the
        // calls below.
        val callback = this.callback
        // Indices 0 to 21 have their own branches; negative or larger values reach the else
        // branch.
        when (this.switchIndex) {
            0 -> {
                val title = c_2.C(composer, R.string.store_selector_title)
                // Remembers the click action for the current callback
                composer.startReplaceGroup(-1258711935)
                // changed stores the callback in the slot table and reports whether it differs
                // from the last composition. Together with the Empty check, the action is built on
                // the first composition and whenever the callback changes; otherwise the stored
                // instance is reused, so TopBar keeps getting the same object.
                val changed = composer.changed(callback)
                var action = composer.rememberedValue()
                if (changed || action === Composer.Empty) {
                    action = CallbackAction(callback, 3)
                    composer.updateRememberedValue(action)
                }
                composer.endReplaceGroup()
                // rememberedValue returns Any?, so the stored action is cast back here, and the
                // cast throws if the object is not a Function0.
                TopBar(title, null, action as Function0<*>, false, null, null, composer, 0, 58)
            }
            1 -> {
                // The slot lambda gets the same callback, with index 0.
                e_2.c(null, null, null, null, null,
                    androidx.compose.runtime.internal.b_2.e(-1508130595, ComposableSlotLambda(callback, 0), composer),
                    composer, 196608, 31)
            }
            2 -> {
                val painter = androidx.datastore.preferences.a_2.B(R.drawable.ic_delete_account_screen, 6, composer)
                // The same callback is passed twice, so both of those parameters trigger the
                // identical action.
                DialogComponents.InfoDialog(c_2.C(composer, R.string.delete_account_description_title),
                    c_2.C(composer, R.string.delete_account_settings_button_description),
                    c_2.C(composer, R.string.delete_button_text), callback, callback, painter,
                    composer, 0, 0)
            }
            3 -> {
                // Unlike branch 0, the callback goes straight to TopBar without a remembered
                // wrapper.
                TopBar(c_2.C(composer, R.string.account_settings_menu_title), null, callback, false, null,
                    null, composer, 0, 58)
            }
            4 -> {
                // The same remember pattern as branch 0, built with CallbackAction and 21 instead
                // of 3.
                composer.startReplaceGroup(5004770)
                val changed = composer.changed(callback)
                var action = composer.rememberedValue()
                if (changed || action === Composer.Empty) {
                    action = CallbackAction(callback, 21)
                    composer.updateRememberedValue(action)
                }
                composer.endReplaceGroup()
                // The title is an empty string.
                TopBar("", null, action as Function0<*>, false, null, null, composer, 6, 58)
            }
            5 -> {
                val title = c_2.C(composer, R.string.display_settings_page_title)
                // A slot lambda built from the same callback with index 5 goes into the fifth
                // TopBar argument.
                TopBar(title, null, callback, false,
                    androidx.compose.runtime.internal.b_2.e(868473410, ComposableSlotLambda(callback, 5), composer), null,
                    composer, 24576, 42)
            }
            6 -> {
                val title = c_2.C(composer, R.string.permissions_tracker_screen_title)
                composer.startReplaceGroup(5004770)
                val changed = composer.changed(callback)
                var action = composer.rememberedValue()
                if (changed || action === Composer.Empty) {
                    // The callback is wrapped in a CreateCountAction instead; branch 17 uses the
                    // same class with 13.
                    action = CreateCountAction(callback, 3)
                    composer.updateRememberedValue(action)
                }
                composer.endReplaceGroup()
                TopBar(title, null, action as Function0<*>, false, null, null, composer, 0, 58)
            }
            7 -> {
                // Branches 7 and 9 are identical: an empty title and the raw callback.
                TopBar("", null, callback, false, null, null, composer, 6, 58)
            }
            8 -> {
                ActionButton(c_2.C(composer, R.string.register_print_job_label), callback, composer, 0)
            }
            9 -> {
                TopBar("", null, callback, false, null, null, composer, 6, 58)
            }
            10 -> {
                TopBar(c_2.C(composer, R.string.error_dialog_sessionexpired_option), null, callback, false, null,
                    null, composer, 0, 58)
            }
            11 -> {
                val title = c_2.C(composer, R.string.settings_language_section_header)
                // The section content is a slot lambda built from the same callback with index 8.
                titledSection(title, androidx.compose.runtime.internal.b_2.e(582223129, ComposableSlotLambda(callback, 8), composer), null,
                    composer, 48, 4)
            }
            12 -> {
                // The background color comes from a value consumed from the composer, so it
                // follows that composition local.
                val modifier = androidx.compose.foundation.layout.b_2.r(
                    Modifier.background(composer.consume(androidx.compose.material3.A_2.a).n, RectangleShape),
                    AppDimens.horizontalPadding, 0.0f, 2)
                val measurePolicy = androidx.compose.foundation.layout.k_2.d(androidx.compose.ui.d_2.a, false)
                val compoundKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = androidx.compose.ui.a_2.c(composer, modifier)
                val factory = ComposeUiNode.Constructor
                // Emits the layout node that hosts the button
                composer.startReusableNode()
                // On the first composition a new node is created from the factory; later
                // compositions reuse the existing node. Either path must be closed by the endNode
                // call below.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.b_2.t(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                androidx.compose.runtime.b_2.t(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insertion or when the stored value differs, so
                // an unchanged recomposition does not rewrite it.
                if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                    ComposeOutlines.setCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.b_2.t(composer, materialized, ComposeUiNode.SetModifier)
                val strC = c_2.C(composer, R.string.save_updates_button)
                // Because this call runs between startReusableNode and endNode, the button becomes
                // a child of the node emitted above.
                DialogComponents.ActionButton(androidx.compose.foundation.layout.b_2.r(androidx.compose.foundation.layout.o0_2.c(Modifier,
                    1.0f), 0.0f, AppDimens.verticalPadding, 1), ButtonTypes, strC, false, callback, null, composer, 0, 40)
                // Closes the node opened by startReusableNode; without it the composer's node
                // nesting would be unbalanced.
                composer.endNode()
            }
            13 -> {
                e_2.c(null, null, null, null, null,
                    androidx.compose.runtime.internal.b_2.e(1919313001, ComposableSlotLambda(callback, 9), composer),
                    composer, 196608, 31)
            }
            14 -> {
                e_2.c(null, null, null, null, null,
                    androidx.compose.runtime.internal.b_2.e(-136524216, ComposableSlotLambda(callback, 10), composer),
                    composer, 196608, 31)
            }
            15 -> {
                val title = c_2.C(composer, R.string.showcase_screen_title)
                composer.startReplaceGroup(5004770)
                val changed = composer.changed(callback)
                var action = composer.rememberedValue()
                if (changed || action === Composer.Empty) {
                    // Here the wrapper is a DraftDetailsAction built with 2.
                    action = DraftDetailsAction(callback, 2)
                    composer.updateRememberedValue(action)
                }
                composer.endReplaceGroup()
                TopBar(title, null, action as Function0<*>, false, null, null, composer, 0, 58)
            }
            16 -> {
                TopBar(c_2.C(composer, R.string.incoming_stock_transfer_details_title_place_holder), null, callback,
                    false, null, null, composer, 0, 58)
            }
            17 -> {
                val title = c_2.C(composer, R.string.return_trackier_screen_title)
                composer.startReplaceGroup(5004770)
                val changed = composer.changed(callback)
                var action = composer.rememberedValue()
                if (changed || action === Composer.Empty) {
                    action = CreateCountAction(callback, 13)
                    composer.updateRememberedValue(action)
                }
                composer.endReplaceGroup()
                TopBar(title, null, action as Function0<*>, false, null, null, composer, 0, 58)
            }
            18 -> {
                // A null modifier is passed, unlike branch 12, which gives the button full width
                // and vertical padding.
                DialogComponents.ActionButton(null, ButtonTypes, c_2.C(composer, R.string.delete_button_text), false,
                    callback, null, composer, 0, 41)
            }
            19 -> {
                val title = c_2.C(composer, R.string.audit_selection_screen_title)
                composer.startReplaceGroup(5004770)
                val changed = composer.changed(callback)
                var action = composer.rememberedValue()
                if (changed || action === Composer.Empty) {
                    // Branch 19 wraps the callback in a remembered ScannerAction, while branch 20
                    // below shows the same title with the raw callback.
                    action = ScannerAction(callback, 1)
                    composer.updateRememberedValue(action)
                }
                composer.endReplaceGroup()
                TopBar(title, null, action as Function0<*>, false, null, null, composer, 0, 58)
            }
            20 -> {
                // This is the only TopBar call that passes true as the fourth argument.
                TopBar(c_2.C(composer, R.string.audit_selection_screen_title), null, callback, true, null,
                    null, composer, 3072, 50)
            }
            21 -> {
                // When the callback is null this branch emits nothing, and the remember group is
                // not entered, so the composition structure differs between the null and non-null
                // cases.
                if (callback != null) {
                    composer.startReplaceGroup(5004770)
                    val changed = composer.changed(callback)
                    var action = composer.rememberedValue()
                    if (changed || action === Composer.Empty) {
                        action = ReceiveListAction(callback, 16)
                        composer.updateRememberedValue(action)
                    }
                    composer.endReplaceGroup()
                    // The remembered ReceiveListAction is passed together with a shared icon
                    // content from TopBarSingletons.
                    e_2.h(action as Function0<*>, null, false, null, null, TopBarSingletons.iconButtonContent, composer, 196608, 30)
                }
            }
            else -> {
                // This fallback shows the app name title with the raw callback.
                TopBar(c_2.C(composer, R.string.app_name), null, callback, false, null,
                    null, composer, 0, 58)
            }
        }
        // Every branch that is not skipped reaches this return.
        return Unit
    }
}
