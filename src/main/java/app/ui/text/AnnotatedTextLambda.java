package app.ui.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;
import androidx.compose.ui.o_2;
import androidx.compose.ui.text.h_2;
import androidx.compose.ui.text.style.k_2;

import app.ui.common.ReceiveRoutes;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for StyledText; it stores no changed value, so every restart passes the constant
 * 1.
 */
public final class AnnotatedTextLambda implements Function2 {
    public final h_2 text;
    public final int lines;
    public final k_2 style;
    public final long color;
    public final boolean softWrap;
    public final o_2 params;

    public AnnotatedTextLambda(h_2 text, int lines, k_2 style, long color, boolean softWrap, o_2 params, int flags) {
        this.text = text;
        this.lines = lines;
        this.style = style;
        this.color = color;
        this.softWrap = softWrap;
        this.params = params;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only verifies that the second argument is a non-null Integer; the value is discarded.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = b_2.x(1);
        h_2 text = this.text;
        boolean softWrap = this.softWrap;
        o_2 params = this.params;
        ReceiveRoutes.StyledText(text, this.lines, this.style, this.color, softWrap, params, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
