/*
 * Renders either a text field or an icon-text item from a stored modifier, strings, enabled and
 * read-only flags, a content slot and two flag words. Two constructors fix the variant. Variant 0
 * stores trailing and supporting as strings, variant 1 stores them as a_2 values, and invoke casts
 * them back to match. Both branches set bit 0 of changedFlags before passing it through b_2.x,
 * while defaultFlags is passed unchanged as the last argument.
 */
package app.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.layout.util.ScannerUiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import fields.Optional2;

public final class TextFieldLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final boolean readOnly;
    public final androidx.compose.runtime.internal.a_2 content;
    public final int changedFlags;
    public final int defaultFlags;
    /**
     * This field and supporting are typed as Object because their runtime type depends on the
     * variant: a String in variant 0, an a_2 value in variant 1.
     */
    public final Object trailing;
    public final Object supporting;

    /**
     * Fixes variant 0. Title, subtitle, trailing and modifier arrive in the same order in which
     * branch 0 passes them to TextField.
     */
    public TextFieldLambda(String title, String subtitle, String trailing, Modifier modifier, boolean enabled, boolean readOnly,
            androidx.compose.runtime.internal.a_2 content, String supporting, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.trailing = trailing;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.content = content;
        this.supporting = supporting;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes variant 1. The modifier comes first here, matching IconTextItem's parameter order.
     */
    public TextFieldLambda(Modifier modifier, String title, String subtitle, boolean enabled, boolean readOnly,
            androidx.compose.runtime.internal.a_2 content, androidx.compose.runtime.internal.a_2 trailing,
            androidx.compose.runtime.internal.a_2 supporting, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.content = content;
        this.trailing = trailing;
        this.supporting = supporting;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Only the constructors set variant, so it is always 0 or 1, and the default branch serves
        // variant 1.
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    // For example, a changedFlags of 48 becomes 49 before b_2.x, while a
                    // defaultFlags of 4 is forwarded as 4.
                    int updatedFlags = androidx.compose.runtime.b_2.x(changedFlags | 1);
                    String supporting = (String) this.supporting;
                    int defaultFlags = this.defaultFlags;
                    Optional2.TextField(title, subtitle, (String) trailing, modifier, enabled, readOnly,
                            content, supporting, composer, updatedFlags, defaultFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    int updatedFlags = androidx.compose.runtime.b_2.x(changedFlags | 1);
                    androidx.compose.runtime.internal.a_2 supporting = (androidx.compose.runtime.internal.a_2) this.supporting;
                    int defaultFlags = this.defaultFlags;
                    // Trailing is passed between content and supporting, after the two booleans.
                    ScannerUiUtils.IconTextItem(modifier, title, subtitle, enabled, readOnly, content,
                            (androidx.compose.runtime.internal.a_2) this.trailing, supporting, composer, updatedFlags, defaultFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
