package com.garbenia.scanner.core.navigation.parameters;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Hands out the Edit serializer, the one the plugin generates for the sealed class.
 */
public final class AddEditEditSerializerHolder {
    @NotNull
    public final KSerializer<AddEditNavParams.Edit> serializer() {
        return AddEditNavParams.Edit.Companion.serializer();
    }
}
