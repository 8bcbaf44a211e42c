/*
 * Composable lambda that shows a product's name as meta text, using an empty string when the name
 * is null. Kind 0 runs the first branch and every other value the default branch, but both run the
 * same steps: a skip check against the composer, then one MetaText call with the name. The product
 * is reached through the ProductWithQuantity held in state.
 */
package com.garbenia.scanner.features.lists.ui.updateorder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.productlist.ProductWithQuantity;

import app.ui.common.ReceiveRoutes;

public final class UpdateOrderMessage implements Function2 {
    public final int kind;
    public final ProductWithQuantity state;

    public UpdateOrderMessage(ProductWithQuantity productWithQuantity, int i) {
        this.kind = i;
        this.state = productWithQuantity;
    }

    public final Object invoke(Object obj, Object obj2) {
        // Whatever kind holds, the drawn output is the same; only the branch taken differs.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Only a low-two-bit value of 2, e.g. 6 & 3 = 2, lets the composer decide to skip;
                // 0, 1 or 3 always draws.
                if ((intValue & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The name is read fresh on each invocation from the held product.
                String str = this.state.getProduct().getName();
                // A null name becomes "", so MetaText always receives a non-null string.
                if (str == null) {
                    str = "";
                }
                ReceiveRoutes.MetaText(str, 0, null, 0L, null, composer, 0, 30);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Same fallback as the first branch: a null name is shown as empty text.
                String str2 = this.state.getProduct().getName();
                if (str2 == null) {
                    str2 = "";
                }
                ReceiveRoutes.MetaText(str2, 0, null, 0L, null, composer2, 0, 30);
                return Unit.INSTANCE;
        }
    }
}
