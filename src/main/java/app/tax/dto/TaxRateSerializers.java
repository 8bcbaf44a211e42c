/*
 * Supplies the KSerializer for TaxRate: serializer() returns the single TaxRateSerializer.INSTANCE
 * on every call.
 */
package app.tax.dto;

import com.garbenia.scanner.features.tax.data.model.TaxRate;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TaxRateSerializers {
   @NotNull
   public final KSerializer<TaxRate> serializer() {
      return TaxRateSerializer.INSTANCE;
   }
}
