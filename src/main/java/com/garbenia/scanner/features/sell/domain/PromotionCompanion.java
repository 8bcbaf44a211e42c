/*
 * Returns the KSerializer for a CalculatedSale.Promotion, which is the INSTANCE field of
 * CalculatedSalePromotionSerializer.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PromotionCompanion {
   @NotNull
   public final KSerializer<CalculatedSale.Promotion> serializer() {
      return CalculatedSalePromotionSerializer.INSTANCE;
   }
}
