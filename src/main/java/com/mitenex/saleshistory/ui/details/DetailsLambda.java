/*
 * One Function2 class serves three composable bodies, chosen by the variant passed at
 * construction, with the three shared instances covering variants 0, 1 and 2. Each call receives a
 * Composer and a changed-flags int. Variants 0 and 1 may skip and return Unit, while variant 2
 * ignores the flags and returns a combined insets object.
 */
package com.mitenex.saleshistory.ui.details;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.w0_2;
import androidx.compose.foundation.layout.x0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.WeakHashMap;

import app.ui.common.ViewDragCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailsLambda implements Function2 {
    public static final DetailsLambda contentInstance = new DetailsLambda(0);
    public static final DetailsLambda textInstance = new DetailsLambda(1);
    public static final DetailsLambda insetsInstance = new DetailsLambda(2);
    /**
     * Selects the branch in invoke; 0 and 1 have their own branches, and any other value falls to
     * the default.
     */
    public final int variant;

    public DetailsLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Empty content: only skips when nothing changed.
                if ((intValue & 3) == 2) {
                    ComposerImpl skippingComposer = (ComposerImpl) composer;
                    if (skippingComposer.getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                // Draws unless the low two bits equal 2 and the composer is skipping; for example,
                // flags 2 with skipping false still draws "-".
                if ((intValue2 & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    ViewDragCallback.BodyText("-", 0, null, 0L, false, null, composer2, 6, 62);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer3;
                // Paired with endReplaceGroup below, which must run before the return so the group
                // is closed.
                composerImpl.startReplaceGroup(-2036293780);
                androidx.compose.material3.l_2 materialDefaults = androidx.compose.material3.l_2.a;
                // Combines the material3 insets with the insets from the holder.
                WindowInsets insets = androidx.compose.material3.l_2.b(composerImpl);
                WeakHashMap viewMap = x0_2.v;
                x0_2 holder = w0_2.e(composerImpl);
                androidx.compose.foundation.layout.a_2 combined = new androidx.compose.foundation.layout.a_2(insets, holder.e);
                composerImpl.endReplaceGroup();
                // Unlike the other variants, this one returns a value rather than Unit, so callers
                // must cast the result.
                return combined;
        }
    }
}
