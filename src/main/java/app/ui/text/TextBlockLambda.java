/*
 * Lets one Function2 type replay either ReceiveRoutes.SectionText or ImportEffect.IconText, chosen
 * by the constructor that built it. Fields are typed loosely so both argument sets can share them,
 * and invoke casts text and style back to the types its branch needs. Because kind is fixed by the
 * constructor and every field is final, the casts in invoke match what was stored.
 */
package app.ui.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.style.TextAlign;

import app.menu.ActionFailureState;
import app.ui.common.ReceiveRoutes;
import app.ui3.ImportEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextBlockLambda implements Function2 {
    // Selects which composable invoke() restarts
    public final int kind;
    /**
     * Holds an AnnotatedString for kind 0 and an ActionFailureState for kind 1; style likewise holds a TextAlign or
     * a String.
     */
    public final Object text;
    public final Modifier modifier;
    public final Object style;
    /**
     * A long forwarded in the fourth position of either target call.
     */
    public final long size;
    public final int changed;
    public final int changed2;

    public TextBlockLambda(AnnotatedString text, int changed, TextAlign style, long size, Modifier modifier, int flags, int changed2) {
        this.kind = 0;
        this.text = text;
        this.changed = changed;
        this.style = style;
        this.size = size;
        this.modifier = modifier;
        this.changed2 = changed2;
    }

    public TextBlockLambda(ActionFailureState state, Modifier modifier, String style, long size, int changed, int changed2) {
        this.kind = 1;
        this.text = state;
        this.modifier = modifier;
        this.style = style;
        this.size = size;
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
                // Kind 0 builds its flags from the constant 1, hands changed to SectionText as a
                // plain second argument, and passes changed2 last.
                int changedFlags = b_2.x(1);
                AnnotatedString annotatedText = (AnnotatedString) this.text;
                Modifier modifier = this.modifier;
                int changed2 = this.changed2;
                ReceiveRoutes.SectionText(annotatedText, this.changed, (TextAlign) this.style, this.size, modifier, composer, changedFlags, changed2);
                return Unit.INSTANCE;
            default:
                // Kind 1 instead ORs 1 into changed for the flags, so a stored 2 yields 3 before
                // it reaches b_2.x.
                int changedFlags2 = b_2.x(this.changed | 1);
                long size = this.size;
                int changed22 = this.changed2;
                ImportEffect.IconText((ActionFailureState) this.text, this.modifier, (String) this.style, size, composer, changedFlags2, changed22);
                return Unit.INSTANCE;
        }
    }
}
