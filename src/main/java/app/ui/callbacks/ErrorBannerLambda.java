/*
 * Produces a composable callback that shows the flags text of an ActionWithFlags as body text, or
 * skips its group when the change bits and the composer both allow skipping.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.actions.ActionWithFlags;
import app.ui.common.ViewDragCallback;

import com.google.common.util.concurrent.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorBannerLambda implements Function2 {
    public final int classId;
    public final ActionWithFlags errorState;

    public ErrorBannerLambda(ActionWithFlags actionWithFlags, int i) {
        this.classId = i;
        this.errorState = actionWithFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl composerImpl;
                    // Skips only when the lowest two bits of p2 equal 2 and the composer is
                    // skipping: p2 = 6 gives 6 & 3 = 2 and may skip, while p2 = 3 or 0 always
                    // renders; the cast to ComposerImpl happens only after the bit test passes.
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // errorState.flags is read on each render rather than at construction, so
                        // a later change to the flags shows up the next time this runs.
                        ViewDragCallback.BodyText(c_2.C(composer, this.errorState.flags), 0, null, 0L, false, null, composer, 0, 62);
                    }
                    break;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl composerImpl2;
                    // Same bit test and rendering as case 0, so every classId ends in one of two
                    // identical paths.
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl2 = (ComposerImpl) composer).getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                    } else {
                        ViewDragCallback.BodyText(c_2.C(composer, this.errorState.flags), 0, null, 0L, false, null, composer, 0, 62);
                    }
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
