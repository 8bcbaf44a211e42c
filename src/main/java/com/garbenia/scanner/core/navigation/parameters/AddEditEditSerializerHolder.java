package com.garbenia.scanner.core.navigation.parameters;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Hands out the Edit serializer through its lazily cached delegate.
 */
public final class AddEditEditSerializerHolder {
    @NotNull
    public final KSerializer<AddEditNavParams.Edit> serializer() {
        // Raw cast, since the delegate's value is not typed as KSerializer<Edit>.
        return (KSerializer) AddEditNavParams.Edit.$cachedSerializer$delegate.getValue();
    }
}
