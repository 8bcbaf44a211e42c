/*
 * Stores the arguments of one of four composable calls in generic fields and replays them from
 * invoke: a call to c_2.b, a price input, an action button or a SKU editor. The general
 * constructor lets the caller pick the variant, and its slots are read the way cases 1 and 2
 * expect, while the other two constructors fix variants 0 and 3. Every case ORs changed with 1
 * before computing the flags, so the same stored bits are reused on each replay.
 */
package com.mitenex.lightbox.ui.standard;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.sku.ui.SkuFieldsKt;
import app.ui.button.ButtonType;
import app.ui.util.CurrencyText;
import app.ui2.UiComponents;

import domain.sell.ProductListItem;

import skucode.SkuCode;

import java.math.BigDecimal;
import java.util.ArrayList;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StandardFormLambda implements Function2 {

    // Selects which composable is invoked.
    public final int variant;

    public final Object first;

    public final Object second;

    public final Object third;

    public final boolean flag;

    public final Object fourth;

    public final Object fifth;

    /**
     * These are the caller's bits, and each case sets bit 0 before using them; for example, 4
     * becomes 5.
     */
    public final int changed;

    /**
     * Slots follow parameter order here. Case 1 reads them as ProductListItem, Function0, String,
     * Function1 and BigDecimal, and case 2 reads them as Modifier, ButtonType, String, Function0
     * and Boolean, so a wrong variant throws ClassCastException on invoke.
     */
    public StandardFormLambda(Object first, Object second, String text, boolean flag, Function function, Object fifth, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = text;
        this.flag = flag;
        this.fourth = function;
        this.fifth = fifth;
        this.changed = changed;
    }

    /**
     * The first text goes into third and the other two into first and second, and case 0 reads
     * them back in that order, so c_2.b sees the texts as given.
     */
    public StandardFormLambda(String firstText, String secondText, String thirdText, ArrayList firstList, boolean flag, ArrayList secondList, int changed) {
        this.variant = 0;
        this.third = firstText;
        this.first = secondText;
        this.second = thirdText;
        this.fourth = firstList;
        this.flag = flag;
        this.fifth = secondList;
        this.changed = changed;
    }

    /**
     * The SkuCode goes into third, and the four callbacks fill first, second, fourth and fifth in
     * parameter order.
     */
    public StandardFormLambda(SkuCode skuCode, boolean flag, Function1 function1, Function1 function12, Function1 function13, Function1 function14, int changed) {
        this.variant = 3;
        this.third = skuCode;
        this.flag = flag;
        this.first = function1;
        this.second = function12;
        this.fourth = function13;
        this.fifth = function14;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any variant other than 0 to 2 reaches the SKU editor, including the 3 set by its
        // constructor.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = androidx.compose.runtime.b_2.x(this.changed | 1);
                String firstText = (String) this.third;
                String secondText = (String) this.first;
                String thirdText = (String) this.second;
                ArrayList firstList = (ArrayList) this.fourth;
                ArrayList secondList = (ArrayList) this.fifth;
                com.google.common.util.concurrent.c_2.b(firstText, secondText, thirdText, firstList, this.flag, secondList, composer, flags);
                return Unit.INSTANCE;
            }
            // Here and in the default case the Integer is checked with intValue instead of
            // getClass, but in both forms a null or non-Integer argument throws, and the result is
            // not used.
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = androidx.compose.runtime.b_2.x(this.changed | 1);
                CurrencyText.PriceInput((ProductListItem) this.first, (Function0) this.second, (String) this.third, this.flag, (Function1) this.fourth, (BigDecimal) this.fifth, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = androidx.compose.runtime.b_2.x(this.changed | 1);
                ButtonType buttonType = (ButtonType) this.second;
                Function0 function0 = (Function0) this.fourth;
                Boolean bool = (Boolean) this.fifth;
                UiComponents.ActionButton((Modifier) this.first, buttonType, (String) this.third, this.flag, function0, bool, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = androidx.compose.runtime.b_2.x(this.changed | 1);
                SkuFieldsKt.skuEditor((SkuCode) this.third, this.flag, (Function1) this.first, (Function1) this.second, (Function1) this.fourth, (Function1) this.fifth, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
