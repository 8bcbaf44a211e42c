/*
 * Builds two Compose pieces: one count line for consignment scanning and the body of a list edit
 * sheet. ConsignmentSearchLine draws a quantity stepper backed by caller-owned state, then
 * optional rows for bin locations, an extra action and a link, each shown only when its callback
 * is supplied, and an animated warning in expected-quantity mode. ListEditSheetContent turns the
 * caller's menu options into items that act on the currently selected id and then hide the sheet.
 * It also adds three fixed actions and passes both lists to b_2.a.
 */
package com.garbenia.scanner.features.consignments.base.ui.items

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration

import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.ui.compose.CountStepperUi
import com.garbenia.scanner.features.lists.ui.edit.EditListViewModel
import com.garbenia.scanner.features.lists.ui.edit.ListMenuItem
import com.garbenia.scanner.features.lists.ui.edit.ListMenuOption
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem

import designsystem.ScreenMode
import designsystem.VendSmallText
import designsystem.VendText
import icons.ActionIcon
import icons.LocationIcon
import image.VendIcon
import inventory.report.BinLocation
import theme.Dimens

import java.math.BigDecimal
import java.util.UUID

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Can only be called with an AnimatedVisibilityScope as receiver. The caller owns quantityState
 * and scope: the stepper writes the first and launches into the second, so both must live longer
 * than one recomposition.
 */
@Composable
internal fun AnimatedVisibilityScope.ConsignmentSearchLine(
    mode: ScreenMode,
    lineItem: LocalCountLineItem,
    quantityState: MutableState<BigDecimal?>,
    scope: CoroutineScope,
    onQuantityChange: (BigDecimal?) -> Unit,
    onAction: (CountAction) -> Unit,
    onBinLocationsClick: ((List<BinLocation>) -> Unit)?,
    onIconActionClick: (() -> Unit)?,
    onLinkClick: (() -> Unit)?,
    filterKey: String
) {
    // In child-quantity mode the stepper falls back to childQuantity instead of quantity when no
    // local value has been entered yet.
    val showChildQuantity = mode is ChildQuantityMode
    Column {
        Column(
            verticalArrangement = Arrangement.spacedBy(Dimens.sectionSpacing),
            modifier = Modifier.padding(horizontal = Dimens.contentPadding)
        ) {
            VendText(
                text = stringResource(2131952442),
                modifier = Modifier.padding(top = Dimens.contentPadding)
            )

            CountStepperUi(
                { quantity: BigDecimal? ->
                    quantityState.value = quantity
                    // The shared state is written first and synchronously, so the stepper reflects
                    // the new value on the next recomposition. The caller's callback then runs in
                    // a coroutine launched in scope, after this click handler returns.
                    scope.launch {
                        onQuantityChange(quantity)
                    }
                },
                // No value is shown unless the line item exposes its quantity
                if (lineItem.showQuantity) {
                    // A local entry wins over the line item. For example, with quantityState null,
                    // child-quantity mode, childQuantity 3 and quantity 12, the stepper shows 3.
                    // Once the user steps to 4, it shows 4 in either mode.
                    quantityState.value
                        ?: if (showChildQuantity) lineItem.childQuantity else lineItem.quantity
                } else {
                    null
                },
                onAction = onAction
            )

            val bins = lineItem
                .binLocations
                ?.filter {
                    // Keeps only bins whose outletId equals filterKey. If binLocations is null,
                    // bins is null; if nothing matches, bins is an empty list.
                    it.outletId == filterKey
                }
            // The row needs both a click handler and at least one matching bin. Otherwise the
            // spacer below keeps the same vertical gap.
            if (onBinLocationsClick != null && !bins.isNullOrEmpty()) {
                // Both values are remembered across recompositions and refreshed by the icon's
                // layout callback with its measured width and its y offset inside the row.
                val iconWidth = remember { mutableIntStateOf(0) }
                val iconOffsetY = remember { mutableFloatStateOf(0f) }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Dimens.contentPadding),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(bottom = Dimens.sectionSpacing)
                        .clickable {
                            // The click passes the filtered list, so the handler never sees bins
                            // from other outlets.
                            onBinLocationsClick(bins)
                        }
                ) {
                    VendIcon(
                        LocationIcon,
                        Modifier.onGloballyPositioned { coordinates ->
                            iconWidth.intValue = coordinates.size.width
                            iconOffsetY.floatValue = coordinates.positionInParent().y
                        },
                        null,
                        MaterialTheme.colorScheme.primary
                    )
                    Column(
                        verticalArrangement = Arrangement.spacedBy(Dimens.contentPadding)
                    ) {
                        // Bins are listed one per line in the order they appear in
                        // lineItem.binLocations.
                        for (bin in bins) {
                            VendSmallText(bin.name, modifier = Modifier)
                        }
                    }
                }
            } else {
                Spacer(modifier = Modifier.height(Dimens.contentPadding))
            }

            // The action row exists only when a handler is given. Its padding sits inside
            // clickable, so the padded area is part of the touch target.
            onIconActionClick?.let { onClick ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Dimens.contentPadding),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .clickable {
                            onClick()
                        }
                        .padding(Dimens.contentPadding)
                ) {
                    VendIcon(ActionIcon, tint = MaterialTheme.colorScheme.secondary)
                    VendText(
                        text = stringResource(2131951905),
                        color = MaterialTheme.colorScheme.secondary
                    )
                }
            }

            // Padding is applied both before and after clickable. The bottom padding lies outside
            // the touch target, while the inner padding enlarges it.
            onLinkClick?.let { onClick ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Dimens.contentPadding),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(bottom = Dimens.contentPadding)
                        .clickable {
                            onClick()
                        }
                        .padding(Dimens.contentPadding)
                ) {
                    VendText(
                        text = stringResource(2131952205),
                        textDecoration = TextDecoration.Underline
                    )
                }
            }
        }

        // The warning sits outside the padded column, so it spans the full width.
        if (mode is ExpectedQuantityMode) {
            // Warn once the counted quantity goes beyond the expected one
            AnimatedVisibility(visible = lineItem.quantity > lineItem.expectedQuantity) {
                QuantityExceededWarning()
            }
        }
    }
}

/**
 * selectedId, uiMenuOptions, selectedItems and showSheet are caller-owned states. This composable
 * reads the first three and only ever sets showSheet to false.
 */
@Composable
internal fun ColumnScope.ListEditSheetContent(
    onAddToOrder: (UUID?) -> Unit,
    selectedId: MutableState<UUID?>,
    onCreateOrder: (UUID?) -> Unit,
    onAddToTransfer: (UUID?) -> Unit,
    onCreateTransfer: (UUID?) -> Unit,
    onDelete: (UUID?) -> Unit,
    viewModel: EditListViewModel,
    uiMenuOptions: MutableState<ImmutableList<ListMenuOption>>,
    selectedItems: MutableState<ImmutableList<*>>,
    showSheet: MutableState<Boolean>
) {
    val menuOptions = uiMenuOptions.value
    // Menu options are only enabled while something is selected
    val isEnable = selectedItems.value.isNotEmpty()

    // Each wrapper reads selectedId.value at click time, not at composition, so it passes the
    // selection current when tapped.
    val addToOrder: () -> Unit = {
        onAddToOrder(selectedId.value)
    }
    val createOrder: () -> Unit = {
        onCreateOrder(selectedId.value)
    }
    val addToTransfer: () -> Unit = {
        onAddToTransfer(selectedId.value)
    }
    val createTransfer: () -> Unit = {
        onCreateTransfer(selectedId.value)
    }
    val dismiss: () -> Unit = {
        showSheet.value = false
    }

    // The when covers the four ListMenuOption cases handled here, producing one item per option in
    // the caller's order. Each click runs its action before dismissing, so the callback still sees
    // the sheet as open.
    val listMenuItems: ImmutableList<ListMenuItem> = menuOptions
        .map { uiMenuOption ->
            when (uiMenuOption) {
                is ListMenuOption.AddToOrder -> {
                    ListMenuItem(
                        title = stringResource(uiMenuOption.titleRes),
                        isEnable = isEnable,
                        onClick = {
                            addToOrder()
                            dismiss()
                        }
                    )
                }

                is ListMenuOption.AddToTransfer -> {
                    ListMenuItem(
                        title = stringResource(uiMenuOption.titleRes),
                        isEnable = isEnable,
                        onClick = {
                            addToTransfer()
                            dismiss()
                        }
                    )
                }

                is ListMenuOption.CreateOrder -> {
                    ListMenuItem(
                        title = stringResource(uiMenuOption.titleRes),
                        isEnable = isEnable,
                        onClick = {
                            createOrder()
                            dismiss()
                        }
                    )
                }

                is ListMenuOption.CreateTransfer -> {
                    ListMenuItem(
                        title = stringResource(uiMenuOption.titleRes),
                        isEnable = isEnable,
                        onClick = {
                            createTransfer()
                            dismiss()
                        }
                    )
                }
            }
        }.toImmutableList()
    // Three fixed actions follow the option items. They delete by the selected id, call
    // viewModel.editItems, or call viewModel.cancelEditing, and each hides the sheet afterwards.
    val listMenuActions = persistentListOf(
        ListMenuItem(
            title = stringResource(2131952687),
            isEnable = true,
            onClick = {
                onDelete(selectedId.value)
                showSheet.value = false
            }
        ),
        ListMenuItem(
            title = stringResource(2131952475),
            isEnable = true,
            onClick = {
                viewModel.editItems()
                showSheet.value = false
            }
        ),
        ListMenuItem(
            title = stringResource(R.string.edit_list_save_title),
            isEnable = true,
            onClick = {
                viewModel.cancelEditing()
                showSheet.value = false
            }
        )
    )

    // Both lists are built fresh on every recomposition and handed over together.
    com.datadog.android.log.internal.logger.b_2.a(listMenuItems, listMenuActions)
}
