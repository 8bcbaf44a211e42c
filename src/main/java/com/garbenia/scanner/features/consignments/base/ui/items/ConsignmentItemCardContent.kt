/*
 * Lays out the body of a consignment line item card: a barcode icon, the item name, a count
 * element chosen by the count mode and the variant name, then a divider and a details section
 * shown only while expanded. The caller owns all animated state: iconRotation turns the icon,
 * countScale scales whichever count element is drawn, and expanded drives both the divider inset
 * and the details visibility. Every change callback passes straight through to
 * ConsignmentItemDetails.
 */
package com.garbenia.scanner.features.consignments.base.ui.items

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.common.ReceivingViewHolder
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.formatCount
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import counter.CountStepper
import counter.FulfillmentCountControl
import counter.TransferPackCountControl
import divider.ItemDivider
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import theme.Dimens

/**
 * As a ColumnScope extension it can only be called inside a Column, and it uses that scope for
 * Modifier.weight in the name row.
 */
@Composable
fun ColumnScope.ConsignmentItemCardContent(
    expanded: Boolean,
    iconRotation: State<Float>,
    item: LocalCountLineItem,
    countMode: ReceivingViewHolder,
    countScale: State<Float>,
    countChecked: MutableState<Boolean>,
    scope: CoroutineScope,
    onCountChange: (BigDecimal) -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    onFulfillmentChange: (FulfillmentModeOption) -> Unit,
    onReset: () -> Unit,
    onRemove: () -> Unit,
    customProductName: String,
) {
    Column {
        Column(
            modifier = Modifier
                .padding(top = Dimens.itemPadding)
                .padding(horizontal = Dimens.itemPadding),
        ) {
            Row(modifier = Modifier.padding(top = Dimens.itemPadding)) {
                // The angle is read from caller-driven state, so the icon turns with whatever
                // animation the caller runs and this function tracks none itself.
                Icon(
                    painter = painterResource(R.drawable.ic_barcode),
                    contentDescription = "",
                    modifier = Modifier
                        .rotate(iconRotation.value)
                        .padding(end = Dimens.itemPadding),
                    tint = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.3f),
                )
                Column(verticalArrangement = Arrangement.spacedBy(Dimens.itemPadding)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Falls back to productName only when displayName is null, and weight(1f)
                        // gives the name whatever width the count element leaves.
                        ReceivingViewHolder.BodyText(
                            text = item.displayName ?: item.productName,
                            modifier = Modifier.weight(1f),
                        )
                        // Read-only and review modes show text. Fulfillment and transfer pack
                        // modes draw their own controls, wired to that mode's reset and checked
                        // callbacks. Inline mode shows a stepper or text depending on editable.
                        when (countMode) {
                            ReadOnlyCountMode, ReviewCountMode -> {
                                // An uncounted line shows "-", while a line counted as zero still
                                // shows its formatted count, so the two cases look different.
                                val text = if (item.isCounted) item.count.formatCount() else "-"
                                val scale = countScale.value
                                ReceivingViewHolder.CaptionText(
                                    text = text,
                                    maxLines = 1,
                                    modifier = Modifier
                                        .scale(scale, scale)
                                        .padding(start = Dimens.itemPadding),
                                )
                            }

                            is Fulfillment -> FulfillmentCountControl(
                                item,
                                countScale.value,
                                item.count > item.expected,
                                countMode.onCountReset,
                                countMode.onCountChecked,
                            )

                            is TransferPack -> TransferPackCountControl(
                                item,
                                countScale.value,
                                countMode.onCountReset,
                                countMode.onCountChecked,
                            )

                            is InlineCountMode -> if (countMode.editable) {
                                // The third argument is true only when the item allows editing and
                                // the mode is not locked, so a locked editable mode still draws
                                // the stepper, just with that flag off.
                                CountStepper(
                                    item,
                                    countScale.value,
                                    item.isEditable() && !countMode.locked,
                                    true,
                                )
                            } else {
                                // Unlike the read-only branch, this one ignores isCounted and
                                // always formats the stored count.
                                val text = item.count.formatCount()
                                val scale = countScale.value
                                ReceivingViewHolder.CaptionText(
                                    text = text,
                                    maxLines = 1,
                                    modifier = Modifier
                                        .scale(scale, scale)
                                        .padding(start = Dimens.itemPadding),
                                )
                            }
                        }
                    }
                    ReceivingViewHolder.MetaText(item.variantName)
                }
            }
        }
        // Animates the divider's side inset from 0.dp to sectionSpacing as expanded turns true. A
        // collapsed card's divider spans the full width, and an expanded card's divider is inset
        // on both sides.
        val dividerPadding by animateDpAsState(if (expanded) Dimens.sectionSpacing else 0.dp)
        ItemDivider(
            modifier = Modifier
                .padding(top = Dimens.sectionSpacing)
                .padding(horizontal = dividerPadding),
        )
        // Details grow down from the top edge and shrink back up to it, so they unfold just below
        // the divider.
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(expandFrom = Alignment.Top),
            exit = shrinkVertically(shrinkTowards = Alignment.Top),
        ) {
            ConsignmentItemDetails(
                countMode,
                item,
                countChecked,
                scope,
                onCountChange,
                onCheckedChange,
                onFulfillmentChange,
                onReset,
                onRemove,
                customProductName,
            )
        }
    }
}
