package com.garbenia.scanner.features.fulfillments.ui.transfers

import androidx.compose.runtime.Composable
import java.math.BigDecimal
import kotlin.jvm.internal.Ref
import androidx.compose.material3.Card

@Composable
fun TransferCardSurface(
    title: String,
    label: String,
    value: String,
    description: String,
    onClick: () -> Unit,
    onQuantityChange: (BigDecimal) -> Unit
) {
    // The holder is created anew on every composition pass and reset to one. It is not remembered
    // across recompositions.
    val quantityRef: Ref.ObjectRef<BigDecimal> = Ref.ObjectRef()
    quantityRef.element = BigDecimal.ONE

    Card {
        TransferCardContent(title, label, value, description, quantityRef, onClick, onQuantityChange)
    }
}
