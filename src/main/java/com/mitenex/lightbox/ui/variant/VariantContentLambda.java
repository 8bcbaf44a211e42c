/*
 * Recomposition callback for two screens sharing nine generic slots. Kind 0 redraws the variant
 * info section from product, list, callback, string, inventory, pricing and entry-type values.
 * Kind 1 redraws the sell screen from two view models and seven callbacks. Each constructor fills
 * the slots, and invoke casts them back in the parameter order of the target composable.
 */
package com.mitenex.lightbox.ui.variant;

import inventory.report.InventoryInfo;
import inventory.report.PricingInfo;
import inventory.report.ProductInfo;

import androidx.compose.runtime.Composer;

import com.mitenex.lightbox.data.domain.EntryType;
import com.garbenia.scanner.features.account.AccountViewModel;
import com.garbenia.scanner.features.sell.ui.SellScreenKt;
import com.garbenia.scanner.features.sell.ui.SellViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared recompose lambda for the variant info section (kind 0) and the sell screen (kind 1).
public final class VariantContentLambda implements Function2 {
    /**
     * Set by the constructors only: 0 for the variant section and 1 for the sell screen.
     */
    public final int kind;
    /**
     * Slot types depend on kind, so any code reading a slot must check kind first, or its cast
     * fails.
     */
    public final Object first;
    public final Object second;
    /**
     * The only two slots typed as Function1, holding the two Function1 arguments in both kinds.
     */
    public final Function1 third;
    public final Function1 fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;

    /**
     * Stores its arguments in slots first to ninth in order; the changed argument is dropped.
     */
    public VariantContentLambda(ProductInfo productInfo, List list, Function1 function1, Function1 function12, String str, InventoryInfo inventoryInfo, PricingInfo pricingInfo, String str2, EntryType entryType, int changed) {
        this.kind = 0;
        this.first = productInfo;
        this.second = list;
        this.third = function1;
        this.fourth = function12;
        this.fifth = str;
        this.sixth = inventoryInfo;
        this.seventh = pricingInfo;
        this.eighth = str2;
        this.ninth = entryType;
    }

    /**
     * Fills the slots out of order: function0 to fifth, function02 to eighth, function03 to sixth,
     * function04 to seventh and function05 to ninth. invoke reads them back in that same mapping,
     * so SellScreen gets the callbacks in constructor order.
     */
    public VariantContentLambda(SellViewModel sellViewModel, AccountViewModel accountViewModel, Function0 function0, Function0 function02, Function1 function1, Function1 function12, Function0 function03, Function0 function04, Function0 function05, int changed) {
        this.kind = 1;
        this.first = sellViewModel;
        this.second = accountViewModel;
        this.fifth = function0;
        this.eighth = function02;
        this.third = function1;
        this.fourth = function12;
        this.sixth = function03;
        this.seventh = function04;
        this.ninth = function05;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Passes the fixed value 24577 through b_2.x instead of anything stored.
                VariantInfoSectionKt.showVariantInfo((ProductInfo) this.first, (List) this.second, this.third, this.fourth, (String) this.fifth, (InventoryInfo) this.sixth, (PricingInfo) this.seventh, (String) this.eighth, (EntryType) this.ninth, composer, androidx.compose.runtime.b_2.x(24577));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The slot order fifth, eighth, third, fourth, sixth, seventh, ninth reverses the
                // constructor's mapping, so SellScreen gets the callbacks in the original argument
                // order.
                SellScreenKt.SellScreen((SellViewModel) this.first, (AccountViewModel) this.second, (Function0) this.fifth, (Function0) this.eighth, this.third, this.fourth, (Function0) this.sixth, (Function0) this.seventh, (Function0) this.ninth, composer2, androidx.compose.runtime.b_2.x(1));
                return Unit.INSTANCE;
        }
    }
}
