/*
 * Returns the shared serializer for OpenRegisterService.Dto, so kotlinx.serialization can encode
 * and decode it.
 */
package com.garbenia.scanner.features.sell.ui.registerSelection;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class OpenRegisterDtoCompanion {
    @NotNull
    public final KSerializer<OpenRegisterService.Dto> serializer() {
        return OpenRegisterDtoSerializer.INSTANCE;
    }
}
