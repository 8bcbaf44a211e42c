/*
 * Returns the KSerializer for the CalculatedSale.Totals type, taken from
 * CalculatedSaleTotalsSerializer.INSTANCE.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TotalsCompanion {
   @NotNull
   public final KSerializer<CalculatedSale.Totals> serializer() {
      return CalculatedSaleTotalsSerializer.INSTANCE;
   }
}
