/*
 * Packs three different composable calls behind one Function2. Each constructor fixes variant and
 * spreads its arguments over shared Object and Function slots, and each slot's meaning depends on
 * that variant. invoke switches on variant, casts the slots back, and calls LastScannedItemPrompt
 * for 0, UiComponents.Banner for 1, or DialogComponents.InfoDialog for any other value. The casts
 * only hold because each constructor writes types that match its own branch. A slot filled
 * differently would fail with ClassCastException at invoke time.
 */
package com.garbenia.scanner.features.consignments.base.ui.items;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui2.DialogComponents;
import app.ui2.UiComponents;

import com.mitenex.design.compose.ui.feedback.BannerType;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import shape.ContainerShape;

public final class ItemsComposableWrapper implements Function2 {
    // Selects which composable this instance calls
    public final int variant;
    /**
     * Holds the painter for variant 2 and the Modifier for variants 0 and 1.
     */
    public final Object modifierOrPainter;
    /**
     * Holds the dialog title for variant 2, the ProductNotFoundState for 0 and the BannerType for
     * 1.
     */
    public final Object stateOrTitle;
    /**
     * Holds a String for variants 1 and 2 and a Function1 callback for variant 0.
     */
    public final Object textOrCallback;
    /**
     * Holds the third dialog string for 2, a Function1 for 0 and the ContainerShape for 1.
     */
    public final Object shapeOrValue;
    public final Function secondaryFunction;
    public final Function primaryFunction;
    public final int changed;
    public final int defaults;

    /**
     * Sets up variant 2, the info dialog. The three strings fill stateOrTitle, textOrCallback and
     * shapeOrValue in that order, and the two Function0 values fill primary and secondary.
     */
    public ItemsComposableWrapper(String str, String str2, String str3, Function0 function0, Function0 function02, androidx.compose.ui.graphics.painter.Painter painter, int i, int i2) {
        this.variant = 2;
        this.stateOrTitle = str;
        this.textOrCallback = str2;
        this.shapeOrValue = str3;
        this.primaryFunction = function0;
        this.secondaryFunction = function02;
        this.modifierOrPainter = painter;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Sets up variant 0. The callbacks are stored out of parameter order: function1 goes to
     * textOrCallback, function12 to shapeOrValue and function13 to secondaryFunction. The invoke
     * branch reads them back in the prompt's own order.
     */
    public ItemsComposableWrapper(ProductNotFoundState productNotFoundState, Function1 function1, Function0 function0, Modifier modifier, Function1 function12, Function1 function13, int i, int i2) {
        this.variant = 0;
        this.stateOrTitle = productNotFoundState;
        this.textOrCallback = function1;
        this.primaryFunction = function0;
        this.modifierOrPainter = modifier;
        this.shapeOrValue = function12;
        this.secondaryFunction = function13;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Sets up variant 1. The Function2 becomes secondaryFunction, and the cached content lambda
     * becomes primaryFunction; the banner branch casts both back.
     */
    public ItemsComposableWrapper(Modifier modifier, BannerType bannerType, String str, ContainerShape containerShape, Function2 function2, androidx.compose.runtime.internal.a_2 content, int i, int i2) {
        this.variant = 1;
        this.modifierOrPainter = modifier;
        this.stateOrTitle = bannerType;
        this.textOrCallback = str;
        this.shapeOrValue = containerShape;
        this.secondaryFunction = function2;
        this.primaryFunction = content;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // All three branches set the lowest bit of changed before the helper and pass
                // defaults through raw.
                int changedFlags = androidx.compose.runtime.b_2.x(this.changed | 1);
                ProductNotFoundState productNotFoundState = (ProductNotFoundState) this.stateOrTitle;
                Function1 function1 = (Function1) this.secondaryFunction;
                int i = this.defaults;
                ReceiveScannerScreenKt.LastScannedItemPrompt(productNotFoundState, (Function1) this.textOrCallback, (Function0) this.primaryFunction, (Modifier) this.modifierOrPainter, (Function1) this.shapeOrValue, function1, composer, changedFlags, i);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = androidx.compose.runtime.b_2.x(this.changed | 1);
                androidx.compose.runtime.internal.a_2 content = (androidx.compose.runtime.internal.a_2) this.primaryFunction;
                int i2 = this.defaults;
                UiComponents.Banner((Modifier) this.modifierOrPainter, (BannerType) this.stateOrTitle, (String) this.textOrCallback, (ContainerShape) this.shapeOrValue, (Function2) this.secondaryFunction, content, composer2, changedFlags2, i2);
                return Unit.INSTANCE;
            // Any variant other than 0 or 1 ends here, and the constructors only ever set 2.
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags3 = androidx.compose.runtime.b_2.x(this.changed | 1);
                androidx.compose.ui.graphics.painter.Painter painter = (androidx.compose.ui.graphics.painter.Painter) this.modifierOrPainter;
                int i3 = this.defaults;
                DialogComponents.InfoDialog((String) this.stateOrTitle, (String) this.textOrCallback, (String) this.shapeOrValue, (Function0) this.primaryFunction, (Function0) this.secondaryFunction, painter, composer3, changedFlags3, i3);
                return Unit.INSTANCE;
        }
    }
}
