/*
 * Compose screen for choosing product variants and their quantities before adding them to a list.
 * AddProductToListScreen collects the view model's state and puts it in a Scaffold whose top bar
 * has a cancel button and an add button. It also owns the lightbox dialog state, which child
 * content replaces through showLightbox. ProductGroup lists a product's variants and keeps at most
 * one of them expanded. An expanded VariantItem asks the view model to load its details and shows
 * ProductItem, whose QuantityStepper sends quantity changes back to the view model.
 */
@file:JvmName("AddProductToListScreenUi")

package com.garbenia.scanner.features.lists.ui.addproduct

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mitenex.lightbox.ui.standard.LightBoxHidden
import com.mitenex.lightbox.ui.standard.LightBoxInitState
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.ui.compose.CountStepper
import app.ui.components.ListDivider as SectionDivider
import com.google.common.util.concurrent.ProductDetailsUi
import kotlinx.collections.immutable.ImmutableList
import lightbox.bottomLinkLabel
import lightbox.topLinkLabel
import links.LightboxLink
import links.lightboxString
import popover.LightboxDialog
import app.ui.theme.AppDimens
import typography.BodyText
import typography.SectionHeader
import typography.SubtitleText
import typography.TitleText
import java.math.BigDecimal

@Composable
fun AddProductToListScreen(
    viewModel: AddProductViewModel,
    onProductsAdded: () -> Unit,
    onCancel: () -> Unit,
    onLightboxLinkSelected: () -> Unit
) {
    // Starts hidden and is held with remember rather than rememberSaveable, so the dialog resets
    // to hidden whenever this composition is recreated.
    var lightboxState by remember { mutableStateOf<LightBoxInitState>(LightBoxHidden) }

    // Dismissing the dialog writes LightBoxHidden back into the local state, which recomposes the
    // dialog as hidden.
    LightboxDialog(lightboxState, { lightboxState = LightBoxHidden }, false)

    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // updates that arrive in the background show up when the screen returns.
    val state by viewModel.state.collectAsStateWithLifecycle()

    Scaffold(
        topBar = {
            TopBarOutlineButton(
                labelRes = R.string.common_cancel,
                onClick = onCancel,
                icon = Icons.Default.Cancel
            )

            TopBarFilledTonalButton(
                labelRes = R.string.list_detail_add,
                enabled = viewModel.getQuantitiesCount() > 0,
                onClick = {
                    viewModel.addProductsToList {
                        // Runs only when the view model invokes its completion callback, so
                        // leaving the screen waits for addProductsToList to report back.
                        onProductsAdded()
                    }
                },
                icon = Icons.Default.Add
            )
        }
    ) { _ ->
        AddProductToListContent(
            viewModel = viewModel,
            state = state,
            onLightboxLinkSelected = onLightboxLinkSelected,
            showLightbox = { lightboxState = it }
        )
    }
}

/**
 * Shows one expanded variant: its details, two lightbox links separated by dividers, then the
 * quantity stepper. The link callback gets true for the top link and false for the bottom link,
 * which lets a single handler tell them apart. popOverState and onUpdate are passed straight
 * through to ProductDetailsUi.
 */
@Composable
fun ProductItem(
    product: LightBoxProductWithQuantity,
    onCountChanged: (BigDecimal) -> Unit,
    onLightboxLinkSelected: (Boolean) -> Unit,
    popOverState: LightBoxInitState,
    onUpdate: (LightBoxInitState) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(top = AppDimens.contentPadding)
            .verticalScroll(rememberScrollState())
    ) {
        val details = product.productDetails
        // The second argument is a no-op lambda, so that callback on the details view does nothing
        // here.
        ProductDetailsUi(
            details.header,
            {},
            details.inventory,
            details.imageUrl,
            popOverState,
            onUpdate
        )
        SectionDivider()
        LightboxLink(lightboxString(topLinkLabel), { onLightboxLinkSelected(true) })
        SectionDivider()
        LightboxLink(lightboxString(bottomLinkLabel), { onLightboxLinkSelected(false) })
        SectionDivider()

        // Quantity Stepper
        QuantityStepper(
            quantity = product.quantity,
            onCountChanged = onCountChanged,
        )
    }
}

/**
 * One selectable, expandable row per variant. The parent decides whether it is expanded, and the
 * background colour, arrow angle, padding and elevation all follow that flag. Tapping the card
 * does not change anything locally: it reports !expanded through onExpandChanged and waits for the
 * parent to recompose it.
 */
@Composable
fun VariantItem(
    expanded: Boolean,
    onExpandChanged: (Boolean) -> Unit,
    viewModel: AddProductViewModel,
    onLightboxLinkSelected: (Boolean) -> Unit,
    product: LightBoxProductWithQuantity,
    isSelected: Boolean,
    popOverState: LightBoxInitState,
    onUpdate: (LightBoxInitState) -> Unit
) {
    // The Unit key never changes, so the effect restarts only when expanded changes. It loads
    // details on every transition to expanded, and the collapse transition does nothing.
    LaunchedEffect(Unit, expanded) {
        if (expanded) {
            viewModel.loadProductDetails(product)
        }
    }
    // Read here because drawBehind's lambda is not composable and cannot access MaterialTheme
    // itself.
    val primaryColor = MaterialTheme.colorScheme.primary
    val targetColor = if (expanded) {
        MaterialTheme.colorScheme.surface
    } else {
        MaterialTheme.colorScheme.background
    }
    // Seeded only once with the initial selection
    val checkboxState = rememberSaveable { mutableStateOf(isSelected) }
    // Animates between background (collapsed) and surface (expanded) whenever targetColor changes.
    val backgroundColor by animateColorAsState(targetColor)

    // For arrow rotation
    val arrowRotation by animateFloatAsState(if (expanded) 90f else 0f)
    // Grows the row's vertical padding from 0.dp to contentPadding while expanding and shrinks it
    // back on collapse.
    val verticalPadding by animateDpAsState(if (expanded) AppDimens.contentPadding else 0.dp)

    // When expanded, a primary-coloured rectangle is drawn behind the card, beneath its container
    // colour.
    Card(
        modifier = Modifier
            .padding(horizontal = AppDimens.itemSpacing)
            .drawBehind { if (expanded) drawRect(primaryColor) }
            .clickable { onExpandChanged(!expanded) },
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = backgroundColor),
        elevation = CardDefaults.cardElevation(defaultElevation = if (expanded) 1.dp else 0.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = verticalPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The checkbox never writes checkboxState itself. Its change handler is a
            // ProductEditCallback built from the view model, the product and this state holder.
            Checkbox(
                checked = checkboxState.value,
                onCheckedChange = ProductEditCallback(viewModel, product, checkboxState)
            )
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.rotate(arrowRotation)
            )
        }
        // ProductItem is composed only while expanded, and its quantity edits go to
        // viewModel.updateQuantity for this specific product.
        if (expanded) {
            ProductItem(
                product = product,
                onCountChanged = { viewModel.updateQuantity(product, it) },
                onLightboxLinkSelected = onLightboxLinkSelected,
                popOverState = popOverState,
                onUpdate = onUpdate
            )
        }
    }
}

/**
 * Group header with the product name and a pluralised variant count, then a lazily laid-out list
 * of variants. Only one variant can be expanded at a time. For example, tapping variant B while A
 * is open sets expandedVariant to B, which collapses A. Tapping B again sets it to null.
 */
@Composable
fun ProductGroup(
    products: ImmutableList<LightBoxProductWithQuantity>,
    productName: String,
    viewModel: AddProductViewModel,
    onLightboxLinkSelected: (Boolean) -> Unit,
    popOverState: LightBoxInitState,
    onUpdate: (LightBoxInitState) -> Unit
) {
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppDimens.contentPadding)
                .padding(bottom = AppDimens.innerPadding)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SectionHeader(
                    title = productName,
                    modifier = Modifier
                )
                val context = LocalContext.current
                // This is the number of variants, not a sum of their quantities: a group with 3
                // variants gives 3, whatever each variant's quantity is.
                val totalQuantity = products.size
                // The count is passed twice, once to pick the plural form and once as the format
                // argument.
                val displayText = context.resources.getQuantityString(
                    R.plurals.items_to_be_added,
                    totalQuantity,
                    totalQuantity
                )
                BodyText(
                    text = displayText,
                )
            }
        }
        SubtitleText(
            stringResource(R.string.pick_a_variant),
            6,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppDimens.contentPadding)
        )
        // Holds the single expanded variant, or null when none is expanded. It is matched against
        // each item with ==. It is not saveable, so it resets when the group leaves composition.
        val expandedVariant = remember { mutableStateOf<LightBoxProductWithQuantity?>(null) }
        LazyColumn {
            // isSelected is true only when the group has exactly one variant, so a lone variant's
            // checkbox starts checked.
            items(products) { product ->
                VariantItem(
                    expanded = expandedVariant.value == product,
                    onExpandChanged = { expanded ->
                        expandedVariant.value = if (expanded) product else null
                    },
                    viewModel = viewModel,
                    onLightboxLinkSelected = onLightboxLinkSelected,
                    product = product,
                    isSelected = products.size == 1,
                    popOverState = popOverState,
                    onUpdate = onUpdate
                )
            }
        }
    }
}

/**
 * Labelled stepper for the number of units to add. It forwards each new BigDecimal count unchanged
 * to onCountChanged, and tapping the input does nothing here.
 */
@Composable
fun QuantityStepper(
    quantity: BigDecimal,
    onCountChanged: (BigDecimal) -> Unit,
) {
    // imePadding adds bottom padding while the soft keyboard is open, which keeps the stepper
    // above it.
    Column(
        modifier = Modifier
            .padding(AppDimens.contentPadding)
            .imePadding(),
        verticalArrangement = Arrangement.spacedBy(AppDimens.contentPadding)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            SubtitleText(
                stringResource(R.string.add_count),
                modifier = Modifier.padding(end = AppDimens.innerPadding)
            )
            TitleText(text = stringResource(R.string.number_of_units))
        }

        CountStepper(
            count = quantity,
            onCountChanged = { onCountChanged(it) },
            modifier = Modifier.padding(bottom = AppDimens.innerPadding),
            onInputClick = {}
        )
    }
}
