/*
 * Draws one Optional2.InfoListItem for a UserDetails in one of two forms chosen by the variant.
 * Variant 0 shows either the name lines or a fixed string with an icon, depending on
 * daysToDeletion. Any other variant shows the name lines together with the user's image. Both
 * variants skip drawing under the same flag test.
 */
package com.mitenex.saleshistory.ui.details;

import sale.IconResource;
import sale.UserDetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import components.Optional2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusLambda implements Function2 {
    public final int variant;
    public final UserDetails details;

    public StatusLambda(UserDetails userDetails, int i) {
        this.variant = i;
        this.details = userDetails;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Drawing runs unless the low two bits of the flags equal 2 and x() returns true;
                // flags 6 give 6 & 3 = 2, so x() decides, while flags 1 always draw.
                if ((intValue & 3) != 2 || !((ComposerImpl) composer).x()) {
                    Integer num = this.details.daysToDeletion;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // A null count shows the name and supplementary text, as the default variant
                    // does, but without the image.
                    if (num == null) {
                        composerImpl.T(960373944);
                        Optional2.InfoListItem(null, this.details.displayName, this.details.supplementary, null, null, composerImpl, 0, 25);
                        composerImpl.p(false);
                    } else {
                        // Each T call in this branch is matched by a p(false) before the branch
                        // ends: the outer one after the inner if, and each inner one inside its
                        // own branch.
                        composerImpl.T(960646372);
                        // A zero or negative count shows the string and icon with no count text.
                        if (num.intValue() <= 0) {
                            composerImpl.T(960681991);
                            Optional2.InfoListItem(null, com.google.common.util.concurrent.c_2.C(composerImpl, 2131951699), null, null, new IconResource(2131230929), composerImpl, 384, 9);
                            composerImpl.p(false);
                        } else {
                            composerImpl.T(961056037);
                            // A positive count adds a formatted string that takes the count as
                            // text; a count of 3 passes "3" as the only format argument.
                            Optional2.InfoListItem(null, com.google.common.util.concurrent.c_2.C(composerImpl, 2131951699), null, com.google.common.util.concurrent.c_2.B(2131951890, new Object[]{num.toString()}, composerImpl), new IconResource(2131230929), composerImpl, 384, 1);
                            composerImpl.p(false);
                        }
                        composerImpl.p(false);
                    }
                } else {
                    ((ComposerImpl) composer).N();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                // Same skip test as variant 0.
                if ((intValue2 & 3) != 2 || !((ComposerImpl) composer2).x()) {
                    UserDetails userDetails = this.details;
                    // Unlike the null-count case of variant 0, this call also passes the user's
                    // image.
                    Optional2.InfoListItem(null, userDetails.displayName, userDetails.supplementary, null, userDetails.image, composer2, 0, 9);
                } else {
                    ((ComposerImpl) composer2).N();
                }
                return Unit.INSTANCE;
        }
    }
}
