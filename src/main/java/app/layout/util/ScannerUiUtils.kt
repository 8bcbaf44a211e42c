/*
 * Collects static helpers: logging wrappers around android.util.Log, a capture-callback list
 * builder, float-to-int bounds rounding, a check for required navigation arguments, and two
 * composable functions written directly against the Composer. Every logging helper routes through
 * isLoggable, which reads the shared mutable logLevel. Each composable first builds a changed-bit
 * mask from its parameters. It then either skips its body or emits nested layout nodes in a fixed
 * order. Last, it stores an object that captures its inputs.
 */
package app.layout.util

import android.util.Log
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.k0_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.material3.A_2
import androidx.compose.material3.y_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.o_2
import app.actions.TextFieldLambda
import app.helpers.ValueHelpers
import app.ui.common.ViewDragCallback
import app.ui.theme.AppDimens
import app.ui.theme.currentExtendedColors
import app.ui.unit.IntBounds
import app.ui.util.Preconditions2
import app.ui3.CaptureCallbackWrapper
import camera.CaptureCallbackAdapter
import com.garbenia.scanner.features.addproduct.ui.input.AddProductInputBlockLambda
import geometry.FloatBounds
import image.Optional2
import navigation.Argument

object ScannerUiUtils {
    /**
     * Passes when logLevel is at or below the requested level. Only when logLevel is above it does
     * the short-circuit fall through to Log.isLoggable for the tag. With logLevel 3, requests at
     * 3, 5 and 6 all pass without asking the platform. With logLevel 6, the debug (3) and warning
     * (5) helpers depend on the tag's platform setting.
     */
    @JvmStatic
    fun isLoggable(level: Int, tag: String) = logLevel <= level || Log.isLoggable(tag, level)

    /**
     * Threshold compared against the Log priority constants (3 is Log.DEBUG). It is read on every
     * call, so an assignment affects the next call from any helper here.
     */
    @JvmField
    var logLevel = 3

    /**
     * Priority 3 is the lowest level these helpers use, so debug output is the first to depend on
     * the platform setting once logLevel is raised.
     */
    @JvmStatic
    fun logDebug(tag: String, message: String) {
        if (isLoggable(3, tag)) {
            Log.d(tag, message)
        }
    }

    /**
     * Uses priority 5 (Log.WARN). The message is dropped without any signal when isLoggable
     * returns false.
     */
    @JvmStatic
    fun logWarning(tag: String, message: String) {
        if (isLoggable(5, tag)) {
            Log.w(tag, message)
        }
    }

    /**
     * Uses priority 6 (Log.ERROR), the highest level checked here, so it passes whenever logLevel
     * is 6 or lower.
     */
    @JvmStatic
    fun logError(tag: String, message: String) {
        if (isLoggable(6, tag)) {
            Log.e(tag, message)
        }
    }

    /**
     * Same gate as logWarning. The throwable, null included, is handed to Log.w as received.
     */
    @JvmStatic
    fun logWarningWithCause(tag: String, message: String, throwable: Throwable?) {
        if (isLoggable(5, tag)) {
            Log.w(tag, message, throwable)
        }
    }

    @JvmStatic
    fun logErrorWithCause(tag: String, message: String, throwable: Throwable?) {
        if (isLoggable(6, tag)) {
            Log.e(tag, message, throwable)
        }
    }

    /**
     * Appends at most one entry per call and never removes any. A CaptureCallbackWrapper
     * contributes the object it wraps, so wrappers are unwrapped rather than nested. Any other
     * value, null included, goes in wrapped in a new CaptureCallbackAdapter. An instance of k_2
     * throws NullPointerException before list is touched.
     */
    @JvmStatic
    fun addCaptureCallback(callback: androidx.camera.core.impl.j?, list: ArrayList<Any?>) {
        when (callback) {
            is androidx.camera.core.impl.k_2 -> throw NullPointerException()
            is CaptureCallbackWrapper -> list.add(callback.wrapped)
            else -> list.add(CaptureCallbackAdapter(callback))
        }
    }

    /**
     * Each edge is rounded on its own with Math.round, which rounds halves toward positive
     * infinity: an edge of 2.5 gives 3 and an edge of -2.5 gives -2. Edges are not reordered, so a
     * box whose left exceeds its right stays that way.
     */
    @JvmStatic
    fun roundToIntBounds(bounds: FloatBounds): IntBounds {
        val left: Int = Math.round(bounds.left)
        val top: Int = Math.round(bounds.top)
        return IntBounds(
            left,
            top,
            Math.round(bounds.right),
            Math.round(bounds.bottom)
        )
    }

    /**
     * Returns the keys of required arguments for which isArgumentMissing returns true, in the
     * map's iteration order. The predicate is never called for nullable or defaulted arguments. An
     * empty map yields an empty list. Every value must be non-null, since the !! throws on a null
     * entry. Example: {a: required, b: nullable, c: required} with a predicate true only for c
     * gives [c].
     */
    @JvmStatic
    fun findMissingArguments(map: Map<String, Argument?>, isArgumentMissing: Function1<String, Boolean>): ArrayList<String> {
        // Only arguments that are neither nullable nor defaulted are required
        val linkedHashMap = LinkedHashMap<String, Argument?>()
        for (entry in map.entries) {
            val argument = entry.value
            if (!argument!!.isNullable && !argument.hasDefaultValue) {
                linkedHashMap[entry.key] = entry.value
            }
        }
        // The LinkedHashMap keeps insertion order, so the result follows the order in which the
        // input map was iterated.
        val keys = linkedHashMap.keys
        val arrayList = ArrayList<String>()
        for (key in keys) {
            if (isArgumentMissing.invoke(key)) arrayList.add(key)
        }
        return arrayList
    }

    /**
     * Lays out, in order: an optional thumbnail of imageUrl, then a weighted column holding a row
     * of name and supportingContent with icon after that row, then the optional iconOffset block
     * and an optional trailing painter. name and imageUrl have no default. Bits 1, 8, 16, 32, 64
     * and 128 of defaults select the defaults for modifier, showImage (true), showTrailingIcon
     * (false) and the three lambdas (null).
     */
    @JvmStatic
    fun IconTextItem(
        modifier: Modifier?,
        name: String,
        imageUrl: String?,
        showImage: Boolean,
        showTrailingIcon: Boolean,
        icon: androidx.compose.runtime.internal.ComposableLambda?,
        iconOffset: androidx.compose.runtime.internal.ComposableLambda?,
        supportingContent: androidx.compose.runtime.internal.ComposableLambda?,
        composer: Composer?,
        changed: Int,
        defaults: Int
    ) {
        var modifier = modifier
        var showImage = showImage
        var showTrailingIcon = showTrailingIcon
        var icon = icon
        var iconOffset = iconOffset
        var supportingContent = supportingContent
        val composerImpl = composer as ComposerImpl
        composerImpl.V(1268444235)
        // Change flags for each parameter, used to decide whether recomposition can be skipped
        var dirty = if ((defaults and 1) != 0) changed or 6 else if ((changed and 6) == 0) (if (composerImpl.g(modifier)) 4 else 2) or changed else changed
        // Each parameter owns a two-bit slot. If the caller has not already set that slot, it gets
        // the higher bit when composerImpl.g returns true and the lower bit otherwise. name uses
        // 16/32 and imageUrl uses 128/256.
        if ((changed and 48) == 0) {
            dirty = dirty or if (composerImpl.g(name)) 32 else 16
        }
        if ((changed and 384) == 0) {
            dirty = dirty or if (composerImpl.g(imageUrl)) 256 else 128
        }
        // A defaulted parameter sets both bits of its slot (3072 here). Its masked value then
        // shows the lower bit, so it never prevents skipping.
        if ((defaults and 8) != 0) {
            dirty = dirty or 3072
        } else if ((changed and 3072) == 0) {
            dirty = if (composerImpl.h(showImage)) dirty or 2048 else dirty or 1024
        }
        if ((defaults and 16) != 0) {
            dirty = dirty or 24576
        } else if ((changed and 24576) == 0) {
            dirty = if (composerImpl.h(showTrailingIcon)) dirty or 16384 else dirty or 8192
        }
        if ((defaults and 32) != 0) {
            dirty = dirty or 196608
        } else if ((196608 and changed) == 0) {
            dirty = if (composerImpl.i(icon)) dirty or 131072 else dirty or 65536
        }
        if ((defaults and 64) != 0) {
            dirty = dirty or 1572864
        } else if ((changed and 1572864) == 0) {
            dirty = if (composerImpl.i(iconOffset)) dirty or 1048576 else dirty or 524288
        }
        if ((defaults and 128) != 0) {
            dirty = dirty or 12582912
        } else if ((changed and 12582912) == 0) {
            dirty = if (composerImpl.i(supportingContent)) dirty or 8388608 else dirty or 4194304
        }
        // The mask keeps bit 1 plus the lower bit of each of the eight slots: 2, 16, 128, 1024,
        // 8192, 65536, 524288 and 4194304 sum to 4793490. The body is skipped only when exactly
        // that pattern is present and composerImpl.x() returns true. Example: name flagged with 32
        // leaves bit 16 clear, so the masked value drops to 4793474 and the item is drawn again.
        if ((dirty and 4793491) != 4793490 || !composerImpl.x()) {
            val companion = o_2.a
            // Defaults are applied only in the drawing branch. On the skip path the parameters
            // stay as received, and that is what the final captured object holds.
            if ((defaults and 1) != 0) {
                modifier = companion
            }
            if ((defaults and 8) != 0) {
                showImage = true
            }
            if ((defaults and 16) != 0) {
                showTrailingIcon = false
            }
            if ((defaults and 32) != 0) {
                icon = null
            }
            if ((defaults and 64) != 0) {
                iconOffset = null
            }
            if ((defaults and 128) != 0) {
                supportingContent = null
            }
            val rowVerticalAlignment = androidx.compose.ui.d_2.k
            val rowMeasurePolicy = k0_2.a(androidx.compose.foundation.layout.h_2.a, rowVerticalAlignment, composerImpl, 48)
            val rowHash = composerImpl.P
            val rowScope = composerImpl.m()
            val rowModifier = androidx.compose.ui.a_2.c(composerImpl, modifier)
            val rowLayoutNodeInit = androidx.compose.ui.node.g_2.b
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(rowLayoutNodeInit)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.b_2.t(composerImpl, rowMeasurePolicy, androidx.compose.ui.node.g_2.f)
            androidx.compose.runtime.b_2.t(composerImpl, rowScope, androidx.compose.ui.node.g_2.e)
            val rowId = androidx.compose.ui.node.g_2.g
            if (composerImpl.O || composerImpl.H() != rowHash) {
                ValueHelpers.emitKeyedGroup(rowHash, composerImpl, rowHash, rowId)
            }
            val rowToLayoutChain = androidx.compose.ui.node.g_2.d
            androidx.compose.runtime.b_2.t(composerImpl, rowModifier, rowToLayoutChain)
            composerImpl.T(-1716962082)
            // imageUrl's slot is shifted down by 6, so its 128/256 flags become 2/4 in the
            // thumbnail's first slot, with 48 added.
            if (showImage) {
                Optional2.Thumbnail(((dirty shr 6) and 14) or 48, composerImpl, o0_2.m(companion, 44.0f), imageUrl)
            }
            composerImpl.p(false)
            val columnArrangement = androidx.compose.foundation.layout.h_2.e
            val contentPadding = AppDimens.contentPadding
            val columnPaddedModifier = androidx.compose.foundation.layout.b_2.t(companion, contentPadding, 0.0f, 0.0f, 0.0f, 14)
            if (!(1.0f > 0.0)) {
                Preconditions2.reportInvalidArgument("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill set lets this column take the row width left over after the
            // thumbnail and the trailing blocks.
            val columnWeightedModifier = columnPaddedModifier.j(LayoutWeightElement(1.0f.coerceAtMost(java.lang.Float.MAX_VALUE), true))
            val columnMeasurePolicy = q_2.a(columnArrangement, androidx.compose.ui.d_2.m, composerImpl, 6)
            val columnHash = composerImpl.P
            val columnScope = composerImpl.m()
            val columnModifier = androidx.compose.ui.a_2.c(composerImpl, columnWeightedModifier)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(rowLayoutNodeInit)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.b_2.t(composerImpl, columnMeasurePolicy, androidx.compose.ui.node.g_2.f)
            androidx.compose.runtime.b_2.t(composerImpl, columnScope, androidx.compose.ui.node.g_2.e)
            if (composerImpl.O || composerImpl.H() != columnHash) {
                ValueHelpers.emitKeyedGroup(columnHash, composerImpl, columnHash, rowId)
            }
            androidx.compose.runtime.b_2.t(composerImpl, columnModifier, rowToLayoutChain)
            val rowArrangement = AppDimens.itemSpacing
            val titleRowMeasurePolicy = k0_2.a(androidx.compose.foundation.layout.h_2.g(rowArrangement), rowVerticalAlignment, composerImpl, 48)
            val titleRowHash = composerImpl.P
            val titleRowScope = composerImpl.m()
            val titleRowModifier = androidx.compose.ui.a_2.c(composerImpl, companion)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(rowLayoutNodeInit)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.b_2.t(composerImpl, titleRowMeasurePolicy, androidx.compose.ui.node.g_2.f)
            androidx.compose.runtime.b_2.t(composerImpl, titleRowScope, androidx.compose.ui.node.g_2.e)
            if (composerImpl.O || composerImpl.H() != titleRowHash) {
                ValueHelpers.emitKeyedGroup(titleRowHash, composerImpl, titleRowHash, rowId)
            }
            androidx.compose.runtime.b_2.t(composerImpl, titleRowModifier, rowToLayoutChain)
            // name's slot is shifted down by 3, so its 16/32 flag becomes 2/4 for BodyText's first
            // parameter, combined with 24576.
            ViewDragCallback.BodyText(
                name,
                0,
                null,
                0L,
                false,
                null,
                composerImpl,
                ((dirty shr 3) and 14) or 24576,
                46
            )
            // Each optional piece sits between a T(key) call and p(false), and both calls run
            // whether or not the branch is taken. The sequence of composer calls therefore has the
            // same shape whether supportingContent is null or not.
            composerImpl.T(1252338105)
            if (supportingContent != null) {
                supportingContent.invoke(composerImpl, 0)
            }
            composerImpl.p(false)
            composerImpl.p(true)
            // This comes after the title row's calls have ended with p(true), so icon is emitted
            // inside the column, after that row.
            composerImpl.T(-112947246)
            if (icon != null) {
                androidx.compose.foundation.layout.b_2.e(composerImpl, o0_2.e(companion, rowArrangement))
                icon.invoke(composerImpl, 0)
            }
            composerImpl.p(false)
            composerImpl.p(true)
            composerImpl.T(-1716933660)
            // iconOffset gets two nested layout nodes of its own, each set up the same way as the
            // outer row. The two p(true) calls inside this branch end them, so the p(false) that
            // follows still runs on both paths.
            if (iconOffset != null) {
                val trailingMeasurePolicy = q_2.a(androidx.compose.foundation.layout.h_2.c, androidx.compose.ui.d_2.o, composerImpl, 54)
                val trailingHash = composerImpl.P
                val trailingScope = composerImpl.m()
                val trailingModifier = androidx.compose.ui.a_2.c(composerImpl, androidx.compose.foundation.layout.b_2.t(companion, 0.0f, 0.0f, contentPadding, 0.0f, 11))
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(rowLayoutNodeInit)
                } else {
                    composerImpl.h0()
                }
                androidx.compose.runtime.b_2.t(composerImpl, trailingMeasurePolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.b_2.t(composerImpl, trailingScope, androidx.compose.ui.node.g_2.e)
                if (composerImpl.O || composerImpl.H() != trailingHash) {
                    ValueHelpers.emitKeyedGroup(trailingHash, composerImpl, trailingHash, rowId)
                }
                androidx.compose.runtime.b_2.t(composerImpl, trailingModifier, rowToLayoutChain)
                val trailingRowMeasurePolicy = k0_2.a(androidx.compose.foundation.layout.h_2.g(rowArrangement), rowVerticalAlignment, composerImpl, 48)
                val trailingRowHash = composerImpl.P
                val trailingRowScope = composerImpl.m()
                val trailingRowModifier = androidx.compose.ui.a_2.c(composerImpl, companion)
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(rowLayoutNodeInit)
                } else {
                    composerImpl.h0()
                }
                androidx.compose.runtime.b_2.t(composerImpl, trailingRowMeasurePolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.b_2.t(composerImpl, trailingRowScope, androidx.compose.ui.node.g_2.e)
                if (composerImpl.O || composerImpl.H() != trailingRowHash) {
                    ValueHelpers.emitKeyedGroup(trailingRowHash, composerImpl, trailingRowHash, rowId)
                }
                androidx.compose.runtime.b_2.t(composerImpl, trailingRowModifier, rowToLayoutChain)
                iconOffset.invoke(composerImpl, 0)
                composerImpl.p(true)
                composerImpl.p(true)
            }
            composerImpl.p(false)
            composerImpl.T(-1716917496)
            // Uses the same resource id as HardwareSocketCard's painter, here with an empty
            // content description string and a padded modifier.
            if (showTrailingIcon) {
                val painter = androidx.datastore.preferences.a_2.B(2131230914, 6, composerImpl)
                val tint = (composerImpl.k(A_2.a) as y_2).q
                androidx.compose.material3.l0_2.a(
                    painter,
                    "",
                    androidx.compose.foundation.layout.b_2.t(companion, 0.0f, 0.0f, contentPadding, 0.0f, 11),
                    tint,
                    composerImpl,
                    48,
                    0
                )
            }
            composerImpl.p(false)
            composerImpl.p(true)
        } else {
            // Skip path: nothing is emitted again, and the default values are not resolved.
            composerImpl.N()
        }
        // Stores the parameters as they stand after the branch, plus the caller's original changed
        // and defaults. After drawing, defaulted values are stored already resolved. After a skip,
        // they are stored as received. Nothing is stored when r() returns null.
        composerImpl.r()?.d = TextFieldLambda(modifier, name, imageUrl, showImage, showTrailingIcon, icon, iconOffset, supportingContent, changed, defaults)
    }

    /**
     * Emits a row whose modifier chain is built from onClick and AppDimens.cardPadding. Inside it
     * sit a block with two fixed texts and then a painter tinted from currentExtendedColors. Only
     * onClick feeds the skip check: its flag goes into the 128/256 slot. The body is skipped only
     * when the masked value equals 146 (128 + 16 + 2) and composerImpl.x() returns true.
     */
    @JvmStatic
    fun HardwareSocketCard(onClick: Function0<Unit>, composer: Composer?, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.V(1798136820)
        // Example: if composerImpl.i(onClick) returns true, bit 256 is set and bit 128 is absent
        // unless changed supplies it. Without bit 128 the masked value cannot be 146, so the card
        // is drawn.
        if ((((if (composerImpl.i(onClick)) 256 else 128) or changed) and 147) != 146 || !composerImpl.x()) {
            val companion = o_2.a
            val clickableModifier = androidx.compose.foundation.l_2.c(o0_2.c(companion, 1.0f), false, null, onClick, 7)
            val cardModifier = androidx.compose.foundation.layout.b_2.p(clickableModifier, AppDimens.cardPadding)
            val rowVerticalAlignment = androidx.compose.ui.d_2.k
            val rowMeasurePolicy = k0_2.a(androidx.compose.foundation.layout.h_2.g, rowVerticalAlignment, composerImpl, 54)
            val rowHash = composerImpl.P
            val rowScope = composerImpl.m()
            val rowModifier = androidx.compose.ui.a_2.c(composerImpl, cardModifier)
            val rowLayoutNodeInit = androidx.compose.ui.node.g_2.b
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(rowLayoutNodeInit)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.b_2.t(composerImpl, rowMeasurePolicy, androidx.compose.ui.node.g_2.f)
            androidx.compose.runtime.b_2.t(composerImpl, rowScope, androidx.compose.ui.node.g_2.e)
            val rowId = androidx.compose.ui.node.g_2.g
            if (composerImpl.O || composerImpl.H() != rowHash) {
                ValueHelpers.emitKeyedGroup(rowHash, composerImpl, rowHash, rowId)
            }
            val rowToLayoutChain = androidx.compose.ui.node.g_2.d
            androidx.compose.runtime.b_2.t(composerImpl, rowModifier, rowToLayoutChain)
            val columnArrangement = androidx.compose.foundation.layout.h_2.g(AppDimens.contentPadding)
            val columnSizeModifier = androidx.compose.foundation.layout.b_2.y(companion, IntrinsicSize.Max)
            val columnMeasurePolicy = q_2.a(columnArrangement, androidx.compose.ui.d_2.m, composerImpl, 0)
            val columnHash = composerImpl.P
            val columnScope = composerImpl.m()
            val columnModifier = androidx.compose.ui.a_2.c(composerImpl, columnSizeModifier)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(rowLayoutNodeInit)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.b_2.t(composerImpl, columnMeasurePolicy, androidx.compose.ui.node.g_2.f)
            androidx.compose.runtime.b_2.t(composerImpl, columnScope, androidx.compose.ui.node.g_2.e)
            if (composerImpl.O || composerImpl.H() != columnHash) {
                ValueHelpers.emitKeyedGroup(columnHash, composerImpl, columnHash, rowId)
            }
            androidx.compose.runtime.b_2.t(composerImpl, columnModifier, rowToLayoutChain)
            ViewDragCallback.SubtitleText(
                "Hardware Socket scanners",
                0,
                0L,
                null,
                composerImpl,
                6,
                14
            )
            ViewDragCallback.BodyText(
                "View and manage Socket devices",
                0,
                null,
                0L,
                false,
                null,
                composerImpl,
                24582,
                46
            )
            composerImpl.p(true)
            // The painter lookup sits between T and p(false) with no condition, unlike the
            // trailing painter in IconTextItem, which depends on showTrailingIcon.
            composerImpl.T(-1926561968)
            val painter = androidx.datastore.preferences.a_2.B(2131230914, 0, composerImpl)
            composerImpl.p(false)
            androidx.compose.material3.l0_2.a(
                painter,
                null,
                null,
                currentExtendedColors(composerImpl).iconTint,
                composerImpl,
                48,
                4
            )
            composerImpl.p(true)
        } else {
            composerImpl.N()
        }
        // Stores an AddProductInputBlockLambda built from the caller's changed, the constant 2 and
        // onClick, on the skip path as well. Nothing is stored when r() returns null.
        composerImpl.r()?.d = AddProductInputBlockLambda(changed, 2, onClick)
    }
}
