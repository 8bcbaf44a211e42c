/*
 * Returns the shared serializer for OpenRegisterService.OpenRegisterResponse.Data, so
 * kotlinx.serialization can encode and decode that type.
 */
package com.garbenia.scanner.features.sell.ui.registerSelection;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class OpenRegisterDataCompanion {
    @NotNull
    public final KSerializer<OpenRegisterService.OpenRegisterResponse.Data> serializer() {
        return OpenRegisterResponseDataSerializer.INSTANCE;
    }
}
