/*
 * Packs the arguments of one of four composable calls into a single Function2 object, so the call
 * can be replayed later with a Composer and an Integer. Each constructor stores its arguments in
 * the shared generic fields and fixes variant. invoke switches on variant, casts the fields back
 * to the types that constructor stored, and forwards them with the composer to the matching screen
 * function. Field slots do not follow parameter order, so a constructor and its invoke case must
 * always be changed together.
 */
package com.mitenex.lightbox.ui.composite;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.bridge.ObjectWrapper;

import com.garbenia.scanner.features.account.ui.AccountScreenKt;
import com.garbenia.scanner.features.fulfillments.ui.overview.FulfillmentOverviewComposablesKt;
import com.garbenia.scanner.features.fulfillments.ui.overview.FulfillmentOverviewViewModel;
import com.garbenia.scanner.features.fulfillments.ui.overview.OverviewNoOpEntry;
import com.garbenia.scanner.features.fulfillments.ui.transfers.PackingViewModel;
import com.garbenia.scanner.features.fulfillments.ui.transfers.StockTransferCount;
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransferComposables;
import com.garbenia.scanner.features.sell.domain.Register;

import inventory.report.InventoryInfo;
import inventory.report.PricingInfo;
import inventory.report.ProductInfo;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Instances never change after construction, and every constructor assigns all eight payload
 * fields as well as variant.
 */
public final class CompositeLambda implements Function2 {

    // Selects which composable is invoked.
    public final int variant;

    /**
     * Holds the ProductInfo (variant 0), the second text (1), the view model (2) or the Modifier
     * (3).
     */
    public final Object first;

    /**
     * Holds the List (0), the first action (1), the OverviewNoOpEntry (2) or the
     * StockTransferCount (3).
     */
    public final Object second;

    /**
     * Holds a Function1 in variants 0 and 3, and a Function0 in variants 1 and 2.
     */
    public final Function function;

    /**
     * Holds the text in variants 0 and 3, the first text in variant 1 and the second action in
     * variant 2.
     */
    public final Object third;

    public final Object fourth;

    /**
     * Holds the PricingInfo (0), the fourth action (1 and 2) or the Function2 (3).
     */
    public final Object fifth;

    /**
     * Holds the ObjectWrapper (0), the Register (1) or the trailing Function0 (2 and 3).
     */
    public final Object sixth;

    public final boolean flag;

    public CompositeLambda(ProductInfo productInfo, List list, Function1 function1, String text, InventoryInfo inventoryInfo, PricingInfo pricingInfo, ObjectWrapper objectWrapper, boolean flag, int changed) {
        this.variant = 0;
        this.first = productInfo;
        this.second = list;
        this.function = function1;
        this.third = text;
        this.fourth = inventoryInfo;
        this.fifth = pricingInfo;
        this.sixth = objectWrapper;
        this.flag = flag;
    }

    public CompositeLambda(Modifier modifier, StockTransferCount stockTransferCount, String text, boolean flag, PackingViewModel packingViewModel, Function2 function2, Function1 function1, Function0 function0, int changed) {
        this.variant = 3;
        this.first = modifier;
        this.second = stockTransferCount;
        this.third = text;
        this.flag = flag;
        this.fourth = packingViewModel;
        this.fifth = function2;
        this.function = function1;
        this.sixth = function0;
    }

    public CompositeLambda(FulfillmentOverviewViewModel fulfillmentOverviewViewModel, OverviewNoOpEntry overviewNoOpEntry, boolean flag, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, int changed) {
        this.variant = 2;
        this.first = fulfillmentOverviewViewModel;
        this.second = overviewNoOpEntry;
        this.flag = flag;
        this.function = firstAction;
        this.third = secondAction;
        this.fourth = thirdAction;
        this.fifth = fourthAction;
        this.sixth = fifthAction;
    }

    /**
     * The first text goes into third and the second text into first, and case 1 passes third
     * before first, so AccountMenu still receives the texts in the order the constructor was given
     * them.
     */
    public CompositeLambda(String firstText, String secondText, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Register register, boolean flag, int changed) {
        this.variant = 1;
        this.third = firstText;
        this.first = secondText;
        this.second = firstAction;
        this.function = secondAction;
        this.fourth = thirdAction;
        this.fifth = fourthAction;
        this.sixth = register;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Variant 3 has no case of its own and is reached through default.
        switch (this.variant) {
            case 0: {
                // The Integer cast that follows throws ClassCastException for a non-Integer
                // argument, and its value never feeds the flags.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Variant 0 passes 3073 into the flag computation, where the other three variants
                // pass 1.
                int flags = androidx.compose.runtime.b_2.x(3073);
                ProductInfo productInfo = (ProductInfo) this.first;
                PricingInfo pricingInfo = (PricingInfo) this.fifth;
                ObjectWrapper objectWrapper = (ObjectWrapper) this.sixth;
                boolean flag = this.flag;
                CompositeComposables.CompositeContent(productInfo, (List) this.second, (Function1) this.function, (String) this.third, (InventoryInfo) this.fourth, pricingInfo, objectWrapper, flag, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = androidx.compose.runtime.b_2.x(1);
                Register register = (Register) this.sixth;
                boolean flag = this.flag;
                AccountScreenKt.AccountMenu((String) this.third, (String) this.first, (Function0) this.second, (Function0) this.function, (Function0) this.fourth, (Function0) this.fifth, register, flag, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = androidx.compose.runtime.b_2.x(1);
                FulfillmentOverviewViewModel fulfillmentOverviewViewModel = (FulfillmentOverviewViewModel) this.first;
                Function0 fourthAction = (Function0) this.fifth;
                Function0 fifthAction = (Function0) this.sixth;
                // The view model, entry and flag come first, and the five actions follow in
                // constructor order, read from function, third, fourth, fifth and sixth.
                FulfillmentOverviewComposablesKt.FulfillmentOverviewScreen(fulfillmentOverviewViewModel, (OverviewNoOpEntry) this.second, this.flag, (Function0) this.function, (Function0) this.third, (Function0) this.fourth, fourthAction, fifthAction, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = androidx.compose.runtime.b_2.x(1);
                PackingViewModel packingViewModel = (PackingViewModel) this.fourth;
                Function1 function1 = (Function1) this.function;
                Function0 function0 = (Function0) this.sixth;
                TransferComposables.TransferContent((Modifier) this.first, (StockTransferCount) this.second, (String) this.third, this.flag, packingViewModel, (Function2) this.fifth, function1, function0, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
