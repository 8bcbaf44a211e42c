/*
 * Returns the KSerializer for Condition.TaxRemovalData, which is the INSTANCE held by
 * TaxRemovalDataSerializer.
 */
package com.garbenia.scanner.features.sell.remote;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TaxRemovalDataCompanion {
   @NotNull
   public final KSerializer<CalculationRequest.Condition.TaxRemovalData> serializer() {
      return TaxRemovalDataSerializer.INSTANCE;
   }
}
