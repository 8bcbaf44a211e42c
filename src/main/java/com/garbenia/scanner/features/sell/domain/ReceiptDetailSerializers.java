/*
 * Returns the shared ReceiptDetailSerializer.INSTANCE as the KSerializer for Sale.ReceiptDetail.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ReceiptDetailSerializers {
    @NotNull
    public final KSerializer<Sale.ReceiptDetail> serializer() {
        return ReceiptDetailSerializer.INSTANCE;
    }
}
