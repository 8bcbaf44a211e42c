/*
 * Returns the single ConsignmentItemDtoSerializer.INSTANCE as the KSerializer for
 * ConsignmentItemDto, so every call yields the same serializer object.
 */
package app.consignments.dto;

import com.garbenia.scanner.features.consignments.base.data.remote.model.ConsignmentItemDto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ConsignmentItemDtoSerializers {
   @NotNull
   public final KSerializer<ConsignmentItemDto> serializer() {
      return ConsignmentItemDtoSerializer.INSTANCE;
   }
}
