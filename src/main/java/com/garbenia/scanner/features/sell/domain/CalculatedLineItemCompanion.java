/*
 * Provides the KSerializer for a calculated sale line item by returning the INSTANCE field of
 * CalculatedLineItemSerializer.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CalculatedLineItemCompanion {
   @NotNull
   public final KSerializer<CalculatedSale.CalculatedLineItem> serializer() {
      return CalculatedLineItemSerializer.INSTANCE;
   }
}
