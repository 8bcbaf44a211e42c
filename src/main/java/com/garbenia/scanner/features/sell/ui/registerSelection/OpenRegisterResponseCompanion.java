/*
 * Returns the shared serializer for OpenRegisterService.OpenRegisterResponse, so
 * kotlinx.serialization can encode and decode that type.
 */
package com.garbenia.scanner.features.sell.ui.registerSelection;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class OpenRegisterResponseCompanion {
    @NotNull
    public final KSerializer<OpenRegisterService.OpenRegisterResponse> serializer() {
        return OpenRegisterResponseSerializer.INSTANCE;
    }
}
