/*
 * Renders one of three dialog or section composables from a stored content object, an enabled flag
 * and stored change flags. The variant set at construction picks the composable and also fixes
 * what type content must have: a String for variant 0, a Function1 for variant 1, and a Function0
 * for any other value. invoke casts content to that type, sets bit 0 of the stored flags, passes
 * them through b_2.x and returns Unit.
 */
package app.actions;

import androidx.compose.runtime.Composer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.garbenia.scanner.features.count.ui.finish.FinishScreens;
import com.garbenia.scanner.features.login.ui.LoginScreenKt;

public final class DialogContentLambda implements Function2 {
    public final int variant;
    public final Object content;
    public final boolean enabled;
    public final int changedFlags;

    /**
     * Fixes the variant at 0, so content is always a String here, which is what branch 0 casts it
     * to.
     */
    public DialogContentLambda(int changedFlags, String content, boolean enabled) {
        this.variant = 0;
        this.content = content;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    /**
     * The content function's type must match the variant, or the cast in invoke throws
     * ClassCastException.
     */
    public DialogContentLambda(boolean enabled, Function content, int changedFlags, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        Integer integer = (Integer) changedObj;
        switch (variant) {
            case 0:
                {
                    // This call throws only if the second argument is null or not an Integer; its
                    // value is not used.
                    integer.getClass();
                    // The stored flags get bit 0 set before being passed on: 6 becomes 7, and 7
                    // stays 7.
                    int updatedFlags = androidx.compose.runtime.b_2.x(changedFlags | 1);
                    org.slf4j.helpers.c_2.c((String) content, enabled, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    integer.intValue();
                    int updatedFlags = androidx.compose.runtime.b_2.x(changedFlags | 1);
                    FinishScreens.ToggleSection(enabled, (Function1) content, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    integer.getClass();
                    int updatedFlags = androidx.compose.runtime.b_2.x(changedFlags | 1);
                    boolean enabledFlag = this.enabled;
                    // InfoDialog takes the flags and the composer first and the enabled flag last,
                    // in a different order from the other two branches.
                    LoginScreenKt.InfoDialog(updatedFlags, composer, (Function0) content, enabledFlag);
                    return Unit.INSTANCE;
                }
        }
    }
}
