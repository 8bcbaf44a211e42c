/*
 * Gives the KSerializer for SellingRoute.RegisterSelection by returning
 * RegisterSelectionSerializer.instance rather than building a new serializer per call.
 */
package com.garbenia.scanner.core.navigation.parameters;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RegisterSelectionSerializerHolder {
    @NotNull
    public final KSerializer<SellingRoute.RegisterSelection> serializer() {
        return RegisterSelectionSerializer.instance;
    }
}
