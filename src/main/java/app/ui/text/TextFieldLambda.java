/*
 * Stores one set of text arguments and replays them into ReceiveRoutes.HintText when kind is 0, or
 * into ReceiveRoutes.SmallText for any other kind. Unlike the two-constructor wrappers, kind comes
 * straight from the caller, and both branches read the same fields in the same order.
 */
package app.ui.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;
import androidx.compose.ui.Modifier;

import app.ui.common.ReceiveRoutes;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    // Selects which composable invoke() restarts
    public final int kind;
    public final String text;
    public final int maxLines;
    /**
     * Passed as the third argument to both targets.
     */
    public final long fontSize;
    public final Modifier modifier;
    public final int changed;

    /**
     * Any kind other than 0, including a negative one, selects SmallText.
     */
    public TextFieldLambda(String text, int maxLines, long fontSize, Modifier modifier, int flags, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.maxLines = maxLines;
        this.fontSize = fontSize;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Neither branch mixes a stored value into the flags; both use the constant 1 and
                // forward changed unchanged as the last argument.
                int changedFlags = b_2.x(1);
                Modifier modifier = this.modifier;
                int changed = this.changed;
                ReceiveRoutes.HintText(text, this.maxLines, fontSize, modifier, composer, changedFlags, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags2 = b_2.x(1);
                Modifier modifier2 = this.modifier;
                int changedValue2 = this.changed;
                ReceiveRoutes.SmallText(text, this.maxLines, fontSize, modifier2, composer2, changedFlags2, changedValue2);
                return Unit.INSTANCE;
        }
    }
}
