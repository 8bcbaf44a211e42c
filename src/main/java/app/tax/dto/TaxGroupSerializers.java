/*
 * Returns the shared TaxGroupSerializer.INSTANCE as the KSerializer for TaxGroup, creating nothing
 * per call.
 */
package app.tax.dto;

import com.garbenia.scanner.features.tax.data.model.TaxGroup;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TaxGroupSerializers {
   @NotNull
   public final KSerializer<TaxGroup> serializer() {
      return TaxGroupSerializer.INSTANCE;
   }
}
