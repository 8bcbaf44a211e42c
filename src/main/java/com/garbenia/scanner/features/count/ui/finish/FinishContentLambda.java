/*
 * Composable body that draws the finish icon, and skips that work when the composer reports it is
 * skipping.
 */
package com.garbenia.scanner.features.count.ui.finish;

import androidx.compose.material3.A_2;
import androidx.compose.material3.y_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import icons.AppIcons;
import app.ui3.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FinishContentLambda implements Function2 {
    public static final FinishContentLambda INSTANCE = new FinishContentLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Skipping is possible only when the low two bits equal 2; for example, changed values of
        // 2 or 6 check getSkipping, while 3 always draws.
        if ((changed & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // Reads a value from the composer through consume and passes its x field, along with
        // AppIcons.finish and the flags 0 and 6.
        AppHelpers.Icon(AppIcons.finish, null, null, ((ComposerImpl) composer).consume(A_2.a).x, composer, 0, 6);
        return Unit.INSTANCE;
    }
}
