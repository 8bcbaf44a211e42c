/*
 * Obtains the KSerializer for the Type nested in SaleDiscountData by calling getValue on that
 * type's cached serializer delegate and casting the untyped result to KSerializer.
 */
package com.garbenia.scanner.features.sell.remote;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DiscountTypeCompanion {
   @NotNull
   public final KSerializer<CalculationRequest.Condition.SaleDiscountData.Type> serializer() {
      return (KSerializer) CalculationRequest.Condition.SaleDiscountData.Type.$cachedSerializer$delegate.getValue();
   }
}
