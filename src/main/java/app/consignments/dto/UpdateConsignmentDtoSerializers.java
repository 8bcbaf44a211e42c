/*
 * Provides the KSerializer for UpdateConsignmentDto; each call to serializer() returns the shared
 * UpdateConsignmentDtoSerializer.INSTANCE.
 */
package app.consignments.dto;

import com.garbenia.scanner.features.consignments.base.data.remote.model.UpdateConsignmentDto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UpdateConsignmentDtoSerializers {
   @NotNull
   public final KSerializer<UpdateConsignmentDto> serializer() {
      return UpdateConsignmentDtoSerializer.INSTANCE;
   }
}
