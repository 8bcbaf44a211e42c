/*
 * Draws the default banner icon through AppHelpers.IconText, using a value read from a composition
 * local as one of its arguments, and skips the work when Compose reports nothing changed.
 */
package com.mitenex.lightbox.ui.banner;

import androidx.compose.material3.A_2;
import androidx.compose.material3.y_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.menu.MenuIcon;
import app.ui3.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import spec.BannerSpec;

public final class BannerPreviewLambda implements Function2 {
    /**
     * Holds no state, so one shared instance serves every call, including the ComposableLambda in
     * BannerComposables.
     */
    public static final BannerPreviewLambda Instance = new BannerPreviewLambda();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((((Number) changed).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            MenuIcon bannerSpec = BannerSpec.DEFAULT;
            ProvidableCompositionLocal compositionLocal = A_2.a;
            // consume reads the current value of A_2.a at this point in the composition. Its b
            // field is passed to IconText along with two nulls and the ints 0 and 6.
            AppHelpers.INSTANCE.IconText(bannerSpec, null, null, ((y_2) ((ComposerImpl) composer).consume(compositionLocal)).b, composer, 0, 6);
        }
        return Unit.INSTANCE;
    }
}
