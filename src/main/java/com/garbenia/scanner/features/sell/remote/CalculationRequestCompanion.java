/*
 * Returns the KSerializer for a full CalculationRequest, namely the INSTANCE of
 * CalculationRequestSerializer.
 */
package com.garbenia.scanner.features.sell.remote;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CalculationRequestCompanion {
   @NotNull
   public final KSerializer<CalculationRequest> serializer() {
      return CalculationRequestSerializer.INSTANCE;
   }
}
