/*
 * Supplies the KSerializer for CalculationRequest.Item values by returning the INSTANCE field of
 * CalculationRequestItemSerializer.
 */
package com.garbenia.scanner.features.sell.remote;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CalculationItemCompanion {
   @NotNull
   public final KSerializer<CalculationRequest.Item> serializer() {
      return CalculationRequestItemSerializer.INSTANCE;
   }
}
