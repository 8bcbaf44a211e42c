/*
 * Keeps the arguments shared by three ReceiveRoutes calls and replays one of them with the
 * Composer given to invoke. Kind 0 leads to TitleText, 1 leads to SubtitleText and every other
 * value leads to BoldText, and all three receive text, level, colour and modifier in the same
 * order. The kind is supplied by the caller rather than fixed by a constructor.
 */
package app.ui.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;
import androidx.compose.ui.Modifier;

import app.ui.common.ReceiveRoutes;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLevelLambda implements Function2 {
    // Selects which composable invoke() restarts
    public final int kind;
    public final String text;
    /**
     * An int forwarded second to whichever target is chosen.
     */
    public final int level;
    public final long color;
    public final Modifier modifier;
    public final int changed;
    public final int changed2;

    public TextLevelLambda(String text, int level, long color, Modifier modifier, int changed, int changed2, int kind) {
        this.kind = kind;
        this.text = text;
        this.level = level;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Each branch computes its flags the same way, from changed with bit 0 set, and
                // passes changed2 last; for a stored changed of 8, the value given to b_2.x is 9.
                int changedFlags = b_2.x(this.changed | 1);
                Modifier modifier = this.modifier;
                int changed2 = this.changed2;
                ReceiveRoutes.TitleText(this.text, this.level, this.color, modifier, composer, changedFlags, changed2);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags2 = b_2.x(this.changed | 1);
                Modifier modifier2 = this.modifier;
                int changed22 = this.changed2;
                ReceiveRoutes.SubtitleText(this.text, this.level, this.color, modifier2, composer2, changedFlags2, changed22);
                return Unit.INSTANCE;
            // Kind values above 1 or below 0 all land here.
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags3 = b_2.x(this.changed | 1);
                Modifier modifier3 = this.modifier;
                int changed23 = this.changed2;
                ReceiveRoutes.BoldText(this.text, this.level, this.color, modifier3, composer3, changedFlags3, changed23);
                return Unit.INSTANCE;
        }
    }
}
