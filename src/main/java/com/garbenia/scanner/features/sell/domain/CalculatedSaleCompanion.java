/*
 * Returns the KSerializer used to encode and decode a whole CalculatedSale, namely
 * CalculatedSaleSerializer.INSTANCE.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CalculatedSaleCompanion {
   @NotNull
   public final KSerializer<CalculatedSale> serializer() {
      return CalculatedSaleSerializer.INSTANCE;
   }
}
