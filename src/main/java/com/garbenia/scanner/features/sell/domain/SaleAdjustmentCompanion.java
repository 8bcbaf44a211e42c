/*
 * Gives the KSerializer for SaleAdjustment, returning the INSTANCE kept by
 * SaleAdjustmentSerializer.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SaleAdjustmentCompanion {
   @NotNull
   public final KSerializer<SaleAdjustment> serializer() {
      return SaleAdjustmentSerializer.INSTANCE;
   }
}
