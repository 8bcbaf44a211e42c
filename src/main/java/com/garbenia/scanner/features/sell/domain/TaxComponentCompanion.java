/*
 * Supplies the KSerializer for CalculatedSale.TaxComponent, returning the INSTANCE field of
 * TaxComponentSerializer.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TaxComponentCompanion {
   @NotNull
   public final KSerializer<CalculatedSale.TaxComponent> serializer() {
      return TaxComponentSerializer.INSTANCE;
   }
}
