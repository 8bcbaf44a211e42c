/*
 * Supplies the KSerializer for ServiceItemData.DetailsData, returning the INSTANCE held by
 * ServiceItemDataDetailsSerializer.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DetailsDataCompanion {
   @NotNull
   public final KSerializer<ServiceItemData.DetailsData> serializer() {
      return ServiceItemDataDetailsSerializer.INSTANCE;
   }
}
