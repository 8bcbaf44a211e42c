/*
 * Returns the shared SubmittableSaleTagSerializer.INSTANCE as the KSerializer for
 * SubmittableSale.Tag.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TagSerializers {
    @NotNull
    public final KSerializer<SubmittableSale.Tag> serializer() {
        return SubmittableSaleTagSerializer.INSTANCE;
    }
}
