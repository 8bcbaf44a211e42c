/*
 * Provides two dialog bodies for adding a SKU, chosen by the caller and drawn by calling Content()
 * from a composable. Each variant holds the product details plus confirm and dismiss callbacks and
 * renders a column: ProductInfoRow, then a primary confirm button and a secondary dismiss button,
 * both built with the same modifier. WithExistingSku also puts a message naming the code above the
 * row and uses its own confirm label.
 */
package com.garbenia.scanner.features.receive.ui.reconcile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.o0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.d_2
import androidx.compose.ui.res.stringResource
import buttons.ActionButton
import buttonstyles.ButtonType
import com.garbenia.scanner.R
import typography.BodyText
import app.ui.theme.AppDimens

/**
 * Sealed, so every implementation is one of the two nested data classes, and a when over this type
 * needs no else branch.
 */
sealed interface AddSkuDialogContent {
    val skuCode: String
    val productName: String
    val supplierName: String
    val barcode: String?
    val onConfirm: () -> Unit
    val onDismiss: () -> Unit

    @Composable
    fun Content()

    data class WithExistingSku(
        override val skuCode: String,
        override val productName: String,
        override val supplierName: String,
        override val barcode: String?,
        override val onConfirm: () -> Unit,
        override val onDismiss: () -> Unit
    ) : AddSkuDialogContent {
        @Composable
        override fun Content() {
            Column(
                verticalArrangement = Arrangement.spacedBy(AppDimens.contentSpacing),
                horizontalAlignment = d_2.m
            ) {
                // Only this variant shows a leading message, which formats skuCode into the
                // dialog_existing_code string.
                BodyText(stringResource(R.string.dialog_existing_code, skuCode))
                ProductInfoRow(
                    productName = productName,
                    supplierName = supplierName,
                    barcode = barcode,
                    skuCode = skuCode
                )
                ActionButton(
                    modifier = o0_2.c(Modifier, 1f),
                    type = ButtonType.Primary,
                    title = stringResource(R.string.dialog_existing_confirm),
                    onClick = onConfirm
                )
                ActionButton(
                    modifier = o0_2.c(Modifier, 1f),
                    type = ButtonType.Secondary,
                    title = stringResource(R.string.cancel),
                    onClick = onDismiss
                )
            }
        }
    }

    data class WithNewSku(
        override val skuCode: String,
        override val productName: String,
        override val supplierName: String,
        override val barcode: String?,
        override val onConfirm: () -> Unit,
        override val onDismiss: () -> Unit
    ) : AddSkuDialogContent {
        @Composable
        override fun Content() {
            Column(
                verticalArrangement = Arrangement.spacedBy(AppDimens.contentSpacing),
                horizontalAlignment = d_2.m
            ) {
                ProductInfoRow(
                    productName = productName,
                    supplierName = supplierName,
                    barcode = barcode,
                    skuCode = skuCode
                )
                ActionButton(
                    modifier = o0_2.c(Modifier, 1f),
                    type = ButtonType.Primary,
                    title = stringResource(R.string.confirm),
                    onClick = onConfirm
                )
                // Dismiss here uses the finish label, where the existing-SKU variant uses cancel.
                ActionButton(
                    modifier = o0_2.c(Modifier, 1f),
                    type = ButtonType.Secondary,
                    title = stringResource(R.string.finish),
                    onClick = onDismiss
                )
            }
        }
    }
}
