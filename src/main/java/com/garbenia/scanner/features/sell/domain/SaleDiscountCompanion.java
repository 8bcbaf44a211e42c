/*
 * Exposes the KSerializer for CalculatedSale.SaleDiscount values, returning the INSTANCE field of
 * CalculatedSaleSaleDiscountSerializer.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SaleDiscountCompanion {
   @NotNull
   public final KSerializer<CalculatedSale.SaleDiscount> serializer() {
      return CalculatedSaleSaleDiscountSerializer.INSTANCE;
   }
}
