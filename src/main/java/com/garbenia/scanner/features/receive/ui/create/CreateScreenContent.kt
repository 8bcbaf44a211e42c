/*
 * Supplies the two composable slots of the create form in one class, chosen by kind: kind 0 draws
 * the save button, and kind 1 draws the form body inside the given padding. Both read the same
 * FormState, so one isLoading value both disables the button and adds T0_2.b above the body.
 * Constructor order picks kind: state first gives 1, onAction first gives 0. On each path that
 * emits content, every T call is later followed by a p call, and that order must be kept.
 */
package com.garbenia.scanner.features.receive.ui.create

import app.ui3.CameraUiHelpers as CreateScreenContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.q_2
import androidx.compose.material3.T0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.*
import com.garbenia.scanner.R
import app.ui.compose.ComposeComponents
import outlined.ComposeOutlines as NodeUpdates
import com.garbenia.scanner.features.receive.ui.create.UnitActionWrapper as ActionCallback

class CreateScreenContentKt private constructor(
    val kind: Int,
    val state: FormState,
    val onAction: () -> Unit,
) : (Any?, Composer, Int) -> Unit {

    constructor(state: FormState, onAction: () -> Unit) : this(1, state, onAction)

    constructor(onAction: () -> Unit, state: FormState) : this(0, state, onAction)

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When changed has the 16 bit set and the 1 bit clear, for example changed = 16,
                // x() is asked, and if it is true N() replaces all emission.
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    val composerImpl = composer as Composer
                    composerImpl.T(5004770)
                    val action = onAction
                    val actionChanged = composerImpl.g(action)
                    var remembered = composerImpl.H()
                    // The wrapper is rebuilt only when g(action) is true or the stored slot holds
                    // j.a. Otherwise the stored one is reused, so the button keeps the same
                    // onClick object while onAction is unchanged.
                    if (actionChanged || remembered == androidx.compose.runtime.j.a) {
                        remembered = ActionCallback(action, 3)
                        composerImpl.e0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as () -> Unit
                    composerImpl.p(false)
                    // The button is enabled only while isLoading is false, and its label is the
                    // vend_save string.
                    CreateScreenContent.ActionButton(
                        onClick,
                        com.google.common.util.concurrent.c_2.C(composerImpl, R.string.vend_save),
                        null,
                        !state.isLoading.value,
                        false,
                        composerImpl,
                        0,
                        52,
                    )
                }
            }
            else -> {
                val paddingValues = scope as PaddingValues
                // Recompute the dirty flags when the padding argument was not marked as stable
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as Composer).g(paddingValues)) 4 else 2)
                } else {
                    changed
                }
                // With changed = 16 and g false, dirty is 18 and 18 and 0x13 is 18, so x()
                // decides. With g true, dirty is 20, the mask gives 16, and the body is always
                // emitted.
                if ((dirty and 0x13) == 18 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    val modifierCompanion = androidx.compose.ui.o_2.a
                    val modifier = androidx.compose.foundation.layout.b_2.o(modifierCompanion, paddingValues)
                    val measurePolicy = q_2.a(
                        androidx.compose.foundation.layout.h_2.c,
                        androidx.compose.ui.d_2.m,
                        composer,
                        0,
                    )
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materializedModifier = androidx.compose.ui.a_2.c(composer, modifier)
                    val nodeConstructor = androidx.compose.ui.node.g_2.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b_2.t(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.b_2.t(composer, localMap, androidx.compose.ui.node.g_2.e)
                    val setKeyHash = androidx.compose.ui.node.g_2.g
                    // setCompositeKeyHash runs only when O is true or H() differs from keyHash,
                    // and it is skipped otherwise.
                    if (composerImpl.O || composerImpl.H() != keyHash) {
                        NodeUpdates.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.t(composer, materializedModifier, androidx.compose.ui.node.g_2.d)
                    composerImpl.T(-1398578285)
                    val form = state
                    // T0_2.b is drawn only while isLoading is true, with its modifier taken from
                    // o0_2.c at fraction 1.0f.
                    if (form.isLoading.value) {
                        T0_2.b(
                            0.0f,
                            0,
                            6,
                            30,
                            0L,
                            0L,
                            composer,
                            androidx.compose.foundation.layout.o0_2.c(modifierCompanion, 1.0f),
                        )
                    }
                    composerImpl.p(false)
                    // CreateFormBody is emitted whether or not loading is on, so the form stays
                    // visible under T0_2.b.
                    ComposeComponents.CreateFormBody(onAction, form, null, composer, 0)
                    composerImpl.p(true)
                }
            }
        }
    }
}
