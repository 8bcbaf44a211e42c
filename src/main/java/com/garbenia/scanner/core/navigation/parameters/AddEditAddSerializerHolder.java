package com.garbenia.scanner.core.navigation.parameters;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Hands out the Add serializer, the one the plugin generates for the sealed class.
 */
public final class AddEditAddSerializerHolder {
    @NotNull
    public final KSerializer<AddEditNavParams.Add> serializer() {
        return AddEditNavParams.Add.Companion.serializer();
    }
}
