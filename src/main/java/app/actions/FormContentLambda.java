/*
 * Renders one of three form composables from four untyped slots, an enabled flag and change flags.
 * Each variant casts the slots to the types its target expects. Variant 0 takes strings and a c_2
 * value for an attribute row. Variant 1 takes inventory, pricing, a sheet state and a callback for
 * an inventory section. Every other variant takes three strings and an ArrayList. On each call,
 * invoke checks the Integer argument, sets bit 0 of the stored flags, passes them through b_2.x,
 * forwards everything to the chosen call and returns Unit.
 */
package app.actions;

import androidx.compose.runtime.Composer;

import app.ui.callbacks.ProductComposablesKt;

import com.mitenex.lightbox.ui.standard.SheetState;

import inventory.report.InventoryInfo;
import inventory.report.PricingInfo;

import app.ui.common.ViewDragCallback;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormContentLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean enabled;
    public final int changedFlags;

    /**
     * General constructor. The objects in first to fourth must have runtime types that match the
     * casts of the chosen variant, or invoke throws ClassCastException.
     */
    public FormContentLambda(Object first, Object second, Object third, Object fourth, boolean enabled, int changedFlags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes variant 0. The c_2 argument comes second but fills fourth, and the strings fill first
     * to third, matching branch 0's casts.
     */
    public FormContentLambda(String first, com.google.common.util.concurrent.c_2 fourth, String second, String third, boolean enabled, int changedFlags) {
        this.variant = 0;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Any variant other than 0 or 1 runs the default branch, which requires fourth to be an
        // ArrayList.
        switch (variant) {
            case 0:
                {
                    // The Integer cast below only throws on a null or non-Integer argument; its
                    // value is discarded.
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    // For example, stored flags of 4 become 5 before they reach b_2.x.
                    int updatedFlags = androidx.compose.runtime.b_2.x(changedFlags | 1);
                    com.google.common.util.concurrent.c_2 productDetails = (com.google.common.util.concurrent.c_2) fourth;
                    String thirdText = (String) third;
                    boolean enabledFlag = this.enabled;
                    // The fourth slot is passed in second position, ahead of the second and third
                    // strings.
                    ViewDragCallback.LabeledAttributeRow((String) first, productDetails, (String) second, thirdText, enabledFlag, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).intValue();
                    int updatedFlags = androidx.compose.runtime.b_2.x(changedFlags | 1);
                    ProductComposablesKt.renderInventorySection((InventoryInfo) first, (PricingInfo) second, (SheetState) third, (Function1) fourth,
                            this.enabled, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    int updatedFlags = androidx.compose.runtime.b_2.x(changedFlags | 1);
                    com.google.common.util.concurrent.c_2.c((String) first, (String) second, (String) third, (ArrayList) fourth,
                            this.enabled, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
