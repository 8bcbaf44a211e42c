/*
 * Builds the locations screen for the selected variant of the product being edited, reading its
 * inputs from AddEditProductViewModel. A ScanFeedback and an index state are created once and
 * kept. The scan-result handler and the back callback are rebuilt only when their checks report a
 * change. LocationListContent is composed only while the view model's state is an EditProduct with
 * a non-null selectedVariant. After every pass, a restart object holding the same arguments is
 * attached to the scope.
 */
package app.product.ui

import android.content.Context
import androidx.compose.material3.Z0
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.restart.LocationsScreenRestart
import app.scan.ScanResultHandler
import app.ui.topbar.BackTopBar
import jalderel.form.EditProduct
import jalderel.form.FieldState
import com.garbenia.scanner.features.addproduct.shared.AddEditProductViewModel
import com.garbenia.scanner.features.receive.ui.list.ListActionRunner
import com.garbenia.scanner.features.scanner.ScanFeedback

@Suppress("UNCHECKED_CAST")
fun LocationsScreen(
    onBackPressed: Function0<Unit>,
    viewModel: AddEditProductViewModel,
    onAddLocationSelected: Function0<Unit>,
    onEditLocationSelected: Function1<Any?, Unit>,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as Composer
    composerImpl.V(-857389692)
    // Each parameter owns a pair of bits in changed: 6 for onBackPressed, 0x30 for viewModel,
    // 0x180 for onAddLocationSelected and 0xc00 for onEditLocationSelected. A pair the caller left
    // at zero is filled from composerImpl.i: the higher bit (4, 32, 256, 2048) when it returns
    // true, the lower bit (2, 16, 128, 1024) otherwise.
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.i(onBackPressed)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(viewModel)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(onAddLocationSelected)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.i(onEditLocationSelected)) 2048 else 1024)
    }
    // 0x493 is 1171 = 1 + 2 + 16 + 128 + 1024, and 1170 drops the 1. The body is skipped only when
    // all four pairs hold their lower bit, bit 1 is clear and x() returns true. A single true from
    // i sets a higher bit and forces the body to run.
    if ((dirty and 0x493) == 1170 && composerImpl.x()) {
        composerImpl.N()
    } else {
        val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
        composerImpl.T(1849434622)
        var rememberedFeedback = composerImpl.H()
        val empty = androidx.compose.runtime.j.a
        // This block has no key, so the ScanFeedback built from the first Context read is reused
        // on later passes even if the Context changes.
        if (rememberedFeedback === empty) {
            rememberedFeedback = ScanFeedback(context)
            composerImpl.e0(rememberedFeedback)
        }
        val scanFeedback = rememberedFeedback as ScanFeedback
        composerImpl.p(false)

        val uiState = androidx.lifecycle.compose.a_2.c(viewModel.actionFlow, composerImpl).value as FieldState?
        val loadedState = uiState as? EditProduct
        val content = loadedState?.selectedVariant
        val storedLocations = androidx.lifecycle.compose.a_2.a(viewModel.suggestions, emptyList<Any?>(), composerImpl)
        val activeFilter = androidx.lifecycle.compose.a_2.c(viewModel.pendingSave, composerImpl)

        composerImpl.T(1849434622)
        var rememberedIndex = composerImpl.H()
        // expandedIndex starts at 0 and is never replaced, so ScanResultHandler and
        // LocationListContent share one object across passes.
        if (rememberedIndex === empty) {
            rememberedIndex = MutableIntState(0)
            composerImpl.e0(rememberedIndex)
        }
        val expandedIndex = rememberedIndex as MutableIntState
        composerImpl.p(false)

        // Launcher whose result is handled with the scan feedback and the view model
        val contract = androidx.fragment.app.b0_2(2)
        composerImpl.T(-1224400529)
        // The handler is rebuilt when i returns true for scanFeedback, viewModel or content, so a
        // new selected variant gets a handler that captures it.
        val resultChanged = composerImpl.i(scanFeedback) or composerImpl.i(viewModel) or composerImpl.i(content)
        var rememberedResult = composerImpl.H()
        if (resultChanged || rememberedResult === empty) {
            rememberedResult = ScanResultHandler(16, scanFeedback, viewModel, content, expandedIndex)
            composerImpl.e0(rememberedResult)
        }
        val onResult = rememberedResult as Function1<Any?, Unit>
        composerImpl.p(false)
        // The launcher combines contract b0_2(2) with the remembered onResult and goes only to
        // LocationListContent, which hands it to ShowPhotoHandler.
        val launcher = androidx.activity.compose.c_2.c(contract, onResult, composerImpl, 0)

        composerImpl.T(5004770)
        // 0xe covers the onBackPressed pair plus bit 8. The result is 4 only when that pair holds
        // 4, whether the caller set it or i did above. Only then, or when nothing is stored yet,
        // is ListActionRunner rebuilt.
        val backChanged = (dirty and 0xe) == 4
        var rememberedBack = composerImpl.H()
        if (backChanged || rememberedBack === empty) {
            rememberedBack = ListActionRunner(onBackPressed, 22)
            composerImpl.e0(rememberedBack)
        }
        val onBack = rememberedBack as Function0<Unit>
        composerImpl.p(false)
        androidx.activity.compose.c_2.a(false, onBack, composerImpl, 0, 1)

        // LocationListContent receives content as both state and selectedLocation. BackTopBar gets
        // onBackPressed directly rather than the remembered onBack.
        if (content != null) {
            Z0.a(
                null,
                androidx.compose.runtime.internal.b_2.e(1920215976, BackTopBar(onBackPressed, 22), composerImpl),
                null,
                null,
                null,
                0,
                0L,
                0L,
                null,
                androidx.compose.runtime.internal.b_2.e(
                    1954820797,
                    LocationListContent(
                        content,
                        content,
                        viewModel,
                        launcher,
                        onAddLocationSelected,
                        onEditLocationSelected,
                        expandedIndex,
                        activeFilter,
                        storedLocations,
                    ),
                    composerImpl,
                ),
                composerImpl,
                805306416,
                509,
            )
        }
    }
    // This runs after both branches, so the restart object is attached even when the body was
    // skipped. It carries the caller's changed, not dirty.
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = LocationsScreenRestart(
            onBackPressed,
            viewModel,
            onAddLocationSelected,
            onEditLocationSelected,
            changed,
        )
    }
}
