/*
 * Gives the KSerializer for CalculatedSale.Tax entries by returning
 * CalculatedSaleTaxSerializer.INSTANCE.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TaxCompanion {
   @NotNull
   public final KSerializer<CalculatedSale.Tax> serializer() {
      return CalculatedSaleTaxSerializer.INSTANCE;
   }
}
