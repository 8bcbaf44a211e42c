/*
 * Holds the arguments of one ReceiveRoutes.StyledText call and repeats that call whenever invoke
 * runs with a Composer. The constructor fills every field once, and invoke reads them back in the
 * same order, appends the composer and a flags value, and returns Unit so the object fits the
 * Function2 shape.
 */
package app.ui.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.style.TextAlign;

import app.ui.common.ReceiveRoutes;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnnotatedTextLambda implements Function2 {
    public final AnnotatedString text;
    public final int lines;
    public final TextAlign style;
    public final long color;
    public final boolean softWrap;
    public final Modifier params;

    public AnnotatedTextLambda(AnnotatedString text, int lines, TextAlign style, long color, boolean softWrap, Modifier params, int flags) {
        this.text = text;
        this.lines = lines;
        this.style = style;
        this.color = color;
        this.softWrap = softWrap;
        this.params = params;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The cast on the next line throws unless the second argument is an Integer, and its value
        // is not read otherwise.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come from the constant 1, not from a stored field.
        int changedFlags = b_2.x(1);
        AnnotatedString text = this.text;
        boolean softWrap = this.softWrap;
        Modifier params = this.params;
        ReceiveRoutes.StyledText(text, this.lines, this.style, this.color, softWrap, params, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
