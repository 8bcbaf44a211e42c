/*
 * Hands out SortImageSerializer.INSTANCE as the kotlinx.serialization KSerializer for the
 * EditProductAction.SortImage case.
 */
package com.garbenia.scanner.features.products.data.remote.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SortImageCompanion {
    @NotNull
    public final KSerializer<EditProductAction.SortImage> serializer() {
        return SortImageSerializer.INSTANCE;
    }
}
