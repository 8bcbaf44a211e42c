/*
 * Lays out the scanner screen inside caller-supplied padding. An outer column holds a camera box
 * of state-driven height and a bottom panel. The panel holds a toolbar row, then the header and
 * the footer. Whether state is ScanModeActive decides where ScanStateOverlay is composed (above
 * the box or inside it). It also decides whether the content over the camera or the action content
 * in the row is shown, and the two always take opposite values. CameraScannerMode separately feeds
 * ComposeCameraPreview. The barcode callback is cached in the composer and rebuilt only when
 * scanningPaused or onBarcodeScanned changes. It wraps the handler in ScannerActionLambda kind 0,
 * so a paused scanner drops barcodes.
 */
package com.garbenia.scanner.features.count.ui.scanner

import androidx.compose.ui.Modifier as FillElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.garbenia.scanner.ActionContentLambda
import com.garbenia.scanner.features.consignments.base.ui.scanner.ScannerCamera
import composegroups.GroupHelpers
import composeutil.NodeHelpers
import scannercontent.ScannerContentLambda
import w0.a
import androidx.compose.animation.a
import androidx.compose.foundation.layout.a
import app.ui.theme.AppDimens
import androidx.compose.runtime.*

/**
 * Content of the scanner screen: a padded column holding the camera preview box and a bottom panel
 * with the toolbar row.
 */
class ScannerScreenLayout(
    @JvmField val state: ScannerCommand,
    @JvmField val uiState: MutableState<*>,
    @JvmField val previewHeight: State<Any?>,
    @JvmField val scanningPaused: Boolean,
    @JvmField val onBarcodeScanned: Function1<*, *>,
    @JvmField val pendingItems: MutableState<*>,
    @JvmField val onAction: Function1<*, *>,
    @JvmField val header: Function2<Composer, Int, Unit>,
    @JvmField val footer: androidx.compose.runtime.internal.ComposableLambda,
    @JvmField val toolbar: androidx.compose.runtime.internal.ComposableLambda
) : Function3<androidx.compose.foundation.layout.PaddingValues, Composer, Int, Unit> {

    // paddingValues is the only parameter whose change is folded into dirty. All other inputs come
    // from fields.
    override fun invoke(paddingValues: androidx.compose.foundation.layout.PaddingValues, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        // When bits 2 and 4 of changed are both clear, dirty gains 4 if g(paddingValues) is true,
        // else 2. For example, changed 0 with g false gives dirty 2, and changed 0 with g true
        // gives dirty 4.
        val dirty = if ((changed and 6) == 0) {
            changed or (if (composerImpl.g(paddingValues)) 4 else 2)
        } else {
            changed
        }
        // 0x13 keeps bits 1, 2 and 16. The test needs bits 2 and 16 set and bit 1 clear. With
        // dirty 18 and x() true, only N() runs and nothing is laid out. With dirty 20 (padding bit
        // 4 set) it is 16, so the body runs.
        if ((dirty and 0x13) == 18 && composerImpl.x()) {
            composerImpl.N()
        } else {
            // Outer column, padded by the scaffold insets
            val emptyModifier = androidx.compose.ui.o_2.a
            val paddedModifier: Modifier = androidx.compose.foundation.layout.b_2.o(emptyModifier, paddingValues)
            val topArrangement = androidx.compose.foundation.layout.h_2.c
            val startAlignment = androidx.compose.ui.d_2.m
            val columnPolicy = androidx.compose.foundation.layout.q_2.a(topArrangement, startAlignment, composer, 0)
            // Every node below repeats one sequence: compute the policy, capture P and m(), build
            // the materialized modifier, call X(), branch on O, then set policy, locals, key hash
            // and modifier with the same setters.
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnMaterialized: Modifier = androidx.compose.ui.a_2.c(composer, paddedModifier)
            val constructor = androidx.compose.ui.node.g_2.b
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.h0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.f
            androidx.compose.runtime.b_2.t(composer, columnPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.g_2.e
            androidx.compose.runtime.b_2.t(composer, columnLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.g_2.g
            // The key hash is rewritten only when O is set or H() no longer equals the value
            // captured from P.
            if (composerImpl.O || composerImpl.H() != columnKeyHash) {
                NodeHelpers.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.d
            androidx.compose.runtime.b_2.t(composer, columnMaterialized, setModifier)
            // The same key, -1964046699, brackets both overlay sites with T and p(false), and the
            // overlay call itself may or may not run inside.
            composerImpl.T(-1964046699)
            val currentState = state
            // scanModeActive is computed once and reused for overlay placement and for both
            // animated sections, so all of them switch in the same pass.
            val scanModeActive = currentState is ScanModeActive
            val uiStateHolder: State<Any?> = uiState
            // In scan mode, ScanStateOverlay is composed here; otherwise it is composed inside the preview box.
            if (scanModeActive) {
                // uiState's value is cast to ScannerUiState. Any other value type throws here or
                // at the second site.
                ScannerScreenKt.ScanStateOverlay(uiStateHolder.value as ScannerUiState, composer, 0)
            }
            composerImpl.p(false)

            // Camera preview box
            val previewModifier: Modifier =
                androidx.compose.foundation.layout.o0_2.e(emptyModifier, (previewHeight.value as w0.f_2).a)
            val transparent = androidx.compose.ui.graphics.r_2.f
            val rectangleShape = androidx.compose.ui.graphics.x_2.a
            val previewBackground: Modifier =
                androidx.compose.foundation.g_2.e(previewModifier, transparent, rectangleShape)
            val topStart = androidx.compose.ui.d_2.a
            val boxPolicy = androidx.compose.foundation.layout.k_2.d(topStart, false)
            val boxKeyHash = composerImpl.P
            val boxLocals = composerImpl.m()
            val boxMaterialized: Modifier = androidx.compose.ui.a_2.c(composer, previewBackground)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.b_2.t(composer, boxPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.t(composer, boxLocals, setLocals)
            if (composerImpl.O || composerImpl.H() != boxKeyHash) {
                NodeHelpers.updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.t(composer, boxMaterialized, setModifier)
            val boxScope = androidx.compose.foundation.layout.n_2.a
            composerImpl.T(-1964046699)
            // The two sites test opposite values of scanModeActive, so ScanStateOverlay is
            // composed exactly once per pass.
            if (!scanModeActive) {
                ScannerScreenKt.ScanStateOverlay(uiStateHolder.value as ScannerUiState, composer, 0)
            }
            composerImpl.p(false)
            // cameraModeActive is independent of scanModeActive, so neither being true is
            // possible. It goes to ComposeCameraPreview as its third argument.
            val cameraModeActive = currentState is CameraScannerMode
            composerImpl.T(-1633490746)
            val paused = scanningPaused
            val pausedChanged = composerImpl.h(paused)
            val barcodeHandler = onBarcodeScanned
            // Boolean or evaluates both sides, so g(barcodeHandler) runs even when h(paused) is
            // already true.
            val callbackChanged = pausedChanged or composerImpl.g(barcodeHandler)
            var scanCallback = composerImpl.H()
            val emptySlot = androidx.compose.runtime.j.a
            // A new callback is built when either input changed or H() returned the empty slot,
            // then stored with e0 for later passes. For example, when paused turns from false to
            // true, a kind-0 lambda with flag true replaces the old one and stops forwarding.
            if (callbackChanged || scanCallback === emptySlot) {
                scanCallback = ScannerActionLambda(paused, 0, barcodeHandler)
                composerImpl.e0(scanCallback)
            }
            val onScanned = scanCallback as Function1<*, *>
            // The pending-items setter compares no inputs. It is created once, when the slot read
            // back is empty, and reused after that.
            var stateCallback = GroupHelpers.rememberedInGroup(5004770, composerImpl, false)
            if (stateCallback === emptySlot) {
                stateCallback = StateSetterLambda(pendingItems, 9)
                composerImpl.e0(stateCallback)
            }
            val onStateChanged = stateCallback as Function1<*, *>
            composerImpl.p(false)
            // Only the two callbacks and cameraModeActive vary. The remaining arguments are fixed
            // at null, false, false, 48 and 56.
            ScannerCamera.ComposeCameraPreview(
                onScanned, onStateChanged, cameraModeActive, null, false, false,
                composer, 48, 56
            )
            val actionHandler = onAction
            // Content over the camera is visible only while not in scan mode, aligned with d_2.c
            // inside the box. Its enter and exit are each two transitions combined with a, all
            // built from b_2.l(300, 0, null, 6).
            androidx.compose.animation.n_2.d(
                !scanModeActive,
                boxScope.a(emptyModifier, androidx.compose.ui.d_2.c),
                androidx.compose.animation.y_2.g(androidx.compose.animation.core.b_2.l(300, 0, null, 6), 6)
                    .a(androidx.compose.animation.y_2.e(androidx.compose.animation.core.b_2.l(300, 0, null, 6), 0.0f, 2)),
                androidx.compose.animation.y_2.h(androidx.compose.animation.core.b_2.l(300, 0, null, 6))
                    .a(androidx.compose.animation.y_2.f(androidx.compose.animation.core.b_2.l(300, 0, null, 6), 2)),
                null,
                androidx.compose.runtime.internal.b_2.e(
                    112778328,
                    ScannerContentLambda(11, actionHandler, currentState),
                    composer
                ),
                composer,
                200064,
                16
            )
            // Closes the preview box. The bottom panel that follows is its sibling inside the
            // outer column.
            composerImpl.p(true)

            // Bottom panel
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.o0_2.b
            val colorSchemeLocal: ProvidableCompositionLocal<*> = androidx.compose.material3.A_2.a
            // The panel background is field n of the color scheme read from colorSchemeLocal. It
            // uses the same rectangle shape as the preview.
            val panelBackground: Modifier = androidx.compose.foundation.g_2.e(
                fillMaxSize,
                (composerImpl.k(colorSchemeLocal) as androidx.compose.material3.y_2).n,
                rectangleShape
            )
            // Same arrangement and alignment as the outer column, so panel children stack top to
            // bottom from the start edge.
            val panelPolicy = androidx.compose.foundation.layout.q_2.a(topArrangement, startAlignment, composer, 0)
            val panelKeyHash = composerImpl.P
            val panelLocals = composerImpl.m()
            val panelMaterialized: Modifier = androidx.compose.ui.a_2.c(composer, panelBackground)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.b_2.t(composer, panelPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.t(composer, panelLocals, setLocals)
            if (composerImpl.O || composerImpl.H() != panelKeyHash) {
                NodeHelpers.updateCompositeKeyHash(panelKeyHash, composerImpl, panelKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.t(composer, panelMaterialized, setModifier)

            // Toolbar row
            val rowModifier: Modifier = androidx.compose.foundation.layout.b_2.r(
                androidx.compose.foundation.layout.o0_2.c(emptyModifier, 1.0f),
                AppDimens.screenPadding,
                0.0f,
                2
            )
            val rowPolicy = androidx.compose.foundation.layout.k0_2.a(
                androidx.compose.foundation.layout.h_2.g,
                androidx.compose.ui.d_2.k,
                composer,
                54
            )
            val rowKeyHash = composerImpl.P
            val rowLocals = composerImpl.m()
            val rowMaterialized: Modifier = androidx.compose.ui.a_2.c(composer, rowModifier)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.b_2.t(composer, rowPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.t(composer, rowLocals, setLocals)
            if (composerImpl.O || composerImpl.H() != rowKeyHash) {
                NodeHelpers.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.t(composer, rowMaterialized, setModifier)
            val rowScope = androidx.compose.foundation.layout.n0_2.a
            // Weight 1.0 gives the toolbar box whatever row space the animated action content
            // leaves.
            val weightedModifier: Modifier = rowScope.a(emptyModifier, 1.0f)
            val toolbarPolicy = androidx.compose.foundation.layout.k_2.d(topStart, false)
            val toolbarKeyHash = composerImpl.P
            val toolbarLocals = composerImpl.m()
            val toolbarMaterialized: Modifier = androidx.compose.ui.a_2.c(composer, weightedModifier)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.b_2.t(composer, toolbarPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.t(composer, toolbarLocals, setLocals)
            if (composerImpl.O || composerImpl.H() != toolbarKeyHash) {
                NodeHelpers.updateCompositeKeyHash(toolbarKeyHash, composerImpl, toolbarKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.t(composer, toolbarMaterialized, setModifier)
            toolbar.invoke(composer, 0)
            composerImpl.p(true)
            // Action content is visible only in scan mode, the reverse of the camera overlay, so a
            // state change animates one out and the other in.
            androidx.compose.animation.n_2.c(
                rowScope,
                scanModeActive,
                null,
                androidx.compose.animation.y_2.e(androidx.compose.animation.core.b_2.l(300, 0, null, 6), 0.0f, 2)
                    .a(androidx.compose.animation.y_2.c(androidx.compose.animation.core.b_2.l(300, 0, null, 6), 12)),
                androidx.compose.animation.y_2.f(androidx.compose.animation.core.b_2.l(300, 0, null, 6), 2)
                    .a(androidx.compose.animation.y_2.k(androidx.compose.animation.core.b_2.l(300, 0, null, 6), 12)),
                null,
                androidx.compose.runtime.internal.b_2.e(211819564, ActionContentLambda(actionHandler, 1), composer),
                composer,
                1572870,
                18
            )
            // Closes the row. header and footer follow in the panel column below it, in that
            // order.
            composerImpl.p(true)
            this.header.invoke(composer, 0)
            footer.invoke(composer, 0)
            // These two calls close the panel and the outer column. The five X() openings above
            // are matched by five p(true) calls, innermost first.
            composerImpl.p(true)
            composerImpl.p(true)
        }
    }
}
