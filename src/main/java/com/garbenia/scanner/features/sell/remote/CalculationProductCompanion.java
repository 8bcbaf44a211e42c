/*
 * Exposes the KSerializer for the Product nested in a CalculationRequest item, returning
 * CalculationRequestProductSerializer.INSTANCE.
 */
package com.garbenia.scanner.features.sell.remote;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CalculationProductCompanion {
   @NotNull
   public final KSerializer<CalculationRequest.Item.Product> serializer() {
      return CalculationRequestProductSerializer.INSTANCE;
   }
}
