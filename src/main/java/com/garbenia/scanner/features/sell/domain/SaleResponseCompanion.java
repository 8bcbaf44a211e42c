/*
 * Provides the KSerializer used for SaleResponse objects by returning
 * SaleResponseSerializer.INSTANCE.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SaleResponseCompanion {
   @NotNull
   public final KSerializer<SaleResponse> serializer() {
      return SaleResponseSerializer.INSTANCE;
   }
}
