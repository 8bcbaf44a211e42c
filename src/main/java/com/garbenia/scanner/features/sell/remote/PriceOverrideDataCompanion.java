/*
 * Exposes the KSerializer for Condition.PriceOverrideData, the data type nested under Condition,
 * through PriceOverrideDataSerializer.INSTANCE.
 */
package com.garbenia.scanner.features.sell.remote;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PriceOverrideDataCompanion {
   @NotNull
   public final KSerializer<CalculationRequest.Condition.PriceOverrideData> serializer() {
      return PriceOverrideDataSerializer.INSTANCE;
   }
}
