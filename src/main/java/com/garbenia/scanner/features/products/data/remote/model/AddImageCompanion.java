/*
 * Returns AddImageActionSerializer.INSTANCE as the kotlinx.serialization KSerializer for the
 * EditProductAction.AddImage case.
 */
package com.garbenia.scanner.features.products.data.remote.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AddImageCompanion {
    @NotNull
    public final KSerializer<EditProductAction.AddImage> serializer() {
        return AddImageActionSerializer.INSTANCE;
    }
}
