/*
 * Produces a value chosen by variant: a new MutableIntState starting at 0 for variant 0, Unit for
 * 1, and for 2 through 28 the result of a serializer method on a sell domain type (CalculatedSale
 * and its nested types, CustomField, PaymentEmv, Sale$SaleLevelDiscount, SaleAdjustment or
 * SubmittableSale). Any other value, 29 and negatives included, returns
 * WarningType$LineItem.sealedSerializer(). The class holds no state beyond the variant.
 */
package com.garbenia.scanner.features.receive.ui.list;

import androidx.compose.runtime.MutableIntState;

import com.garbenia.scanner.features.sell.domain.CalculatedSale;
import com.garbenia.scanner.features.sell.domain.CustomField;
import com.garbenia.scanner.features.sell.domain.PaymentEmv;
import com.garbenia.scanner.features.sell.domain.Sale$SaleLevelDiscount;
import com.garbenia.scanner.features.sell.domain.SaleAdjustment;
import com.garbenia.scanner.features.sell.domain.SubmittableSale;
import com.garbenia.scanner.features.sell.domain.WarningType$LineItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModelFactory implements Function0 {
    // Selects which value is produced.
    public final int variant;

    /**
     * There is no range check: an unlisted variant yields the WarningType$LineItem result instead
     * of failing.
     */
    public ModelFactory(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // This is the only branch that allocates; each invoke gives a separate counter
                // starting at 0 rather than a shared instance.
                return new MutableIntState(0);
            case 1:
                return Unit.INSTANCE;
            case 2:
                // Cases 2 to 6 map in order to CalculatedSale's first to fifth serializer methods;
                // for example, variant 4 calls thirdSerializer.
                return CalculatedSale.firstSerializer();
            case 3:
                return CalculatedSale.secondSerializer();
            case 4:
                return CalculatedSale.thirdSerializer();
            case 5:
                return CalculatedSale.fourthSerializer();
            case 6:
                return CalculatedSale.fifthSerializer();
            case 7:
                // Cases 7 to 9 map to CalculatedLineItem's first to third serializers, and cases
                // 13 and 14 to SaleDiscount's first and second, in the same way.
                return CalculatedSale.CalculatedLineItem.firstSerializer();
            case 8:
                return CalculatedSale.CalculatedLineItem.secondSerializer();
            case 9:
                return CalculatedSale.CalculatedLineItem.thirdSerializer();
            case 10:
                return CalculatedSale.CalculatedLineItem.Product.serializer();
            case 11:
                return CalculatedSale.PromoCodeValidation.serializer();
            case 12:
                return CalculatedSale.PromoCodeValidation.Status.serializer();
            case 13:
                return CalculatedSale.SaleDiscount.firstSerializer();
            case 14:
                return CalculatedSale.SaleDiscount.secondSerializer();
            case 15:
                return CustomField.serializer();
            case 16:
                return CustomField.FieldValue.serializer();
            case 17:
                return PaymentEmv.tagsSerializer();
            case 18:
                return Sale$SaleLevelDiscount.serializer();
            case 19:
                // Cases 19 to 23 map to SaleAdjustment's first to fifth serializer methods; for
                // example, variant 21 calls thirdSerializer.
                return SaleAdjustment.firstSerializer();
            case 20:
                return SaleAdjustment.secondSerializer();
            case 21:
                return SaleAdjustment.thirdSerializer();
            case 22:
                return SaleAdjustment.fourthSerializer();
            case 23:
                return SaleAdjustment.fifthSerializer();
            case 24:
                return SubmittableSale.statusSerializer();
            case 25:
                return SubmittableSale.registerSaleProductsSerializer();
            case 26:
                return SubmittableSale.registerSalePaymentsSerializer();
            case 27:
                return SubmittableSale.adjustmentsSerializer();
            case 28:
                return SubmittableSale.SubmittableSaleStatus.serializer();
            default:
                // A new case at 29 would take over a value that currently reaches this default
                // branch.
                return WarningType$LineItem.sealedSerializer();
        }
    }
}
