package com.garbenia.scanner.features.lists.ui.addproduct

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import app.compose.invokeComposable
import app.ui.theme.AppDimens
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.ui.compose.CountStepper
import com.mitenex.lightbox.data.domain.EntryType
import com.mitenex.lightbox.ui.standard.LightBoxHidden
import com.mitenex.lightbox.ui.standard.SheetState
import inventory.report.TabType
import java.math.BigDecimal
import kotlinx.collections.immutable.ImmutableList
import lightbox.bottomLinkLabel
import lightbox.topLinkLabel
import typography.BodyText

/** The add-to-list top bar's outlined action (cancel). */
@Composable
fun TopBarOutlineButton(labelRes: Int, onClick: () -> Unit, icon: ImageVector) {
    OutlinedButton(onClick = onClick, modifier = Modifier.padding(horizontal = AppDimens.itemSpacing)) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(ButtonDefaults.IconSize))
        Text(stringResource(labelRes), modifier = Modifier.padding(start = ButtonDefaults.IconSpacing))
    }
}

/** The add-to-list top bar's main action (add), off while nothing is chosen. */
@Composable
fun TopBarFilledTonalButton(labelRes: Int, enabled: Boolean, onClick: () -> Unit, icon: ImageVector) {
    FilledTonalButton(onClick = onClick, enabled = enabled, modifier = Modifier.padding(horizontal = AppDimens.itemSpacing)) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(ButtonDefaults.IconSize))
        Text(stringResource(labelRes), modifier = Modifier.padding(start = ButtonDefaults.IconSpacing))
    }
}

/**
 * The screen's body for one state snapshot: AddProductToListContent over a state holder it keeps current, a chosen
 * lightbox link goes to onLightboxLinkSelected, and each new popover state is reported through showLightbox.
 */
@Composable
fun AddProductToListContent(
    viewModel: AddProductToListViewModel,
    state: AddProductViewState,
    onLightboxLinkSelected: () -> Unit,
    showLightbox: (SheetState) -> Unit,
) {
    val stateHolder = remember { mutableStateOf(state) }
    stateHolder.value = state
    val popover = remember { mutableStateOf<SheetState>(LightBoxHidden) }
    val reportingPopover = remember(showLightbox) { ReportingState(popover, showLightbox) }
    AddProductToListContent(viewModel, stateHolder, onLightboxLinkSelected, reportingPopover)(PaddingValues())
}

/** A state holder that also reports each value set on it. */
private class ReportingState(
    private val state: MutableState<SheetState>,
    private val onSet: (SheetState) -> Unit,
) : MutableState<SheetState> by state {
    override var value: SheetState
        get() = state.value
        set(value) {
            state.value = value
            onSet(value)
        }
}

/** A variant group with the lightbox link reported as the tab it opens (top link inventory, bottom items sold). */
@Composable
fun ProductGroup(
    products: ImmutableList<LightBoxProductWithQuantity>,
    viewModel: AddProductToListViewModel,
    productName: String,
    lightboxState: SheetState,
    onSelected: (TabType) -> Unit,
    onUpdate: (SheetState) -> Unit,
) = ProductGroup(
    products = products,
    productName = productName,
    viewModel = viewModel,
    onLightboxLinkSelected = { top -> onSelected(if (top) topLinkLabel else bottomLinkLabel) },
    popOverState = lightboxState,
    onUpdate = onUpdate,
)

/** A single product with the lightbox link reported as the tab it opens. */
@Composable
fun ProductItem(
    product: LightBoxProductWithQuantity,
    onQuantityChange: (BigDecimal) -> Unit,
    lightboxState: SheetState,
    onSelected: (TabType) -> Unit,
    onUpdate: (SheetState) -> Unit,
) = ProductItem(
    product = product,
    onCountChanged = onQuantityChange,
    onLightboxLinkSelected = { top -> onSelected(if (top) topLinkLabel else bottomLinkLabel) },
    popOverState = lightboxState,
    onUpdate = onUpdate,
)

/** The quantity stepper as the add-to-list screen calls it: onInputClick hears the input field gain or lose focus. */
@Composable
fun CountStepper(count: BigDecimal, onCountChanged: (BigDecimal) -> Unit, modifier: Modifier, onInputClick: (Boolean) -> Unit) =
    CountStepper(onCountChanged = onCountChanged, count = count, modifier = modifier, onFocusChanged = onInputClick)

/** The add-to-list screen under the JVM name its compiled callers use (Java ScreenLambda, FiltersComposeLambda). */
object AddProductToListScreenKt {
    @JvmStatic
    fun AddProductToListScreen(
        viewModel: AddProductViewModel,
        onProductsAdded: () -> Unit,
        onCancel: () -> Unit,
        onLightboxLinkSelected: () -> Unit,
        composer: Composer?,
        changed: Int,
    ) = invokeComposable(composer) {
        com.garbenia.scanner.features.lists.ui.addproduct.AddProductToListScreen(viewModel, onProductsAdded, onCancel, onLightboxLinkSelected)
    }

    /**
     * How the product came in (scanned or searched, through EntryTypeMapping; anything else reads as searched);
     * a tap hands the entry type to onSelect.
     */
    @JvmStatic
    fun entryTypeSelector(entryType: EntryType?, onSelect: Function1<*, *>?, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            val label = when (entryType?.let { EntryTypeMapping.`$SwitchMap$com$lightspeed$lightbox$data$domain$EntryType`[it.ordinal] }) {
                2 -> R.string.add_product_entry_scanned
                else -> R.string.add_product_entry_searched
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { @Suppress("UNCHECKED_CAST") (onSelect as ((EntryType?) -> Any?)?)?.invoke(entryType) }
                    .padding(AppDimens.contentPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BodyText(text = stringResource(label))
            }
        }
}
