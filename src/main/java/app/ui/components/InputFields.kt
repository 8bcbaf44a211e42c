/*
 * Draws a titled text field by handing its settings to O1_2.a, after computing per-argument flags
 * and filling in defaults. changed and changed1 hold a three-bit slot per argument. An unset slot
 * is filled from a composer check, and a set defaults bit forces both flag bits on. If the flags
 * show nothing changed and x() is true, only N() runs; otherwise defaults replace passed values,
 * error state follows supportingText, and title, placeholder, supporting text and trailing icon
 * become lambdas. A restart lambda is then stored on the scope from r().
 */
package app.ui.components

import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.d
import androidx.compose.foundation.text.e
import androidx.compose.material3.A_2
import androidx.compose.material3.N1_2
import androidx.compose.material3.O1_2
import androidx.compose.material3.o1_2
import androidx.compose.material3.q1_2
import androidx.compose.material3.y_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.b_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.r_2
import androidx.compose.ui.o_2
import androidx.compose.ui.text.input.H_2
import androidx.compose.ui.text.input.VisualTransformation
import app.sku.ui.TrailingIconContent
import com.mitenex.lightbox.ui.standard.TextLambda
import fields.TitleLabel
import androidx.compose.runtime.*

/**
 * Text input fields.
 */
object InputFields {
    /**
     * Text field with a title label. A non-null [supportingText] marks the field as in error and,
     * when not empty, is shown below it. Set bits of [defaults] select the default value of the
     * matching argument.
     */
    @JvmStatic
    fun InputField(
        title: String,
        value: String,
        onValueChange: Function1<*, *>,
        supportingText: String?,
        enabled: Boolean,
        suffix: String?,
        placeholder: String?,
        singleLine: Boolean,
        trailingIcon: ComposableLambda?,
        visualTransformation: VisualTransformation?,
        modifier: Modifier?,
        keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        val composerImpl = composer as Composer
        composerImpl.V(799439097)
        // Slots step by three bits: title uses mask 6, value 0x30, onValueChange 0x180, and so on.
        // An unset slot gets the high option when the check returns true and the low one
        // otherwise. Example: changed 0 with g(title) true gives dirty 4.
        var dirty = if ((changed and 6) == 0) (if (composerImpl.g(title)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.g(value)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.i(onValueChange)) 256 else 128)
        }
        // Bit 8 of defaults belongs to supportingText. When it is set, both slot bits (0xc00) are
        // forced on, because the value used will be the fixed null default, not what was passed.
        val supportingTextDefault = defaults and 8
        var supportingTextArg = supportingText
        if (supportingTextDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.g(supportingText)) 2048 else 1024)
        }
        // The pattern repeats: enabled pairs defaults bit 0x10 with slot 0x6000, suffix 0x20 with
        // 0x30000, placeholder 0x40 with 0x180000, and singleLine 0x80 with 0xc00000. The Booleans
        // are checked with h() instead of g().
        val enabledDefault = defaults and 0x10
        var enabledArg = enabled
        if (enabledDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.h(enabled)) 16384 else 8192)
        }
        val suffixDefault = defaults and 0x20
        var suffixArg = suffix
        if (suffixDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composerImpl.g(suffix)) 131072 else 65536)
        }
        val placeholderDefault = defaults and 0x40
        var placeholderArg = placeholder
        if (placeholderDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composerImpl.g(placeholder)) 1048576 else 524288)
        }
        val singleLineDefault = defaults and 0x80
        var singleLineArg = singleLine
        if (singleLineDefault != 0) {
            dirty = dirty or 0xc00000
        } else if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composerImpl.h(singleLine)) 8388608 else 4194304)
        }
        // Argument slots 8 and 9 are marked as static.
        val dirtyAll = dirty or 0x36000000
        // trailingIcon uses defaults bit 0x400 and the first slot (mask 6) of dirty1; defaults
        // bits 0x100 and 0x200 are never read here.
        val trailingIconDefault = defaults and 0x400
        var trailingIconArg = trailingIcon
        var dirty1 = if (trailingIconDefault != 0) {
            changed1 or 6
        } else if ((changed1 and 6) == 0) {
            changed1 or (if (composerImpl.i(trailingIcon)) 4 else 2)
        } else {
            changed1
        }
        val transformationDefault = defaults and 0x800
        if (transformationDefault != 0) {
            dirty1 = dirty1 or 0x30
        } else if ((changed1 and 0x30) == 0) {
            dirty1 = dirty1 or (if (composerImpl.g(visualTransformation)) 32 else 16)
        }
        val modifierDefault = defaults and 0x1000
        if (modifierDefault != 0) {
            dirty1 = dirty1 or 0x180
        } else if ((changed1 and 0x180) == 0) {
            // The check is negated here, yet the result matches the other slots: g(modifier) false
            // gives 128 and true gives 256.
            dirty1 = dirty1 or (if (!composerImpl.g(modifier)) 128 else 256)
        }
        val optionsDefault = defaults and 0x2000
        if (optionsDefault != 0) {
            dirty1 = dirty1 or 0xc00
        } else if ((changed1 and 0xc00) == 0) {
            dirty1 = dirty1 or (if (composerImpl.g(keyboardOptions)) 2048 else 1024)
        }
        val actionsDefault = defaults and 0x4000
        if (actionsDefault != 0) {
            dirty1 = dirty1 or 0x6000
        } else if ((changed1 and 0x6000) == 0) {
            dirty1 = dirty1 or (if (composerImpl.g(keyboardActions)) 16384 else 8192)
        }
        val transformationArg: VisualTransformation?
        val actionsArg: KeyboardActions?
        val modifierArg: Modifier?
        val optionsArg: KeyboardOptions?
        if ((dirtyAll and 0x12492493) == 306783378 && (dirty1 and 0x2493) == 9362 && composerImpl.x()) {
            // The four nullable objects keep their passed values so the restart lambda resends
            // them; the other ...Arg variables already hold the passed values.
            composerImpl.N()
            transformationArg = visualTransformation
            actionsArg = keyboardActions
            modifierArg = modifier
            optionsArg = keyboardOptions
        } else {
            // Defaults: supportingText, suffix, placeholder and trailingIcon become null, and
            // enabled and singleLine become true.
            if (supportingTextDefault != 0) {
                supportingTextArg = null
            }
            if (enabledDefault != 0) {
                enabledArg = true
            }
            if (suffixDefault != 0) {
                suffixArg = null
            }
            if (placeholderDefault != 0) {
                placeholderArg = null
            }
            if (singleLineDefault != 0) {
                singleLineArg = true
            }
            if (trailingIconDefault != 0) {
                trailingIconArg = null
            }
            // The other four defaults are fixed objects: H_2.a, o0_2.c(o_2.a, 1.0f),
            // KeyboardOptions.e and KeyboardActions.d.
            transformationArg = if (transformationDefault != 0) H_2.a else visualTransformation
            modifierArg = if (modifierDefault != 0) o0_2.c(o_2.a, 1.0f) else modifier
            optionsArg = if (optionsDefault != 0) KeyboardOptions.e else keyboardOptions
            actionsArg = if (actionsDefault != 0) KeyboardActions.d else keyboardActions
            // Error depends only on null, so an empty supportingText still marks an error but
            // shows no text, because supportingLambda also requires a non-zero length.
            val isError = supportingTextArg != null
            val titleColor: Long
            // The title colour is scheme field w in error and q otherwise. Each branch has its own
            // T/p(false) pair with a distinct key.
            if (isError) {
                composerImpl.T(497217946)
                titleColor = (composerImpl.k(A_2.a) as y_2).w
                composerImpl.p(false)
            } else {
                composerImpl.T(497270646)
                titleColor = (composerImpl.k(A_2.a) as y_2).q
                composerImpl.p(false)
            }
            composerImpl.T(-538143284)
            // A lambda is made when an icon is passed or when in error; TrailingIconContent gets
            // both values, so an error with no icon still yields one.
            val decoratedTrailingIcon = if (trailingIconArg == null && !isError) {
                null
            } else {
                b_2.e(1374361551, TrailingIconContent(isError, trailingIconArg, 1), composerImpl)
            }
            composerImpl.p(false)
            composerImpl.T(-538128780)
            // An empty placeholder is treated the same as null and produces no lambda.
            val placeholderLambda = if (placeholderArg != null && placeholderArg.length != 0) {
                b_2.e(1718759941, TextLambda(placeholderArg, 7), composerImpl)
            } else {
                null
            }
            composerImpl.p(false)
            val supportingLambda: ComposableLambda?
            if (supportingTextArg != null && supportingTextArg.length != 0) {
                // Both branches keep a matching T/p(false) pair with distinct keys, even though
                // the empty branch draws nothing.
                composerImpl.T(498576645)
                supportingLambda = b_2.e(107483256, TextLambda(supportingTextArg, 8), composerImpl)
                composerImpl.p(false)
            } else {
                composerImpl.T(498395543)
                composerImpl.p(false)
                supportingLambda = null
            }
            // The shape is field b of the value read for q1_2.a. In N1_2.d, the fourth to sixth
            // colour arguments are all scheme field p, four arguments get r_2.f, and the final Int
            // is a fixed mask.
            val shape = (composerImpl.k(q1_2.a) as o1_2).b
            val colorScheme = A_2.a
            val fieldColor = (composerImpl.k(colorScheme) as y_2).p
            val fieldColor1 = (composerImpl.k(colorScheme) as y_2).p
            val clear = r_2.f
            val colors = N1_2.d(
                0L, 0L, 0L, fieldColor, fieldColor1, (composerImpl.k(colorScheme) as y_2).p, 0L, null,
                clear, clear, clear, clear, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composerImpl, 2147452751
            )
            // The label combines the title, the colour chosen above and suffixArg.
            val label = b_2.e(1703943381, TitleLabel(title, titleColor, suffixArg), composerImpl)
            // Shifting dirtyAll right by 3 moves each slot down one position. value's 0x30 becomes
            // 0x6 inside mask 0xe, and onValueChange's 0x180 becomes 0x30 inside 0x70, matching
            // their first and second places in the call.
            val shifted = dirtyAll shr 3
            val shifted1 = dirty1 shl 6
            O1_2.a(
                value, onValueChange, modifierArg, enabledArg, false, null, label, placeholderLambda, null,
                decoratedTrailingIcon, null, null, supportingLambda, isError, transformationArg, optionsArg,
                actionsArg, singleLineArg, 0, 0, null, shape, colors, composerImpl,
                (shifted and 0xe) or 0x180000 or (shifted and 0x70) or (dirty1 and 0x380) or
                    (shifted and 0x1c00) or (shifted and 0xe000000),
                (shifted1 and 0x380000) or (((dirty1 shl 9) and 0xe000) or (0x70000 and shifted1)) or
                    (0x1c00000 and dirtyAll),
                0, 1838128
            )
        }
        // The restart lambda is stored even after a skip. It passes changed or 1, which sets bit 0
        // so the skip test fails on that call, and it passes defaults unchanged, so the defaults
        // are applied again.
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = { restartComposer: Composer, _: Int ->
                InputField(
                    title, value, onValueChange, supportingTextArg, enabledArg, suffixArg, placeholderArg,
                    singleLineArg, trailingIconArg, transformationArg, modifierArg, optionsArg, actionsArg,
                    restartComposer, changed or 1, changed1, defaults
                )
            }
        }
    }

    /** The same titled field under the name the edit-list rename dialog (ComposeBlock kind 6) calls it by. */
    @JvmStatic
    fun textField(
        title: String,
        value: String,
        onValueChange: Function1<*, *>,
        supportingText: String?,
        enabled: Boolean,
        suffix: String?,
        placeholder: String?,
        singleLine: Boolean,
        trailingIcon: ComposableLambda?,
        visualTransformation: VisualTransformation?,
        modifier: Modifier?,
        keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) = InputField(title, value, onValueChange, supportingText, enabled, suffix, placeholder, singleLine, trailingIcon,
        visualTransformation, modifier, keyboardOptions, keyboardActions, composer, changed, changed1, defaults)
}
