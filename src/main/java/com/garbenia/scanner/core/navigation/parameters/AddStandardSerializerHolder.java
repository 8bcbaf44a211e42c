/*
 * Gives the KSerializer for AddEditNavParams.Add.Standard by returning
 * AddStandardParamsSerializer.INSTANCE rather than building a new one.
 */
package com.garbenia.scanner.core.navigation.parameters;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AddStandardSerializerHolder {
    @NotNull
    public final KSerializer<AddEditNavParams.Add.Standard> serializer() {
        return AddStandardParamsSerializer.INSTANCE;
    }
}
