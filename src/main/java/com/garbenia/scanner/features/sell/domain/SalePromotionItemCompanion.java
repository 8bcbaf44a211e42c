/*
 * Returns the KSerializer for SalePromotionItem, which is the INSTANCE field of
 * SalePromotionItemSerializer.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SalePromotionItemCompanion {
   @NotNull
   public final KSerializer<SalePromotionItem> serializer() {
      return SalePromotionItemSerializer.INSTANCE;
   }
}
