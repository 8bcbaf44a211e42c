/*
 * Supplies the KSerializer for the PriceOverride condition by returning the INSTANCE of
 * PriceOverrideSerializer.
 */
package com.garbenia.scanner.features.sell.remote;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PriceOverrideCompanion {
   @NotNull
   public final KSerializer<CalculationRequest.Condition.PriceOverride> serializer() {
      return PriceOverrideSerializer.INSTANCE;
   }
}
