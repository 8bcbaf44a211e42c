/*
 * Collects static helpers and a small view-utility base class: transition alpha and
 * visibility-flag access on views, Compose screens for a list menu and a product lightbox, an
 * Android permission plus app-op check, a product price range builder, and a URI resolver for
 * files given to a cropper FileProvider. The instance methods j, u and v share companion state.
 * a_4 switches for good to plain View.alpha after the first NoSuchMethodError, and b with c cache
 * the reflective mViewFlags field after one lookup. The lightbox flow goes from c, which collects
 * ProductViewModel state, to n for load errors, and from there to b for the two-button dialog; a
 * renders ListMenuItem rows through d. Each composable computes its parameter change flags,
 * bypasses its body when all are unchanged and x() returns true, and then stores a lambda built
 * from its original arguments in the result of r().
 */
package com.datadog.android.log.internal.logger

import app.actions.UnitCallbackWrapper
import android.app.AppOpsManager
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Process
import android.os.UserManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.core.content.FileProvider
import app.bridge.ObjectWrapper
import app.ui.callbacks.ComposeBlock
import com.garbenia.scanner.R
import com.mitenex.lightbox.LightboxDependencies
import com.mitenex.lightbox.ui.ComposableBlock
import com.mitenex.lightbox.ui.ContentLambda
import com.mitenex.lightbox.ui.ErrorContentLambda
import com.mitenex.lightbox.ui.LightboxEventLauncher
import com.mitenex.lightbox.ui.ProductViewModel
import com.mitenex.lightbox.ui.TwoActionLambda
import com.mitenex.lightbox.ui.standard.expanded.ExpandedContent
import com.garbenia.scanner.features.lists.ui.edit.ErrorBannerContent
import com.garbenia.scanner.features.lists.ui.edit.InvokeCallbackAction
import com.garbenia.scanner.features.lists.ui.edit.ListMenuItem
import com.garbenia.scanner.features.lists.ui.edit.ListScreenContent
import app.ui.common.ViewDragCallback
import compat.OpPackageHelper
import app.ui.composables.ComposeLambda
import app.dispatch2.SwitchedTask
import app.helpers.ValueHelpers
import inventory.report.EmptyState
import inventory.report.ErrorState
import inventory.report.IdleState
import inventory.report.LoadedState
import inventory.report.LoadingState
import inventory.report.ParcelableModel
import inventory.report.DetailsState
import inventory.report.ReadyState
import inventory.VariantItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import app.product.model.ProductSummary
import app.product.model.ProductSupplier
import api.schema.MoneyType
import app.ui.theme.AppDimens
import transition.TransitionAlphaApi29
import types.DecimalType
import app.ui.util.CurrencyText
import app.ui.util.UiHelpers
import app.bravilio.ProductUtils
import viewtags.ViewTagHolder
import viewutils.ViewUtilsContract
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Field
import java.math.BigDecimal
import java.nio.file.Files
import java.nio.file.Paths
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Objects
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.runtime.*
import androidx.compose.ui.text.a
import androidx.compose.ui.text.b
import androidx.compose.ui.text.c

/**
 * Abstract base whose instance methods read and write transition alpha and view flags, while its
 * companion holds the static helpers and the flags those methods share.
 */
abstract class b_2 : d_2, ViewUtilsContract {

    /**
     * Reads the transition alpha through TransitionAlphaApi29 while a_4 is true. a_4 lives in the
     * companion, so the first NoSuchMethodError clears it for every instance, and from then on
     * view.alpha is returned directly.
     */
    open fun j(view: View): Float {
        if (a_4) {
            try {
                return TransitionAlphaApi29.getTransitionAlpha(view)
            } catch (e: NoSuchMethodError) {
                a_4 = false
            }
        }

        return view.alpha
    }

    /**
     * Mirrors j for writing: once a_4 is false, later calls skip the try block and set view.alpha
     * instead.
     */
    open fun u(view: View, alpha: Float) {
        if (a_4) {
            try {
                TransitionAlphaApi29.setTransitionAlpha(view, alpha)
                return
            } catch (e: NoSuchMethodError) {
                a_4 = false
            }
        }

        view.alpha = alpha
    }

    // Replaces the visibility bits (0xc) of the view's mViewFlags.
    open fun v(view: View, bitsToKeep: Int) {
        // The reflective lookup runs at most once because c is set even when the field is missing.
        // A failed lookup leaves b null, so later calls skip the let block and change nothing.
        if (!c) {
            try {
                b = View::class.java.getDeclaredField("mViewFlags").apply {
                    isAccessible = true
                }
            } catch (noSuchFieldException: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            c = true
        }

        b?.let {
            try {
                val internalValue = it.getInt(view)
                // Bits outside 0xC survive and the argument is OR'ed in as given. For example,
                // flags 0x0D and an argument of 0x04 give 0x0D and the inverse of 0xC, which is
                // 0x01, and OR'ing 0x04 yields 0x05.
                it.setInt(view, bitsToKeep or (internalValue and 0xc.inv()))
            } catch (illegalAccessException: IllegalAccessException) {
                // ignore, the field is accessible
            }
        }
    }

    companion object {
        const val e: Int = 0
        const val f: Int = 0
        const val g: Int = 0
        const val h: Int = 0
        const val i_2: Int = 0
        const val j_2: Int = 0
        const val k: Int = 0
        const val l: Int = 0
        const val m: Int = 0

        @JvmStatic
        fun a(topItems: ImmutableList<ListMenuItem>, bottomItems: PersistentList<ListMenuItem>, composer: Composer?, i: Int) {
            val composerImpl = composer as Composer
            composerImpl.V(1120220553)
            // topItems takes the 2/4 slot and bottomItems the 128/256 slot. The body is bypassed
            // only when the masked value is 146 and x() returns true. For example, both lists
            // unflagged plus 16 already in i give 2|16|128 = 146.
            if ((((if (composerImpl.g(topItems)) 4 else 2) or i or (if (composerImpl.g(bottomItems)) 256 else 128)) and 147) != 146 || !composerImpl.x()) {
                val modifierCompanion = androidx.compose.ui.o_2.a
                val modifierBackground = androidx.compose.foundation.g_2.e(
                    modifierCompanion,
                    (composerImpl.k(androidx.compose.material3.A_2.a) as androidx.compose.material3.y_2).p,
                    androidx.compose.ui.graphics.x_2.a,
                )
                val vDefaultColumnMeasurePolicy =
                    androidx.compose.foundation.layout.q_2.a(
                        androidx.compose.foundation.layout.h_2.c,
                        androidx.compose.ui.d_2.m,
                        composerImpl,
                        0,
                    )
                // The key hash and current modifier are read before X(), and X() is paired with
                // the p(true) after the bottom items. The branch on O picks l(constructor) or
                // h0(). The three t calls then pass the measure policy, the current modifier and
                // the materialized modifier with their g_2 setters, in that order.
                val currentCompositeKeyHash = composerImpl.P
                val currentComposedModifier = composerImpl.m()
                val materializeModifier =
                    androidx.compose.ui.a_2.c(composerImpl, modifierBackground)
                val constructor = androidx.compose.ui.node.g_2.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.h0()
                }
                androidx.compose.runtime.b_2.t(composerImpl, vDefaultColumnMeasurePolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.b_2.t(composerImpl, currentComposedModifier, androidx.compose.ui.node.g_2.e)
                val function2 = androidx.compose.ui.node.g_2.g
                // The key hash is passed to emitKeyedGroup only when O is set or H() differs from
                // the hash read before X().
                if (composerImpl.O || composerImpl.H() != currentCompositeKeyHash) {
                    ValueHelpers.emitKeyedGroup(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, function2)
                }
                androidx.compose.runtime.b_2.t(composerImpl, materializeModifier, androidx.compose.ui.node.g_2.d)
                composerImpl.T(-535491466)
                // The divider follows only a non-empty top list, so an empty topItems renders just
                // the bottom items with no divider.
                if (!topItems.isEmpty()) {
                    composerImpl.T(-535490005)
                    val it = topItems.iterator()
                    while (it.hasNext()) {
                        d(
                            it.next(),
                            composerImpl,
                            0,
                        )
                    }
                    composerImpl.p(false)
                    UiHelpers.FullWidthDivider(
                        androidx.compose.foundation.layout.b_2.r(
                            modifierCompanion,
                            AppDimens.dividerHorizontalPadding,
                            0.0f,
                            2,
                        ),
                        composerImpl,
                        0,
                        0,
                    )
                }
                composerImpl.p(false)
                composerImpl.T(-535485566)
                composerImpl.p(false)
                composerImpl.T(-535480437)
                // Bottom items are always iterated, and an empty bottomItems adds nothing inside
                // the column.
                val it2 = bottomItems.iterator()
                while (it2.hasNext()) {
                    d(it2.next(), composerImpl, 0)
                }
                composerImpl.p(false)
                composerImpl.p(true)
            } else {
                composerImpl.N()
            }
            // When r() returns a value, its d gets a ListScreenContent built from the original
            // lists and the raw i, not the computed flags; when r() returns null, nothing is
            // stored.
            val endRestartGroup = composerImpl.r()
            if (endRestartGroup != null) {
                endRestartGroup.d = ListScreenContent(topItems, bottomItems, i, 0)
            }
        }

        @JvmStatic
        fun b(titleRes: Int, messageRes: Int, i: Int, composer: Composer?, onCancel: () -> Unit, onRetry: () -> Unit) {
            val composerImpl = composer as Composer
            composerImpl.V(-1314020455)
            // Each parameter's flag is filled in only when the caller left its slot in i empty:
            // titleRes uses 6 (4 or 2), messageRes 48 (32 or 16), onCancel 384 (256 or 128) and
            // onRetry 3072 (2048 or 1024).
            var rawChanged = i
            if ((i and 6) == 0) {
                rawChanged = (if (composerImpl.e(titleRes)) 4 else 2) or i
            }
            if ((i and 48) == 0) {
                rawChanged = rawChanged or (if (composerImpl.e(messageRes)) 32 else 16)
            }
            if ((i and 384) == 0) {
                rawChanged = rawChanged or (if (composerImpl.i(onCancel)) 256 else 128)
            }
            if ((i and 3072) == 0) {
                rawChanged = rawChanged or (if (composerImpl.i(onRetry)) 2048 else 1024)
            }
            // The body is bypassed only when every slot holds its lower flag, bit 0 is clear and
            // x() returns true. For example, i = 0 with every check false gives 2|16|128|1024 =
            // 1170.
            if ((rawChanged and 1171) == 1170 && composerImpl.x()) {
                composerImpl.N()
            } else {
                composerImpl.T(1986012109)
                // changed is true only when onCancel's slot holds 256. The UnitCallbackWrapper is
                // therefore rebuilt for a flagged onCancel and otherwise taken from H().
                val changed = (rawChanged and 896) == 256
                var rememberedValue = composerImpl.H()
                if (changed || rememberedValue == androidx.compose.runtime.j.a) {
                    rememberedValue = UnitCallbackWrapper(onCancel, 5)
                    composerImpl.e0(rememberedValue)
                }
                val function = rememberedValue as () -> Unit
                composerImpl.p(false)
                // The remembered wrapper is the first argument, and the content lambda
                // ComposableBlock receives both resource ids and both callbacks.
                androidx.compose.ui.window.b_2.a(function, null, androidx.compose.runtime.internal.b_2.e(1838695792, ComposableBlock(messageRes, titleRes, onCancel, onRetry), composerImpl), composerImpl, 384, 2)
            }
            val endRestartGroup = composerImpl.r()
            if (endRestartGroup != null) {
                // TwoActionLambda keeps the caller's raw i rather than rawChanged.
                endRestartGroup.d = TwoActionLambda(titleRes, messageRes, i, onCancel, onRetry)
            }
        }

        @JvmStatic
        fun c(productId: String, productType: ParcelableModel, lightboxContext: LightboxDependencies, expanded: Boolean, onCancel: () -> Unit, ptCallback: ObjectWrapper?, showTabs: Boolean, onEditRequested: () -> Unit, onAdjustInventoryRequested: () -> Unit, compact: Boolean, composer: Composer?, i: Int) {
            val composerImpl = composer as Composer
            composerImpl.V(1139370143)
            // Unlike b and n, every flag pair here is OR'ed in without checking whether the caller
            // already set that slot in i. The ten parameters take slots from 2/4 for productId up
            // to 268435456/536870912 for compact.
            val rawChanged = i or (if (composerImpl.g(productId)) 4 else 2)
                .or(if (composerImpl.g(productType)) 32 else 16)
                .or(if (composerImpl.g(lightboxContext)) 256 else 128)
                .or(if (composerImpl.h(expanded)) 2048 else 1024)
                .or(if (composerImpl.i(onCancel)) 16384 else 8192)
                .or(if (composerImpl.g(ptCallback)) 131072 else 65536)
                .or(if (composerImpl.h(showTabs)) 1048576 else 524288)
                .or(if (composerImpl.i(onEditRequested)) 8388608 else 4194304)
                .or(if (composerImpl.i(onAdjustInventoryRequested)) 67108864 else 33554432)
                .or(if (composerImpl.h(compact)) 536870912 else 268435456)
            // 306783378 is the sum of the ten lower flags
            // (2+16+128+1024+8192+65536+524288+4194304+33554432+268435456). The body is therefore
            // bypassed only when all ten slots are unflagged, bit 0 is clear and x() returns true.
            if ((rawChanged and 306783379) != 306783378 || !composerImpl.x()) {
                var rememberedValue = composerImpl.H()
                val empty = androidx.compose.runtime.j.a
                // The coroutine scope holder is created only while the slot still holds j.a, so
                // later passes reuse the same scope.
                if (rememberedValue == empty) {
                    val coroutineScope = androidx.compose.runtime.H_2.g(
                        EmptyCoroutineContext,
                        composerImpl,
                    )
                    val scopeHolder = androidx.compose.runtime.x_2(coroutineScope)
                    composerImpl.e0(scopeHolder)
                    rememberedValue = scopeHolder
                }
                val scope = (rememberedValue as androidx.compose.runtime.x_2).a
                composerImpl.T(326878039)
                var rememberedValue2 = composerImpl.H()
                // ProductViewModel is built only when its slot is empty. Later values of
                // productId, lightboxContext or productType therefore do not replace the model
                // held there.
                if (rememberedValue2 == empty) {
                    rememberedValue2 = ProductViewModel(productId, lightboxContext, productType)
                    composerImpl.e0(rememberedValue2)
                }
                val viewModel = rememberedValue2 as ProductViewModel
                composerImpl.p(false)
                val collectAsState = androidx.compose.runtime.b_2.f(
                    viewModel.state,
                    composerImpl,
                )
                // The cast requires the collected value to be a DetailsState. The chain below
                // handles LoadingState, LoadedState, IdleState and ReadyState, and any other
                // subtype reaches the throw at the end.
                val d1 = collectAsState.value as DetailsState
                if (d1 is LoadingState) {
                    composerImpl.T(-1859602365)
                    composerImpl.T(78560160)
                    // onCancel's slot here is 8192/16384, so changed is true only when it holds
                    // 16384.
                    val changed = (rawChanged and 57344) == 16384
                    var rememberedValue3 = composerImpl.H()
                    if (changed || rememberedValue3 == empty) {
                        rememberedValue3 = UnitCallbackWrapper(onCancel, 4)
                        composerImpl.e0(rememberedValue3)
                    }
                    val function = rememberedValue3 as () -> Unit
                    composerImpl.p(false)
                    androidx.compose.ui.window.b_2.a(function, null, androidx.compose.runtime.internal.b_2.e(-1824655857, ComposeLambda(onCancel, 1), composerImpl), composerImpl, 384, 2)
                    composerImpl.p(false)
                } else if (d1 is LoadedState) {
                    composerImpl.T(-1858199181)
                    composerImpl.T(78609359)
                    // The retry callback SwitchedTask is rebuilt whenever i(viewModel) returns
                    // true or the slot is empty.
                    val rememberedValue4 = composerImpl.i(viewModel)
                    var rememberedValue5 = composerImpl.H()
                    if (rememberedValue4 || rememberedValue5 == empty) {
                        rememberedValue5 = SwitchedTask(viewModel, 17)
                        composerImpl.e0(rememberedValue5)
                    }
                    val function = rememberedValue5 as () -> Unit
                    composerImpl.p(false)
                    // (rawChanged shr 9) and 112 moves onCancel's 8192/16384 flag into n's 16/32
                    // slot; for example, 16384 shr 9 = 32. The error and onRetry slots stay zero,
                    // so n computes those flags itself.
                    n(d1, onCancel, function, composerImpl, (rawChanged shr 9) and 112)
                    composerImpl.p(false)
                } else if (d1 is IdleState) {
                    composerImpl.T(-1857980290)
                    org.slf4j.helpers.c_2.c(com.google.common.util.concurrent.c_2.C(composerImpl, 2131952111), true, composerImpl, 48)
                    composerImpl.p(false)
                } else if (d1 is ReadyState) {
                    composerImpl.T(-1857763321)
                    // expanded chooses between ExpandedContent and CurrencyText.LightboxContent.
                    // Both receive the same details, actions and callbacks, but with different
                    // flag masks.
                    if (expanded) {
                        composerImpl.T(-1857769211)
                        val collectAsState2 = d1.details
                        // isMacOs is true only when provider.current() returns null.
                        val isMacOs = lightboxContext.provider.current() == null
                        composerImpl.T(78628968)
                        // Each launcher is rebuilt when either scope or viewModel reports a
                        // change. The last argument (0 and 1 here, 2 and 3 in the other branch) is
                        // the only difference between the four instances.
                        val rememberedValue6 = composerImpl.i(scope) or composerImpl.i(viewModel)
                        var rememberedValue7 = composerImpl.H()
                        if (rememberedValue6 || rememberedValue7 == empty) {
                            rememberedValue7 = LightboxEventLauncher(scope, viewModel, 0)
                            composerImpl.e0(rememberedValue7)
                        }
                        val function = rememberedValue7 as (Any?) -> Unit
                        composerImpl.p(false)
                        composerImpl.T(78636443)
                        val rememberedValue8 = composerImpl.i(scope) or composerImpl.i(viewModel)
                        var rememberedValue9 = composerImpl.H()
                        if (rememberedValue8 || rememberedValue9 == empty) {
                            rememberedValue9 = LightboxEventLauncher(scope, viewModel, 1)
                            composerImpl.e0(rememberedValue9)
                        }
                        val function1 = rememberedValue9 as (Any?) -> Unit
                        composerImpl.p(false)
                        ExpandedContent(
                            ((rawChanged shr 9) and 1008)
                                .or((rawChanged shl 3) and 29360128)
                                .or((rawChanged shr 3) and 234881024),
                            collectAsState2,
                            ptCallback,
                            composerImpl,
                            viewModel.buildActions(
                                onEditRequested,
                                onAdjustInventoryRequested,
                                d1.details.getInventory().tracked,
                            ),
                            onCancel,
                            function,
                            function1,
                            isMacOs,
                            showTabs,
                            compact,
                        )
                        composerImpl.p(false)
                    } else {
                        composerImpl.T(-1856609594)
                        val collectAsState3 = d1.details
                        composerImpl.T(78661224)
                        val rememberedValue10 = composerImpl.i(scope) or composerImpl.i(viewModel)
                        var rememberedValue11 = composerImpl.H()
                        if (rememberedValue10 || rememberedValue11 == empty) {
                            rememberedValue11 = LightboxEventLauncher(scope, viewModel, 2)
                            composerImpl.e0(rememberedValue11)
                        }
                        val function = rememberedValue11 as (Any?) -> Unit
                        composerImpl.p(false)
                        composerImpl.T(78668699)
                        val rememberedValue12 = composerImpl.i(scope) or composerImpl.i(viewModel)
                        var rememberedValue13 = composerImpl.H()
                        if (rememberedValue12 || rememberedValue13 == empty) {
                            rememberedValue13 = LightboxEventLauncher(scope, viewModel, 3)
                            composerImpl.e0(rememberedValue13)
                        }
                        val function1 = rememberedValue13 as (Any?) -> Unit
                        composerImpl.p(false)
                        val isMacOs2 = lightboxContext.provider.current() == null
                        val actions = viewModel.buildActions(
                            onEditRequested,
                            onAdjustInventoryRequested,
                            d1.details.getInventory().tracked,
                        )
                        // Here ptCallback's 65536/131072 flag is moved by shr 3 into 8192/16384,
                        // and onCancel moves by shr 9 into 16/32. showTabs and compact are
                        // relocated as in the expanded branch.
                        val shifted = rawChanged shr 3
                        CurrencyText.LightboxContent(
                            ((rawChanged shr 9) and 112)
                                .or(shifted and 57344)
                                .or((rawChanged shl 3) and 29360128)
                                .or(shifted and 234881024),
                            collectAsState3,
                            ptCallback,
                            composerImpl,
                            actions,
                            onCancel,
                            function,
                            function1,
                            isMacOs2,
                            showTabs,
                            compact,
                        )
                        composerImpl.p(false)
                    }
                    composerImpl.p(false)
                } else {
                    // This throw is reached only for a DetailsState subtype outside the four
                    // handled above.
                    throw ProductUtils.noWhenBranchMatched(
                        78561554,
                        composerImpl,
                        false,
                    )
                }
            } else {
                composerImpl.N()
            }
            val endRestartGroup = composerImpl.r()
            if (endRestartGroup != null) {
                // ContentLambda receives every original argument and the raw i.
                endRestartGroup.d = ContentLambda(productId, productType, lightboxContext, expanded, onCancel, ptCallback, showTabs, onEditRequested, onAdjustInventoryRequested, compact, i)
            }
        }

        @JvmStatic
        fun d(item: ListMenuItem, composer: Composer?, i: Int) {
            val composerImpl = composer as Composer
            composerImpl.V(530804447)
            // Only item's 2/4 slot is computed. The body is bypassed when the low two bits equal 2
            // and x() returns true.
            val rawChanged = (if (composerImpl.g(item)) 4 else 2) or i
            if ((rawChanged and 3) != 2 || !composerImpl.x()) {
                val obj = item.enabled
                val modifierR = androidx.compose.foundation.layout.b_2.r(androidx.compose.ui.o_2.a, 0.0f, AppDimens.itemVerticalPadding, 1)
                val composableLambdaE = androidx.compose.runtime.internal.b_2.e(1911145743, ComposeBlock(item, 8), composerImpl)
                composerImpl.T(5004770)
                // changed is true only when item's slot holds 4, so InvokeCallbackAction is
                // rebuilt for a flagged item and otherwise reused.
                val changed = (rawChanged and 14) == 4
                var rememberedValue = composerImpl.H()
                if (changed || rememberedValue == androidx.compose.runtime.j.a) {
                    rememberedValue = InvokeCallbackAction(item, 0)
                    composerImpl.e0(rememberedValue)
                }
                val function = rememberedValue as () -> Unit
                composerImpl.p(false)
                // item.enabled is passed positionally together with the ComposeBlock content, the
                // remembered click callback and the vertical padding modifier.
                androidx.compose.material3.f_2.b(composableLambdaE, function, modifierR, null, null, obj, null, null, null, composerImpl, 6, 472)
            } else {
                composerImpl.N()
            }
            val endRestartGroup = composerImpl.r()
            if (endRestartGroup != null) {
                endRestartGroup.d = ErrorBannerContent(item, i)
            }
        }

        // Checks the permission and, where it maps to an app op, the app op as well.
        @JvmStatic
        fun e(context: Context, permission: String): Int {
            val pid = Process.myPid()
            val uid = Process.myUid()
            var packageName1: String? = context.packageName
            // A result of -1 from checkPermission (PERMISSION_DENIED) returns -1 at once. A
            // permission for which permissionToOp gives null skips the app-op check and returns 0.
            if (context.checkPermission(permission, pid, uid) != -1) {
                val op = AppOpsManager.permissionToOp(permission)
                if (op != null) {
                    // A null package name is replaced by the first package registered for the uid.
                    // When the uid has no packages, the result is -1.
                    if (packageName1 == null) {
                        val uidAllPackages = context.packageManager.getPackagesForUid(uid)
                        if (uidAllPackages == null || uidAllPackages.size <= 0) {
                            return -1
                        }
                        packageName1 = uidAllPackages[0]
                    }
                    val uid2 = Process.myUid()
                    val packageName3 = context.packageName
                    var permissionResult: Int
                    // uid2 and uid both come from Process.myUid(), so this branch turns only on
                    // whether packageName1 still equals context.packageName.
                    if (uid2 == uid && Objects.equals(packageName3, packageName1)) {
                        // On API 29 and up, the op is first checked for Binder.getCallingUid().
                        // Only if that returns 0 (MODE_ALLOWED) is it checked again for uid with
                        // the package name from OpPackageHelper. A missing AppOpsManager yields 1,
                        // which counts as denied.
                        if (Build.VERSION.SDK_INT >= 29) {
                            val appOpsManager = context.getSystemService(AppOpsManager::class.java)
                            val uid3 = Binder.getCallingUid()
                            permissionResult = if (appOpsManager == null) {
                                1
                            } else {
                                appOpsManager.checkOpNoThrow(op, uid3, packageName1)
                            }
                            if (permissionResult == 0) {
                                val strE = OpPackageHelper.getOpPackageName(context)
                                permissionResult = if (appOpsManager != null) {
                                    appOpsManager.checkOpNoThrow(op, uid, strE)
                                } else {
                                    1
                                }
                            }
                        } else {
                            // Below API 29 the op is noted as a proxy for packageName1. The !!
                            // makes a null AppOpsManager throw here.
                            permissionResult = context.getSystemService(AppOpsManager::class.java)!!
                                .noteProxyOpNoThrow(op, packageName1)
                        }
                    } else {
                        permissionResult = context.getSystemService(AppOpsManager::class.java)!!
                            .noteProxyOpNoThrow(op, packageName1)
                    }
                    // Any nonzero mode gives -2. The three results are therefore 0 for granted, -1
                    // for a denied permission or no package, and -2 for a denied app op.
                    if (permissionResult != 0) {
                        return -2
                    }
                }
                return 0
            }
            return -1
        }

        @JvmStatic
        fun f(productSummary: ProductSummary, primaryFlag: Boolean, secondaryFlag: Boolean): VariantItem {
            // Two passes over the suppliers find the lowest and highest price amounts, and a
            // supplier with a null price counts as zero. For example, prices 5, null and 8 give a
            // minimum of 0 and a maximum of 8.
            val arrayList = productSummary.suppliers
            val it = arrayList.iterator()
            var bigDecimal: BigDecimal? = null
            if (it.hasNext()) {
                val price = (it.next() as ProductSupplier).price
                bigDecimal = price?.amount ?: BigDecimal.ZERO
                while (it.hasNext()) {
                    val price2 = (it.next() as ProductSupplier).price
                    val bigDecimal2 = price2?.amount ?: BigDecimal.ZERO
                    if (bigDecimal!!.compareTo(bigDecimal2) > 0) {
                        bigDecimal = bigDecimal2
                    }
                }
            }
            val basePrice = productSummary.supplyPrice
            // With no suppliers, both bounds fall back to the supplyPrice amount, or to zero if
            // that is null as well.
            val bigDecimal3 = bigDecimal ?: basePrice?.amount ?: BigDecimal.ZERO
            val it2 = arrayList.iterator()
            var bigDecimal4: BigDecimal? = null
            if (it2.hasNext()) {
                val price3 = (it2.next() as ProductSupplier).price
                bigDecimal4 = price3?.amount ?: BigDecimal.ZERO
                while (it2.hasNext()) {
                    val price4 = (it2.next() as ProductSupplier).price
                    val bigDecimal5 = price4?.amount ?: BigDecimal.ZERO
                    if (bigDecimal4!!.compareTo(bigDecimal5) < 0) {
                        bigDecimal4 = bigDecimal5
                    }
                }
            }
            val maxPrice = bigDecimal4 ?: basePrice?.amount ?: BigDecimal.ZERO
            // The excluding-tax and including-tax amounts are each passed twice, and the supply
            // price amount is passed last; any of them may be null.
            val excluding = productSummary.priceExcludingTax
            val bigDecimal6 = excluding?.amount
            val basePriceExcludingTax: BigDecimal? = excluding?.amount
            val including = productSummary.priceIncludingTax
            val bigDecimal8 = including?.amount
            val basePriceIncludingTax: BigDecimal? = including?.amount
            val basePrice2: BigDecimal? = basePrice?.amount
            return VariantItem(bigDecimal6, basePriceExcludingTax, bigDecimal8, basePriceIncludingTax, bigDecimal3, maxPrice, secondaryFlag, primaryFlag, basePrice2)
        }

        @JvmStatic
        fun g(captureModes: Int): String {
            val parts = ArrayList<String>()
            // Names are appended in the fixed order of bits 4, 1 and 2, not in bit order. So 7
            // gives IMAGE_CAPTURE|PREVIEW|VIDEO_CAPTURE, 3 gives PREVIEW|VIDEO_CAPTURE, and 0 or
            // only higher bits give an empty string.
            if ((captureModes and 4) != 0) {
                parts.add("IMAGE_CAPTURE")
            }
            if ((captureModes and 1) != 0) {
                parts.add("PREVIEW")
            }
            if ((captureModes and 2) != 0) {
                parts.add("VIDEO_CAPTURE")
            }
            return parts.joinToString(separator = "|")
        }

        @JvmStatic
        fun h(view: View): ViewParent? {
            // The real parent takes priority. Only a view with no parent falls back to a
            // ViewParent stored as a tag, and a tag of any other type yields null.
            val viewParent = view.parent
            if (viewParent != null) {
                return viewParent
            }
            val tag = view.getTag(2131362389)
            if (tag is ViewParent) {
                return tag as ViewParent?
            }

            return null
        }

        @JvmStatic
        fun i(view: View): ViewTagHolder {
            // Works as get-or-create: the first call stores a new ViewTagHolder under the tag, and
            // later calls return that same instance. A tag of another type fails the cast.
            val tagHolder = view.getTag(2131362214) as ViewTagHolder?
                ?: run {
                    val created = ViewTagHolder()
                    view.setTag(2131362214, created)
                    created
                }
            return tagHolder
        }

        @JvmStatic
        fun l(): DecimalType {
            return MoneyType.moneyType
        }

        @JvmStatic
        fun m(context: Context, file: File): Uri {
            // The authority is the package name followed by .cropper.fileprovider. The same
            // authority is used by every FileProvider call below.
            val packageName = ValueHelpers.concatTwo(context.packageName, ".cropper.fileprovider")
            try {
                Log.i(
                    "AIC",
                    "Try get URI for scope storage - content://",
                )
                // The first attempt asks FileProvider directly for a content URI, and any
                // exception moves on to the copy fallback.
                return FileProvider.getUriForFile(context, packageName, file)
            } catch (e: Exception) {
                try {
                    Log.e(
                        "AIC",
                        e.message.toString(),
                    )
                    Log.w(
                        "AIC",
                        "ANR Risk -- Copying the file the " +
                                "location cache to avoid 'external-files-path' bug for N+ devices",
                    )
                    // The second attempt copies the file under the same name into CROP_LIB_CACHE
                    // inside cacheDir and asks FileProvider for the copy. The finally block closes
                    // both streams on every path, including the return.
                    val mNewCacheFile = File(context.cacheDir, "CROP_LIB_CACHE")
                    val newFile = File(mNewCacheFile, file.name)
                    var inputStream: InputStream? = null
                    var outputStream: OutputStream? = null
                    try {
                        inputStream = FileInputStream(file)
                        outputStream = FileOutputStream(newFile)

                        inputStream.copyTo(outputStream)

                        Log.i(
                            "AIC",
                            "Completed Android N+ file copy. Attempting to return the cached file",
                        )
                        return FileProvider.getUriForFile(context, packageName, newFile)
                    } catch (innerEx: Exception) {
                        Log.e("AIC", innerEx.message.toString())
                        Log.i(
                            "AIC",
                            "Trying to provide URI manually",
                        )
                        val fileUriContent = "content://$packageName/files/my_images/"
                        Files.createDirectories(Paths.get(fileUriContent))
                        return Uri.parse(fileUriContent + file.name)
                    } finally {
                        inputStream?.close()
                        outputStream?.close()
                    }
                } catch (e2: Exception) {
                    Log.e(
                        "AIC",
                        e2.message.toString(),
                    )
                    // Any exception from the fallbacks above lands here. Below API 29, when an
                    // external cache dir exists, the file is copied there (unless it already is
                    // that file) and a file URI to the copy is returned.
                    if (Build.VERSION.SDK_INT < 29) {
                        val mPicsDir = context.externalCacheDir
                        if (mPicsDir != null) {
                            try {
                                Log.i(
                                    "AIC",
                                    "Use External storage, do not work for OS 29 and above",
                                )
                                val externalFile = File(mPicsDir, file.name)
                                if (externalFile.absolutePath != file.absolutePath) {
                                    file.copyTo(externalFile, overwrite = true)
                                }
                                return Uri.fromFile(externalFile)
                            } catch (mException: Exception) {
                                Log.e(
                                    "AIC",
                                    mException.message.toString(),
                                )
                            }
                        }
                    }
                    // The last resort is a file URI for the original file. It is reached on API 29
                    // and up, when there is no external cache dir, or when the external copy
                    // failed.
                    Log.i("AIC", "Try get URI using file://")
                    return Uri.fromFile(file)
                }
            }
        }

        @JvmStatic
        fun n(error: LoadedState, onCancel: () -> Unit, onRetry: () -> Unit, composer: Composer?, i: Int) {
            val composerImpl = composer as Composer
            composerImpl.V(384365311)
            var rawChanged = i
            // Flags are filled in only for empty slots: error uses 2/4, onCancel 16/32 and onRetry
            // 128/256. The body is bypassed when the masked value is 146 and x() returns true.
            if ((i and 6) == 0) {
                rawChanged = (if (composerImpl.g(error)) 4 else 2) or i
            }
            if ((i and 48) == 0) {
                rawChanged = rawChanged or (if (composerImpl.i(onCancel)) 32 else 16)
            }
            if ((i and 384) == 0) {
                rawChanged = rawChanged or (if (composerImpl.i(onRetry)) 256 else 128)
            }
            if ((rawChanged and 147) == 146 && composerImpl.x()) {
                composerImpl.N()
            } else if (error is ErrorState) {
                composerImpl.T(815081257)
                // (rawChanged shl 3) and 8064 moves onCancel and onRetry into b's 128/256 and
                // 1024/2048 slots and drops error's bits. For example, 146 shl 3 = 1168, which
                // masks to 1152, so b still computes titleRes and messageRes.
                b(R.string.something_went_wrong, R.string.lightbox_error_message, (rawChanged shl 3) and 8064, composerImpl, onCancel, onRetry)
                composerImpl.p(false)
            } else if (error is EmptyState) {
                composerImpl.T(815386018)
                b(R.string.error_generic_title, R.string.error_generic_message, (rawChanged shl 3) and 8064, composerImpl, onCancel, onRetry)
                composerImpl.p(false)
            } else {
                composerImpl.T(815644000)
                b(R.string.something_went_wrong, R.string.lightbox_refresh_error_message, (rawChanged shl 3) and 8064, composerImpl, onCancel, onRetry)
                composerImpl.p(false)
            }
            val endRestartGroup = composerImpl.r()
            if (endRestartGroup != null) {
                // ErrorContentLambda keeps the original error, callbacks and the raw i.
                endRestartGroup.d = ErrorContentLambda(
                    error,
                    onCancel,
                    onRetry,
                    i,
                    0,
                )
            }
        }

        @JvmStatic
        fun o(annotated: androidx.compose.ui.text.AnnotatedString): Boolean {
            // Returns true at the first entry of annotated.a whose a is a LinkAnnotation and for
            // which i.c(0, length, b, c) holds. A null list or no match returns false.
            val length = annotated.b.length
            val list = annotated.a
            if (list != null) {
                for (i in list.indices) {
                    val spanStyle = list[i]
                    val annotation = spanStyle.a
                    if (annotation is androidx.compose.ui.text.LinkAnnotation && androidx.compose.ui.text.i.c(0, length, spanStyle.b, spanStyle.c)) {
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun p(context: Context): Boolean {
            // The !! throws when getSystemService returns no UserManager.
            val userManager =
                context.getSystemService(UserManager::class.java)
            // Check to see if the user's file system is unlocked.
            return userManager!!.isUserUnlocked
        }

        @JvmStatic
        fun q(scopes: List<String>?): String? {
            // A null list returns null. Otherwise the scopes are de-duplicated in first-seen order
            // and each one is passed through requireCondition with an emptiness check.
            if (scopes != null) {
                val scopesSet: MutableSet<String> = LinkedHashSet()
                val scopeIterator: Iterator<String> = scopes.iterator()
                while (scopeIterator.hasNext()) {
                    val scope: String = scopeIterator.next()
                    ViewDragCallback.requireCondition(
                        "individual scopes cannot be null or empty",
                        !TextUtils.isEmpty(scope),
                    )
                    scopesSet.add(scope)
                }
                // A list that ends up with no entries returns null; otherwise the scopes are
                // joined by single spaces, so ["a", "b", "a"] gives "a b".
                val scopesSize: Int = scopesSet.size
                if (scopesSize != 0) {
                    return TextUtils.join(" ", scopesSet)
                }
            }

            return null
        }

        @JvmStatic
        fun r(componentIndex: Float, color: Long): Long {
            // NaN or a factor of 1 or more returns color unchanged. Otherwise the value read by
            // r_2.c is multiplied by componentIndex and passed with color to r_2.b; for example,
            // 0.8 times 0.5 gives 0.4.
            if (componentIndex.isNaN() || componentIndex >= 1.0f) {
                return color
            }
            val alpha = androidx.compose.ui.graphics.r_2.c(color)
            return androidx.compose.ui.graphics.r_2.b(alpha * componentIndex, color)
        }

        // Walks up the view hierarchy of the text view while the parents are views.
        @JvmStatic
        fun s(connection: InputConnection?, editorInfo: EditorInfo, textView: TextView) {
            if (connection != null && editorInfo.hintText == null) {
                var editorViewAncestor: ViewParent? = textView.parent
                while (editorViewAncestor is View) {
                    editorViewAncestor = editorViewAncestor.parent
                }
            }
        }

        @JvmStatic
        fun t(composer: Composer?): Resources {
            val composerImpl = composer as Composer
            composerImpl.k(AndroidCompositionLocals_androidKt.a)
            // The Resources come from the Context read from AndroidCompositionLocals_androidKt.b,
            // so the cast fails if that value is not a Context.
            return (composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context).resources
        }

        /**
         * Holds the mViewFlags field once v finds it, and stays null if the lookup failed.
         */
        @JvmField
        var b: Field? = null

        /**
         * Set by the first call to v, whether or not the lookup succeeded, so that the lookup
         * never repeats.
         */
        @JvmField
        var c = false

        /**
         * Starts true and is cleared for good by j or u on the first NoSuchMethodError.
         */
        @JvmField
        var a_4 = true

        @JvmField
        var d: androidx.compose.ui.graphics.vector.ImageVector? = null
    }
}
