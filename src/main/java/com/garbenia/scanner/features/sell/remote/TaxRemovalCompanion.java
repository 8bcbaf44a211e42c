/*
 * Provides the KSerializer for the TaxRemoval condition by returning the INSTANCE field of
 * TaxRemovalSerializer.
 */
package com.garbenia.scanner.features.sell.remote;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TaxRemovalCompanion {
   @NotNull
   public final KSerializer<CalculationRequest.Condition.TaxRemoval> serializer() {
      return TaxRemovalSerializer.INSTANCE;
   }
}
