/*
 * Supplies three fixed composable bodies chosen by an int variant. Variants 0 and 2 load a painter
 * from a constant and pass it to l0_2.a together with a value taken from the composer under N_2.a,
 * while variant 1 draws nothing. The shared instances below are the ones wrapped by IconContents.
 */
package com.mitenex.lightbox.ui.standard;

import androidx.compose.material3.N_2;
import androidx.compose.material3.l0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {

    /**
     * Shared instance for variant 0, wrapped by IconContents.firstIcon.
     */
    public static final IconContent FIRST_ICON = new IconContent(0);

    /**
     * Shared instance for variant 1, which never draws.
     */
    public static final IconContent EMPTY = new IconContent(1);

    public static final IconContent SECOND_ICON = new IconContent(2);

    public final int variant;

    public IconContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // When the low two bits of the changed argument equal 2 and the composer's x()
                // returns true, the body calls N() and draws nothing. For example, changed 6 gives
                // 6 & 3 = 2, while changed 4 gives 0 and always draws.
                if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer).x()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.N();
                } else {
                    // Variant 2 differs from this branch only in the constant passed here.
                    androidx.compose.ui.graphics.painter.Painter painter = androidx.datastore.preferences.a_2.B(2131230895, 0, composer);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    l0_2.a(painter, null, null, ((androidx.compose.ui.graphics.r_2) composerImpl.k(N_2.a)).a, composerImpl, 48, 4);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                // Variant 1 has no drawing branch, so it returns Unit whether or not N() runs.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                    }
                }
                return Unit.INSTANCE;
            }
            // Variant 2 and any other value outside 0 and 1 end up here.
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer).x()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.N();
                } else {
                    androidx.compose.ui.graphics.painter.Painter painter = androidx.datastore.preferences.a_2.B(2131230896, 0, composer);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    l0_2.a(painter, null, null, ((androidx.compose.ui.graphics.r_2) composerImpl.k(N_2.a)).a, composerImpl, 48, 4);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
