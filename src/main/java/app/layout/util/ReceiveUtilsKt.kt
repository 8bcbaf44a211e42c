/*
 * Provides standalone helpers: packing two floats into a long, two functions that drive a Composer
 * to emit a logout dialog and a search field, camera queries for a camera id and for flash
 * availability, and depth-first flattening of TreeNode lists. Both Composer functions fold
 * argument checks into a flags int and test masked flags with x() to choose between N() and
 * emitting content. They then store a new object holding their arguments in the d field of the
 * scope from r(), when that scope is non-null. The camera helpers answer null or false on unusable
 * input.
 */
package app.layout.util

import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.camera2.internal.compat.p_2
import androidx.camera.camera2.internal.compat.quirk.FlashAvailabilityBufferUnderflowQuirk
import androidx.compose.foundation.layout.q_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.g_2
import androidx.compose.ui.o_2
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.f0_2
import app.ui.callbacks.MappingFunction
import app.ui.callbacks.NavigationAction
import app.camera.CameraCharacteristicsHolder
import app.helpers.ValueHelpers
import app.model.TreeNode
import app.quirks.QuirkRegistry
import app.ui2.InlineTextField
import app.ui2.TitledDialog
import app.ui3.ActionTextButton
import com.mitenex.saleshistory.ui.list.SalesListContent
import com.garbenia.scanner.R
import com.garbenia.scanner.features.addproduct.shared.ActionContent
import java.nio.BufferUnderflowException
import java.util.LinkedHashSet
import androidx.compose.runtime.*

// Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits.
fun packFloats(high: Float, low: Float): Long {
    val l: Long
    val i: Long = java.lang.Float.floatToRawIntBits(high).toLong()
    l = (i shl 32)
    // The 4294967295L mask is needed because toLong() sign-extends, so a negative low float such
    // as -1.0f would otherwise fill the high half with ones. Example: packFloats(1.0f, 2.0f) =
    // 0x3F800000 shl 32 or 0x40000000 = 0x3F80000040000000.
    return (java.lang.Float.floatToRawIntBits(low).toLong() and 4294967295L) or l
}

fun LogoutConfirmDialog(
    onCancel: () -> Unit,
    onLogoutConfirmed: () -> Unit,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.V(2133012436)

    // Only onLogoutConfirmed is tested with i(). Example: changed = 2 with i() false gives 18, and
    // 18 and 19 = 18, so x() decides; i() true gives 34, and 34 and 19 = 2, so the dialog is
    // emitted.
    val effectiveChanged = changed or (if (composerImpl.i(onLogoutConfirmed)) 32 else 16)
    if ((effectiveChanged and 19) == 18 && composerImpl.x()) {
        composerImpl.N()
    } else {
        TitledDialog(
            com.google.common.util.concurrent.c_2.C(composerImpl, R.string.dialog_logout_title),
            null,
            onCancel,
            androidx.compose.runtime.internal.b_2.e(
                -836198464,
                SalesListContent(onCancel, onLogoutConfirmed, 9),
                composerImpl
            ),
            composerImpl,
            3456,
            2
        )
    }

    val scopeUpdateScope = composerImpl.r()
    scopeUpdateScope?.let {
        // The stored object gets the caller's original changed, not effectiveChanged.
        it.d = ActionContent(changed, 3, onCancel, onLogoutConfirmed)
    }
}

fun SearchField(
    onSearchTermUpdated: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    isExpanded: Boolean,
    searchTerm: String,
    modifier: Modifier?,
    searchButtonText: String,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as Composer
    composerImpl.V(627757024)

    var flags = changed

    // The first three checks run only when the caller left that group at zero; searchTerm is
    // checked every time.
    if ((changed and 6) == 0) flags = flags or (if (composerImpl.i(onSearchTermUpdated)) 4 else 2)
    if ((changed and 48) == 0) flags = flags or (if (composerImpl.i(onFocusChanged)) 32 else 16)
    if ((changed and 384) == 0) flags = flags or (if (composerImpl.h(isExpanded)) 256 else 128)
    flags = flags or (if (composerImpl.g(searchTerm)) 2048 else 1024)

    // Bit 16 of defaults means the modifier was not passed.
    var resolvedModifier = modifier
    val flagsWithModifier: Int
    if ((defaults and 16) != 0) {
        flagsWithModifier = flags or 24576
    } else {
        flagsWithModifier = flags or (if (composerImpl.g(modifier)) 16384 else 8192)
    }
    val allFlags = flagsWithModifier or (if (composerImpl.g(searchButtonText)) 131072 else 65536)

    // 74899 selects bits 1, 2, 16, 128, 1024, 8192 and 65536, and the test needs bit 1 clear and
    // the rest set, so each group must hold its lower value. Example: all checks false gives 74898
    // and x() decides, while g(searchTerm) true sets 2048 instead of 1024 and forces the body. A
    // defaulted modifier's 24576 includes 8192, so it still passes.
    if ((allFlags and 74899) == 74898 && composerImpl.x()) {
        composerImpl.N()
    } else {
        val companion = o_2.a
        // The default replaces the modifier only on this path; when N() runs instead,
        // resolvedModifier keeps the passed value, possibly null, for the update scope.
        if ((defaults and 16) != 0) resolvedModifier = companion
        val keyboardController = composerImpl.k(f0_2.p) as SoftwareKeyboardController
        val measurePolicy = q_2.a(
            androidx.compose.foundation.layout.h_2.c,
            androidx.compose.ui.d_2.m,
            composerImpl,
            0
        )
        val keyHash = composerImpl.P
        val localMap = composerImpl.m()
        val modifierC = androidx.compose.ui.a_2.c(composerImpl, resolvedModifier)

        val companionObj = g_2.b

        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(companionObj)
        } else {
            composerImpl.h0()
        }

        androidx.compose.runtime.b_2.t(composerImpl, measurePolicy, g_2.f)
        androidx.compose.runtime.b_2.t(composerImpl, localMap, g_2.e)

        val setKeyHash = g_2.g
        // emitKeyedGroup runs only when O is true or H() differs from the P value read earlier.
        if (composerImpl.O || composerImpl.H() != keyHash) {
            ValueHelpers.emitKeyedGroup(keyHash, composerImpl, keyHash, setKeyHash)
        }

        androidx.compose.runtime.b_2.t(composerImpl, modifierC, g_2.d)

        val empty = androidx.compose.runtime.j.a
        if (isExpanded) {
            composerImpl.T(-1147049783)
            val fillWidth = androidx.compose.foundation.layout.o0_2.c(companion, 1.0f)
            composerImpl.T(5004770)

            // (allFlags and 14) == 4 holds only when i(onSearchTermUpdated) returned true or the
            // caller passed 4, so a new MappingFunction is made only then or when H() returns j.a.
            val invalid1 = (allFlags and 14) == 4
            var rememberedOnChange = composerImpl.H()
            if (invalid1 || rememberedOnChange === empty) {
                rememberedOnChange = MappingFunction(onSearchTermUpdated, 24)
                composerImpl.e0(rememberedOnChange)
            }
            val onValueChange = rememberedOnChange as (String) -> Unit
            composerImpl.p(false)

            composerImpl.T(-1746271574)
            // The focus handler captures onSearchTermUpdated, onFocusChanged and the keyboard
            // controller, so a change flagged for any of them rebuilds it.
            val invalid2 = ((allFlags and 14) == 4) or ((allFlags and 112) == 32) or composerImpl.g(keyboardController)
            var rememberedOnFocus = composerImpl.H()
            if (invalid2 || rememberedOnFocus === empty) {
                rememberedOnFocus = androidx.room.a_2(onSearchTermUpdated, 15, onFocusChanged, keyboardController)
                composerImpl.e0(rememberedOnFocus)
            }
            val onFocus = rememberedOnFocus as () -> Unit
            composerImpl.p(false)

            // ((allFlags shr 6) and 112) or 6 moves the searchTerm bits down: 2048 gives 32 or 6 =
            // 38, and 1024 gives 16 or 6 = 22.
            InlineTextField(
                fillWidth,
                searchTerm,
                onValueChange,
                onFocus,
                composerImpl,
                ((allFlags shr 6) and 112) or 6,
                16
            )
            composerImpl.p(false)
        } else {
            composerImpl.T(-1146634290)
            // Collapsing clears a non-empty term through onSearchTermUpdated("") while this runs;
            // an empty term skips the call.
            if (searchTerm.isNotEmpty()) {
                onSearchTermUpdated("")
            }
            composerImpl.T(5004770)

            val invalid3 = (allFlags and 112) == 32
            var rememberedOnClick = composerImpl.H()
            if (invalid3 || rememberedOnClick === empty) {
                rememberedOnClick = NavigationAction(onFocusChanged, 6)
                composerImpl.e0(rememberedOnClick)
            }
            val onClick = rememberedOnClick as () -> Unit
            composerImpl.p(false)

            // Of the bits this function sets, (allFlags shr 15) and 14 keeps only the
            // searchButtonText group: 131072 gives 4, 65536 gives 2, and the modifier bits shift
            // to 0.
            ActionTextButton(
                searchButtonText,
                onClick,
                null,
                composerImpl,
                (allFlags shr 15) and 14,
                4
            )
            composerImpl.p(false)
        }
        // p(true) closes the X() above; each T in the branches is closed by its own p(false).
        composerImpl.p(true)
    }

    val updateScope = composerImpl.r()
    updateScope?.let {
        it.d = ConsignmentStatusResetter(
            onSearchTermUpdated,
            onFocusChanged,
            isExpanded,
            searchTerm,
            resolvedModifier,
            searchButtonText,
            changed,
            defaults
        )
    }
}

// With cameras "0" and "1" present, returns the other camera's id when the requested
// facing matches the one the opposite id reports.
@Throws(CameraAccessExceptionCompat::class)
fun findCameraIdByLensFacing(
    cameraManager: p_2,
    lensFacing: Int?,
    cameraIdList: List<String>
): String? {
    // A null facing, or a list lacking "0" or "1", gives null before any query. Example: a BACK
    // request with camera "0" reporting BACK gives "1"; camera "0" reporting FRONT, or an EXTERNAL
    // request, gives null.
    if (lensFacing == null) return null

    if (cameraIdList.contains("0") && cameraIdList.contains("1")) {
        if (lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
            val characteristic = cameraManager.b("0")
            val facing = characteristic.a(CameraCharacteristics.LENS_FACING) as Int
            if (facing == CameraCharacteristics.LENS_FACING_BACK) return "1"
        } else if (lensFacing == CameraCharacteristics.LENS_FACING_FRONT) {
            val characteristic = cameraManager.b("1")
            val facing = characteristic.a(CameraCharacteristics.LENS_FACING) as Int
            if (facing == CameraCharacteristics.LENS_FACING_FRONT) return "0"
        }
    }
    return null
}

/**
 * Walks depth-first in pre-order, and the LinkedHashSet keeps first-insertion order and ignores
 * repeats, so A with children B and C, where B has D, yields A, B, D, C. Children are visited even
 * when the node was already present, so the input must contain no cycle.
 */
fun collectAllNodes(nodes: List<TreeNode>, result: LinkedHashSet<TreeNode>) {
    for (node in nodes) {
        result.add(node)
        collectAllNodes(node.children, result)
    }
}

fun isFlashAvailable(provider: CameraCharacteristicsHolder): Boolean {
    val flashAvailable: Boolean?
    try {
        // Only BufferUnderflowException is caught; a failed cast or any other exception
        // propagates.
        val characteristics = provider.characteristics as androidx.camera.camera2.internal.compat.h_2
        flashAvailable = characteristics.a(CameraCharacteristics.FLASH_INFO_AVAILABLE) as Boolean?
    } catch (e: BufferUnderflowException) {
        // The quirk lookup only picks the log call: logDebug for a registered quirk, or
        // logErrorWithCause with the exception otherwise. Both paths return false.
        if (QuirkRegistry.quirks.d(FlashAvailabilityBufferUnderflowQuirk::class.java) != null) {
            ScannerUiUtils.logDebug(
                "FlashAvailability",
                java.lang.String.format(
                    "Device is known to throw an exception while checking flash availability. Flash is not available. [Manufacturer: %s, Model: %s, API Level: %d].",
                    Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT
                )
            )
        } else {
            ScannerUiUtils.logErrorWithCause(
                "FlashAvailability",
                java.lang.String.format(
                    "Exception thrown while checking for flash availability on device not known to throw exceptions during this check. Please file an issue at https://issuetracker.google.com/issues/new?component=618491&template=1257717 " +
                            "with this error message [Manufacturer: %s, Model: %s, API Level: %d].\nFlash is not available.",
                    Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT
                ),
                e
            )
        }
        return false
    }

    // A missing key counts as no flash, after a logWarning.
    if (flashAvailable == null) {
        ScannerUiUtils.logWarning(
            "FlashAvailability",
            "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available."
        )
        return false
    }

    return flashAvailable
}
