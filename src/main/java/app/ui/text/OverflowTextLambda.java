/*
 * Stores the arguments of a ReceiveRoutes.StyledTextBase call and makes that call again each time
 * invoke receives a Composer. The two changed values play different roles: the first is folded
 * into the flags argument, while the second is passed through untouched as the last argument.
 */
package app.ui.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import app.ui.common.ReceiveRoutes;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OverflowTextLambda implements Function2 {
    public final String text;
    public final TextStyle paragraph;
    public final int lines;
    public final long color;
    public final int fontSize;
    public final int overflow;
    public final Modifier modifier;
    public final int changed;
    public final int changed2;

    public OverflowTextLambda(String text, TextStyle paragraph, int lines, long color, int fontSize, int overflow, Modifier modifier, int changed, int changed2) {
        this.text = text;
        this.paragraph = paragraph;
        this.lines = lines;
        this.color = color;
        this.fontSize = fontSize;
        this.overflow = overflow;
        this.modifier = modifier;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // OR-ing 1 sets the lowest bit of the stored changed value before it goes to b_2.x, so a
        // stored 6 becomes 7 and a stored 7 stays 7.
        int changedFlags = b_2.x(this.changed | 1);
        Modifier modifier = this.modifier;
        int changed2 = this.changed2;
        ReceiveRoutes.StyledTextBase(this.text, this.paragraph, this.lines, this.color, this.fontSize, this.overflow, modifier, composer, changedFlags, changed2);
        return Unit.INSTANCE;
    }
}
