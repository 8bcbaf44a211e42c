/*
 * Obtains the KSerializer for promo-code validation Status values by reading the cached serializer
 * delegate on Status through getValue, then casting the untyped result to KSerializer.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PromoCodeStatusCompanion {
   @NotNull
   public final KSerializer<CalculatedSale.PromoCodeValidation.Status> serializer() {
      return (KSerializer) CalculatedSale.PromoCodeValidation.Status.$cachedSerializer$delegate.getValue();
   }
}
