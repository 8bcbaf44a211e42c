/*
 * Lays out the body of a transfer card: the label and title, two fixed text rows, the value and
 * description beside a quantity field, and a Go button and an Edit button. The typed quantity
 * lives in a Ref holder that the caller owns, not in Compose state, so writing to it triggers no
 * recomposition. The holder is read only when Edit is pressed and its value goes to
 * onQuantityChange, while Go calls onConfirm without it.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import buttons.ActionButton
import buttonstyles.ButtonType
import com.google.common.util.concurrent.c_2
import com.garbenia.scanner.R
import app.ui.components.ListDivider as SectionDivider
import java.math.BigDecimal
import kotlin.jvm.internal.Ref
import theme.Spacing
import typography.BodyText
import typography.DetailText
import typography.HeaderText
import typography.TitleText

@Composable
fun ColumnScope.TransferCardContent(
    title: String,
    label: String,
    value: String,
    description: String,
    quantityRef: Ref.ObjectRef<BigDecimal>,
    onConfirm: () -> Unit,
    onQuantityChange: (BigDecimal) -> Unit
) {
    Column(modifier = Modifier.padding(Spacing.spacingMedium)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            HeaderText(label)
        }
        Spacer(Modifier.height(Spacing.spacingSmall))
        TitleText(title)

        SectionDivider(Modifier.padding(vertical = Spacing.spacingMedium))

        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // Both labels in this row come from fixed string resources passed to c_2.C, so they
            // are the same on every card; SpaceBetween pushes them to opposite edges.
            BodyText(c_2.C(currentComposer, R.string.incoming_stock_transfer))
            BodyText(c_2.C(currentComposer, R.string.external))
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = Spacing.spacingLarge),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the value and description all the width left over after the fixed
            // 120 dp quantity field and its start padding.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.Center) {
                TitleText(value)
                Spacer(Modifier.height(Spacing.spacingLarge))
                DetailText(description, modifier = Modifier)
            }
            Column(modifier = Modifier.padding(start = Spacing.spacingSmall)) {
                // Each change overwrites the holder's element, so the last value written is the
                // one Edit sends.
                QuantityField({ quantityRef.element = it }, Modifier.width(120.dp))
            }
        }

        SectionDivider(Modifier.padding(top = Spacing.spacingMedium, bottom = Spacing.spacingXLarge))

        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // Tertiary button whose horizontal padding separates it from the primary Edit button
            // at the row's end.
            ActionButton(
                type = ButtonType.Tertiary,
                text = c_2.C(currentComposer, R.string.go),
                modifier = Modifier.padding(horizontal = Spacing.spacingSmall),
                onClick = { onConfirm() }
            )
            ActionButton(
                type = ButtonType.Primary,
                text = c_2.C(currentComposer, R.string.edit),
                onClick = { onQuantityChange(quantityRef.element) }
            )
        }
    }
}
