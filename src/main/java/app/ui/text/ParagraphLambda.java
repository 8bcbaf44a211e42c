/*
 * Wraps one of two ReceiveRoutes text calls, TextWithStyle or MetaText, behind a single Function2
 * so that either can be run again with a new Composer. Text and style are stored as CharSequence
 * and Object so both argument shapes fit the same fields, and invoke casts them back according to
 * kind. The two changed fields swap roles between kinds, so the constructor that was used decides
 * how they are read.
 */
package app.ui.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.style.TextAlign;

import app.ui.common.ReceiveRoutes;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The constructor used fixes kind: 0 stores an AnnotatedString and an TextStyle, 1 stores a String and a TextAlign,
 * matching the casts in invoke.
 */
public final class ParagraphLambda implements Function2 {
    // Selects which composable invoke() restarts
    public final int kind;
    public final CharSequence text;
    public final Object style;
    public final int lines;
    public final long color;
    public final int changed;
    public final Modifier modifier;
    public final int changed2;

    public ParagraphLambda(AnnotatedString text, TextStyle style, int lines, long color, int changed, Modifier modifier, int changed2) {
        this.kind = 0;
        this.text = text;
        this.style = style;
        this.lines = lines;
        this.color = color;
        this.changed = changed;
        this.modifier = modifier;
        this.changed2 = changed2;
    }

    /**
     * The argument order differs from the first constructor: lines comes before style, and
     * modifier comes before changed.
     */
    public ParagraphLambda(String text, int lines, TextAlign style, long color, Modifier modifier, int changed, int changed2) {
        this.kind = 1;
        this.text = text;
        this.lines = lines;
        this.style = style;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                // For kind 0 the flags are built from changed2, and changed is passed as an
                // ordinary argument ahead of the modifier.
                int changedFlags = b_2.x(this.changed2 | 1);
                AnnotatedString annotatedText = (AnnotatedString) this.text;
                TextStyle textStyle = (TextStyle) this.style;
                int changed = this.changed;
                Modifier modifier = this.modifier;
                ReceiveRoutes.TextWithStyle(annotatedText, textStyle, this.lines, this.color, changed, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                // For kind 1 the roles reverse: changed feeds the flags, and changed2 is passed
                // last, after the flags.
                int changedFlags2 = b_2.x(this.changed | 1);
                Modifier modifier2 = this.modifier;
                int changed2 = this.changed2;
                ReceiveRoutes.MetaText((String) this.text, this.lines, (TextAlign) this.style, this.color, modifier2, composer, changedFlags2, changed2);
                return Unit.INSTANCE;
        }
    }
}
