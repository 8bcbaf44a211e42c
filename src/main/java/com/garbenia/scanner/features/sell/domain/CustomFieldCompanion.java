/*
 * Gives callers the KSerializer for CustomField by returning the INSTANCE field of
 * CustomFieldSerializer.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CustomFieldCompanion {
   @NotNull
   public final KSerializer<CustomField> serializer() {
      return CustomFieldSerializer.INSTANCE;
   }
}
