/*
 * Fetches the KSerializer for CustomField.FieldValue by calling getValue on that type's cached
 * serializer delegate, then casting the untyped result to KSerializer.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FieldValueCompanion {
   @NotNull
   public final KSerializer<CustomField.FieldValue> serializer() {
      return (KSerializer) CustomField.FieldValue.$cachedSerializer$delegate.getValue();
   }
}
