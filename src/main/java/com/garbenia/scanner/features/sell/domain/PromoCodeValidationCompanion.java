/*
 * Provides the KSerializer for CalculatedSale.PromoCodeValidation, returning the INSTANCE field of
 * PromoCodeValidationSerializer.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PromoCodeValidationCompanion {
   @NotNull
   public final KSerializer<CalculatedSale.PromoCodeValidation> serializer() {
      return PromoCodeValidationSerializer.INSTANCE;
   }
}
