/*
 * Provides the KSerializer for LineItemDto in the local package by returning
 * LineItemDtoSerializer.INSTANCE.
 */
package com.garbenia.scanner.features.sell.local;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class LineItemDtoCompanion {
   @NotNull
   public final KSerializer<LineItemDto> serializer() {
      return LineItemDtoSerializer.INSTANCE;
   }
}
