/*
 * Gives the KSerializer for the PromoCode condition of a calculation request, returning
 * PromoCodeSerializer.INSTANCE.
 */
package com.garbenia.scanner.features.sell.remote;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PromoCodeCompanion {
   @NotNull
   public final KSerializer<CalculationRequest.Condition.PromoCode> serializer() {
      return PromoCodeSerializer.INSTANCE;
   }
}
