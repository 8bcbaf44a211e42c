/*
 * Gives the KSerializer for UpdateConsignmentItemDto by returning
 * UpdateConsignmentItemDtoSerializer.INSTANCE, one shared object that is reused on every call.
 */
package app.consignments.dto;

import com.garbenia.scanner.features.consignments.base.data.remote.model.UpdateConsignmentItemDto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UpdateConsignmentItemDtoSerializers {
   @NotNull
   public final KSerializer<UpdateConsignmentItemDto> serializer() {
      return UpdateConsignmentItemDtoSerializer.INSTANCE;
   }
}
