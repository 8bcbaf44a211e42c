/*
 * Zero-argument factory whose only input is the variant fixed at construction. invoke maps it to
 * one static serializer factory on the sale warning types, LineItemDto, SaleDto,
 * CalculationRequest or EditProductAction. Some variants give Unit instead, and others give a call
 * on DebugProbesImpl or JsonElementSerializer. Each invoke calls the target again and returns its
 * result as a plain Object, so callers must cast to the type they expect for that variant.
 */
package com.garbenia.scanner.features.sell.domain;

import com.garbenia.scanner.features.products.data.remote.model.EditProductAction;
import com.garbenia.scanner.features.sell.local.LineItemDto;
import com.garbenia.scanner.features.sell.local.SaleDto;
import com.garbenia.scanner.features.sell.remote.CalculationRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;
import kotlinx.serialization.json.JsonElementSerializer;

public final class SerializerDescriptorSupplier implements Function0 {
    public final int variant;

    public SerializerDescriptorSupplier(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0 to 4 cover the warning types and 5 and 6 cover LineItemDto. Cases 7 to 13 cover
        // SaleDto, 14 to 21 cover CalculationRequest and its Condition types, and 25 covers
        // EditProductAction.
        switch (this.variant) {
            case 0:
                return WarningType$LineItem.DiscountNotAllowed.createSerializer();
            case 1:
                return WarningType$LineItem.ExceedDiscountLimit.createSerializer();
            case 2:
                return WarningType$LineItem.OverrideNotAllowed.createSerializer();
            case 3:
                return WarningType$SaleDiscount.createSerializer();
            case 4:
                return WarningType$SaleDiscount.DiscountNotAllowed.createSerializer();
            // LineItemDto cases run in reverse of the factory names: 5 is second and 6 is first.
            case 5:
                return LineItemDto.createSecondSerializer();
            case 6:
                return LineItemDto.createFirstSerializer();
            // SaleDto cases do not follow the factory names in order. 7 is seventh, 8 fifth, 9
            // fourth, 10 second, 11 first, 12 third and 13 sixth. Renumbering a case therefore
            // gives callers a different serializer.
            case 7:
                return SaleDto.createSeventhSerializer();
            case 8:
                return SaleDto.createFifthSerializer();
            case 9:
                return SaleDto.createFourthSerializer();
            case 10:
                return SaleDto.createSecondSerializer();
            case 11:
                return SaleDto.createFirstSerializer();
            case 12:
                return SaleDto.createThirdSerializer();
            case 13:
                return SaleDto.createSixthSerializer();
            case 14:
                return CalculationRequest.createSecondSerializer();
            case 15:
                return CalculationRequest.createFirstSerializer();
            case 16:
                return CalculationRequest.Condition.createSerializer();
            case 17:
                return CalculationRequest.Condition.PriceOverride.createSerializer();
            case 18:
                return CalculationRequest.Condition.SaleDiscountData.createSerializer();
            case 19:
                return CalculationRequest.Condition.SaleDiscountData.Type.createSerializer();
            case 20:
                return CalculationRequest.Condition.TaxRemoval.createSerializer();
            case 21:
                return CalculationRequest.Condition.TaxRemovalData.createSerializer();
            // Cases 22, 23 and 24 build nothing and return Unit.INSTANCE.
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return EditProductAction.createSerializer();
            case 26:
                return DebugProbesImpl.a();
            case 27:
                return JsonElementSerializer.b();
            case 28:
                return JsonElementSerializer.c();
            // The default branch catches 29 and every other value, negatives included.
            default:
                return JsonElementSerializer.d();
        }
    }
}
