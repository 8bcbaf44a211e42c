/*
 * A single function object that draws one of three composables, chosen by kind. The owner, action
 * and content fields are stored as general types and cast in invoke to the types that branch
 * needs, so a value that does not match its kind throws ClassCastException at composition time.
 * The first constructor takes the kind explicitly for the view-model screens, and the second fixes
 * it for product rows.
 */
package com.garbenia.scanner.features.sell.ui.sellRoot;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;

import com.garbenia.scanner.ActivityCloseAction;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import product.ProductItem;

import app.product.ui.ProductScreensKt;

import app.ui2.SessionViewModel;
import app.ui2.UiComponents;

public final class SellRootLambda implements Function2 {
    /**
     * 0 selects the sell root screen, 1 the upgrade prompt, and any other value the product row.
     */
    public final int kind;
    /**
     * A SellRootViewModel for kind 0, a SessionViewModel for kind 1, or a ProductItem for the
     * product row.
     */
    public final Object owner;
    public final Function0 action;
    /**
     * Held as a plain Function because its type depends on kind: a Function0 for kind 0, a
     * Function1 for kind 1, or an a_2 for the product row.
     */
    public final Function content;

    public SellRootLambda(ViewModel model, Function0 action, Function content, int changed, int kind) {
        this.kind = kind;
        this.owner = model;
        this.action = action;
        this.content = content;
    }

    /**
     * Fixes kind at 2, so invoke always takes the default branch and draws a product row.
     */
    public SellRootLambda(ProductItem item, androidx.compose.runtime.internal.a_2 content, Function0 action, int changed) {
        this.kind = 2;
        this.owner = item;
        this.content = content;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                {
                    int changedFlags = androidx.compose.runtime.b_2.x(1);
                    Function0 action = this.action;
                    Function0 secondaryAction = (Function0) this.content;
                    SellRootScreenKt.SellRootScreen((SellRootViewModel) owner, action, secondaryAction, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int changedFlags = androidx.compose.runtime.b_2.x(1);
                    // For kind 1, the action stored as a Function0 must also be an
                    // ActivityCloseAction.
                    ActivityCloseAction closeAction = (ActivityCloseAction) this.action;
                    Function1 onResult = (Function1) this.content;
                    UiComponents.UpgradePromptScreen((SessionViewModel) owner, closeAction, onResult, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Unlike the other two branches, this one passes 49 rather than 1 through
                    // b_2.x.
                    int changedFlags = androidx.compose.runtime.b_2.x(49);
                    androidx.compose.runtime.internal.a_2 content = (androidx.compose.runtime.internal.a_2) this.content;
                    Function0 action = this.action;
                    ProductScreensKt.productRow((ProductItem) owner, content, action, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
