/*
 * Returns the shared RegisterSaleProductSerializer.INSTANCE as the KSerializer for
 * SubmittableSale.RegisterSaleProduct.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RegisterSaleProductSerializers {
    @NotNull
    public final KSerializer<SubmittableSale.RegisterSaleProduct> serializer() {
        return RegisterSaleProductSerializer.INSTANCE;
    }
}
