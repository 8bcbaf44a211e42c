/*
 * Returns the KSerializer for Condition.SaleDiscount, which is the INSTANCE field of
 * SaleDiscountSerializer in the remote package.
 */
package com.garbenia.scanner.features.sell.remote;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SaleDiscountConditionCompanion {
   @NotNull
   public final KSerializer<CalculationRequest.Condition.SaleDiscount> serializer() {
      return SaleDiscountSerializer.INSTANCE;
   }
}
