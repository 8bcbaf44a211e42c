/*
 * Records the arguments of a ReceiveRoutes.ValueText call and replays that call with the Composer
 * passed to invoke. The first changed value is combined with 1 to form the flags argument, and the
 * second is forwarded as the final argument.
 */
package app.ui.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import app.ui.common.ReceiveRoutes;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyledParagraphLambda implements Function2 {
    public final String text;
    public final boolean softWrap;
    public final long color;
    /**
     * Holds the Modifier, which goes to ValueText in the fourth position.
     */
    public final Modifier style;
    public final TextStyle paragraph;
    public final int changed;
    public final int changed2;

    public StyledParagraphLambda(String text, boolean softWrap, long color, Modifier style, TextStyle paragraph, int changed, int changed2) {
        this.text = text;
        this.softWrap = softWrap;
        this.color = color;
        this.style = style;
        this.paragraph = paragraph;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Setting bit 0 keeps any bits already in changed, so a stored 0 becomes 1 and a stored 4
        // becomes 5.
        int changedFlags = b_2.x(this.changed | 1);
        TextStyle paragraph = this.paragraph;
        int changed2 = this.changed2;
        ReceiveRoutes.ValueText(this.text, this.softWrap, this.color, this.style, paragraph, composer, changedFlags, changed2);
        return Unit.INSTANCE;
    }
}
