/*
 * Returns the KSerializer for SubmittableSale.SubmittableSaleStatus, read from its
 * $cachedSerializer$delegate through getValue() and cast.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SubmittableSaleStatusSerializers {
    @NotNull
    public final KSerializer<SubmittableSale.SubmittableSaleStatus> serializer() {
        return (KSerializer) SubmittableSale.SubmittableSaleStatus.$cachedSerializer$delegate.getValue();
    }
}
