/*
 * Hands out the kotlinx.serialization KSerializer for CalculatedSale line-item adjustments,
 * returning the INSTANCE field of AdjustmentSerializer on each call.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CalculatedLineItemAdjustmentCompanion {
   @NotNull
   public final KSerializer<CalculatedSale.CalculatedLineItem.Adjustment> serializer() {
      return AdjustmentSerializer.INSTANCE;
   }
}
