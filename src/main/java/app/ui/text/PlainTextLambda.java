/*
 * Keeps the text, line limit, colour and modifier of a ReceiveRoutes.MutedText call and repeats
 * that call with the Composer handed to invoke, returning Unit.
 */
package app.ui.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;
import androidx.compose.ui.Modifier;

import app.ui.common.ReceiveRoutes;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlainTextLambda implements Function2 {
    public final String text;
    public final int maxLines;
    public final long color;
    /**
     * Although it is named style, this holds the Modifier passed to MutedText.
     */
    public final Modifier style;

    public PlainTextLambda(String text, int maxLines, long color, Modifier style, int flags) {
        this.text = text;
        this.maxLines = maxLines;
        this.color = color;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags value comes from the constant 1 alone, because this class stores no changed
        // value.
        int changedFlags = b_2.x(1);
        long color = this.color;
        Modifier style = this.style;
        ReceiveRoutes.MutedText(this.text, this.maxLines, color, style, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
