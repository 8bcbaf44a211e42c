/*
 * Builds a transfer card whose quantity holder survives recomposition and hands it, with the
 * caller's callbacks, to the card content; onClick becomes the content's confirm action.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
    // The holder starts at one and is remembered across recompositions.
    val quantityRef: Ref.ObjectRef<BigDecimal> = remember {
        Ref.ObjectRef<BigDecimal>().apply { element = BigDecimal.ONE }
    }

    // Card's content lambda has ColumnScope as its receiver, which is what lets the ColumnScope
    // extension be called here.
    Card {
        TransferCardContent(title, label, value, description, quantityRef, onClick, onQuantityChange)
    }
}
