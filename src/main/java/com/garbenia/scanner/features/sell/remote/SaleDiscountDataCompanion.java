/*
 * Supplies the KSerializer for Condition.SaleDiscountData, returning
 * SaleDiscountDataSerializer.INSTANCE, which is separate from the serializer for its nested Type.
 */
package com.garbenia.scanner.features.sell.remote;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SaleDiscountDataCompanion {
   @NotNull
   public final KSerializer<CalculationRequest.Condition.SaleDiscountData> serializer() {
      return SaleDiscountDataSerializer.INSTANCE;
   }
}
