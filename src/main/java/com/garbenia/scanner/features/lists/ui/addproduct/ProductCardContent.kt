/*
 * Draws one product card in the add-products list. The card has a row with a drag handle, a
 * selection checkbox, the name, the SKU, an optional searched or scanned label and the quantity,
 * followed by a divider and an expandable area. The checkbox writes straight into the view model's
 * edits and republishes them. The expandable area is passed the same checkedState, so both parts
 * show one selection.
 */
package com.garbenia.scanner.features.lists.ui.addproduct

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

import com.mitenex.lightbox.ui.standard.SheetState
import com.mitenex.saleshistory.ui.filters.FiltersComposeLambda
import com.garbenia.scanner.R

import app.ui.theme.AppDimens
import divider.HorizontalDivider
import labels.Labels
import app.layout.util.ScannerUiUtils
import app.ui.common.ViewDragCallback

import kotlinx.coroutines.flow.update

@Composable
fun ColumnScope.ProductCardContent(
    visible: Boolean,
    viewModel: AddProductViewModel,
    product: LightBoxProductWithQuantity,
    alpha: State<Float>,
    checkedState: MutableState<Boolean>,
    padding: State<Dp>,
    lightboxState: SheetState,
    onOpenLightbox: (LightBoxProductWithQuantity) -> Unit,
    onRemoveProduct: (LightBoxProductWithQuantity) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(vertical = AppDimens.rowPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Its alpha is read from the caller's State, so the handle fades as that value
            // changes.
            Icon(
                painterResource(id = R.drawable.ic_drag_handle),
                "",
                modifier = Modifier.alpha(alpha.value),
                tint = MaterialTheme.colorScheme.onSurface.copy(0.3f),
            )

            // Updates the local checkbox state first, then copies the product's edit with the new
            // selected flag and publishes a fresh map. The product must already have an edit,
            // because the !! throws otherwise.
            Checkbox(
                checked = checkedState.value,
                onCheckedChange = {
                    checkedState.value = it
                    viewModel.edits[product.productState.footer().productId] =
                        viewModel.edits[product.productState.footer().productId]?.copy(selected = it)!!
                    viewModel.state.update {
                        it.copy(
                            edits = viewModel.edits.toMap(),
                        )
                    }
                },
            )
            // The name heads the item, and the SKU sits under it as the subtitle.
            val productName = product.productState.footer().name()
            val subtitle = product.productState.footer().sku()

            ScannerUiUtils.IconTextItem(
                title = {
                    ViewDragCallback.MetaText(product.productState.footer().title)
                },
                header = productName,
                subtitle = subtitle,
                modifier = Modifier.weight(1f),
                trailing = {
                    product.hasVariantSelected?.let {
                        // The searched or scanned label appears only on the card whose productId
                        // matches the selected variant's id, so sibling variant cards show no
                        // label.
                        if (it.productId == product.productState.footer().productId) {
                            Labels.LabelText(
                                text = when (it.lookupMethod) {
                                    // The when has one branch per lookup method, and each branch
                                    // maps to its own string resource.
                                    LookupMethod.SEARCHED -> stringResource(id = R.string.vsq_filter_label_searched)

                                    LookupMethod.SCANNED -> stringResource(id = R.string.vsq_filter_label_scanned)
                                },
                            )
                        }
                    }
                },
            )

            // BigDecimal toString keeps the scale, so a quantity of 1.50 shows as 1.50 and not as
            // 1.5.
            ViewDragCallback.BodyText(
                modifier = Modifier.padding(horizontal = AppDimens.itemPadding),
                text = product.quantity.toString(),
            )
        }
        // The horizontal inset comes from the caller's State, so the divider's width can change
        // while the card is shown.
        HorizontalDivider(modifier = Modifier.padding(horizontal = padding.value))
        // The area expands from the top and shrinks toward it, so the row above stays in place
        // while the area opens or closes.
        AnimatedVisibility(
            visible = visible,
            enter = expandVertically(
                expandFrom = Alignment.Top,
            ),
            exit = shrinkVertically(
                shrinkTowards = Alignment.Top,
            ),
        ) {
            // Is passed the same checkedState that the checkbox writes, along with the view model
            // and the product.
            FiltersComposeLambda(
                product = product,
                lightboxState = lightboxState,
                onOpenLightbox = onOpenLightbox,
                viewModel = viewModel,
                onRemoveProduct = onRemoveProduct,
                selectedState = checkedState,
            )
        }
    }
}
