/*
 * Gives the KSerializer for AddEditRoute.AddEditRoot by returning AddEditRootSerializer.INSTANCE
 * rather than building a new serializer.
 */
package com.garbenia.scanner.core.navigation.parameters;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AddEditRootSerializerHolder {
    @NotNull
    public final KSerializer<AddEditRoute.AddEditRoot> serializer() {
        return AddEditRootSerializer.INSTANCE;
    }
}
