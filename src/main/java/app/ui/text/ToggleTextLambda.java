/*
 * Captures the arguments of a ReceiveRoutes.BodyText call and runs that call again whenever invoke
 * receives a Composer, returning Unit. The constructor stores the text, line limit, alignment,
 * colour, wrap setting and modifier, and invoke forwards them in that same order.
 */
package app.ui.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.TextAlign;

import app.ui.common.ReceiveRoutes;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleTextLambda implements Function2 {
    public final String text;
    public final int maxLines;
    public final TextAlign style;
    public final long color;
    public final boolean softWrap;
    public final Modifier modifier;
    public final int changed;
    public final int changed2;

    public ToggleTextLambda(String text, int maxLines, TextAlign style, long color, boolean softWrap, Modifier modifier, int changed, int changed2) {
        this.text = text;
        this.maxLines = maxLines;
        this.style = style;
        this.color = color;
        this.softWrap = softWrap;
        this.modifier = modifier;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags argument is b_2.x of changed with its lowest bit forced on, so 0 becomes 1,
        // and changed2 is passed separately as the final argument.
        int changedFlags = b_2.x(this.changed | 1);
        Modifier modifier = this.modifier;
        int changed2 = this.changed2;
        ReceiveRoutes.BodyText(this.text, this.maxLines, this.style, this.color, this.softWrap, modifier, composer, changedFlags, changed2);
        return Unit.INSTANCE;
    }
}
