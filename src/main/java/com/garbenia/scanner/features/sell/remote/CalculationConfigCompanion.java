/*
 * Returns the KSerializer for CalculationRequest.Config, which is the INSTANCE field of
 * ConfigSerializer.
 */
package com.garbenia.scanner.features.sell.remote;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CalculationConfigCompanion {
   @NotNull
   public final KSerializer<CalculationRequest.Config> serializer() {
      return ConfigSerializer.INSTANCE;
   }
}
