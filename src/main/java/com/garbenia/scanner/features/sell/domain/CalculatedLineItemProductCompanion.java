/*
 * Exposes the KSerializer for the Product part of a calculated line item, taken from
 * CalculatedLineItemProductSerializer.INSTANCE.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CalculatedLineItemProductCompanion {
   @NotNull
   public final KSerializer<CalculatedSale.CalculatedLineItem.Product> serializer() {
      return CalculatedLineItemProductSerializer.INSTANCE;
   }
}
