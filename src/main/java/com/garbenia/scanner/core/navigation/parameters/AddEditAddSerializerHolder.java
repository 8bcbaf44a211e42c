package com.garbenia.scanner.core.navigation.parameters;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Hands out the Add serializer through its lazily cached delegate.
 */
public final class AddEditAddSerializerHolder {
    @NotNull
    public final KSerializer<AddEditNavParams.Add> serializer() {
        // Raw cast, since the delegate's value is not typed as KSerializer<Add>.
        return (KSerializer) AddEditNavParams.Add.$cachedSerializer$delegate.getValue();
    }
}
