/*
 * Builds a product detail screen in Compose: a header with an optional image and title, an
 * inventory section with stock and bin locations, a price row, and a list of product links.
 * renderProductContent owns the only pop-over state and passes it, with a setter, through
 * renderProductHeader into renderInventorySection. Clicking the locations row builds a new
 * pop-over state anchored to the measured location icon and hands it back up through onUpdate,
 * which lets PopOverHost show it. The header turns bin locations on only for products with no
 * variant name and no variants.
 */
package app.ui.callbacks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.garbenia.scanner.R
import com.mitenex.design.compose.ui.spacing.LightspeedDesignSpacerType
import com.mitenex.lightbox.ui.standard.PopOverState
import com.mitenex.lightbox.ui.standard.PopOverStateDefaults

import components.PopOverHost
import components.PriceRow
import dimens.Spacing
import iconview.AppIcon
import icons.IconKind
import image.ImageRequestBuilder
import imaging.ProductImage
import io.ktor.util.pipeline.h_2
import links.ProductLinks
import inventory.report.InventoryInfo
import inventory.report.PricingInfo
import model.ProductDestination
import inventory.report.ProductInfo
import model.ProductLink
import spacing.DesignSpacer
import typography.BodyText
import typography.CaptionText
import typography.ProductTitle

/**
 * Picks the stock text, an optional subtitle and the outlet whose bin locations appear. It never
 * changes popOverState itself; any new state goes out through onUpdate.
 */
@Composable
fun renderInventorySection(
    inventoryInfo: InventoryInfo,
    pricingInfo: PricingInfo,
    popOverState: PopOverState,
    onUpdate: (PopOverState) -> Unit,
    showLocations: Boolean
) {
    // Size and position of the locations icon, used to anchor the pop-over
    var anchorWidth by remember { mutableIntStateOf(0) }
    // Both values start at 0 and change only after the icon's first layout pass, so a click before
    // then passes a zero anchor.
    var anchorOffset by remember { mutableFloatStateOf(0f) }

    val selectedOutlet = inventoryInfo.selectedOutletSummary()
    // More than one outlet switches to the per-outlet wording below; zero or one outlet uses the
    // plain total.
    val hasMultipleOutlets = inventoryInfo.outletsWithSelectedFirst.size > 1
    val outlets = inventoryInfo.outletsWithSelectedFirst
    val value: String
    val subtitle: String?
    val selectedOutletId: String?
    if (hasMultipleOutlets) {
        // With no tracked total, no outlet is selected, so no bin locations can appear either.
        if (inventoryInfo.totalAmount() == null) {
            value = stringResource(R.string.lightbox_not_tracked)
            subtitle = null
            selectedOutletId = null
        } else if (selectedOutlet?.inventoryLevel != null) {
            subtitle = "${inventoryInfo.totalAmount()} ${stringResource(2131951695)}"
            selectedOutletId = selectedOutlet.outletId
            value = "${selectedOutlet.inventoryLevel} ${selectedOutlet.outletName}"
        } else {
            // Reached when the total is known but the selected outlet has no level; the total is
            // shown and no outlet is selected.
            value = "${inventoryInfo.totalAmount()} ${stringResource(2131951695)}"
            subtitle = null
            selectedOutletId = null
        }
    } else {
        // Reached with zero or one outlet; the single outlet's id, if there is one, is selected
        // even when no amount is known.
        selectedOutletId = outlets.firstOrNull()?.id
        // Here totalAmount() is already a String, so it is shown as is, with no resource text
        // appended.
        value = inventoryInfo.totalAmount() ?: stringResource(R.string.lightbox_not_tracked)
        subtitle = null
    }

    // Bin locations of the outlet whose stock is shown
    val locations = if (showLocations) {
        // Stays null when showLocations is false or when no outlet's id equals selectedOutletId.
        outlets.firstOrNull { it.id == selectedOutletId }?.locations
    } else null

    Column(
        modifier = Modifier.fillMaxWidth().padding(Spacing.medium),
        verticalArrangement = Arrangement.spacedBy(Spacing.medium)
    ) {
        h_2.g(stringResource(R.string.core_navigation_inventory_root), value, subtitle)
        // The locations row is left out for a null or empty list, so the pop-over can only open
        // when there is something to list.
        if (!locations.isNullOrEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                BodyText(stringResource(2131952115))
                Row(
                    modifier = Modifier.clickable {
                        // Builds the next state from the current one, the locations and the last
                        // measured anchor; the parent stores it.
                        onUpdate(binLocationsPopOver(popOverState, locations, anchorWidth, anchorOffset))
                    },
                    horizontalArrangement = Arrangement.spacedBy(Spacing.small),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AppIcon(
                        IconKind.Location,
                        Modifier.onGloballyPositioned { coordinates ->
                            anchorWidth = coordinates.size.width
                            // Re-measured on every layout pass, so the anchor follows scrolling of
                            // the surrounding column.
                            anchorOffset = coordinates.positionInRoot().y
                        },
                        null,
                        MaterialTheme.colorScheme.primary
                    )
                    Column(
                        verticalArrangement = Arrangement.spacedBy(Spacing.small),
                        horizontalAlignment = Alignment.End
                    ) {
                        // One caption per bin location, right-aligned under each other beside the
                        // icon.
                        for (location in locations) {
                            CaptionText(location.sublevelsLabel, modifier = Modifier)
                        }
                    }
                }
            }
        }
        // The retail price row is shown in every branch, whatever the stock state.
        PriceRow(stringResource(R.string.scan_retail_price), pricingInfo.priceRangeText())
    }
}

/**
 * Holds the pop-over state for the whole screen and lays out the header and links in one
 * vertically scrolling column.
 */
@Composable
fun renderProductContent(
    productInfo: ProductInfo,
    links: List<ProductLink>,
    inventoryInfo: InventoryInfo,
    pricingInfo: PricingInfo,
    onDestinationRequested: (ProductDestination) -> Unit,
    onVariantSelect: ((ProductInfo) -> Unit)?,
    onSelectionChange: ((String) -> Unit)?
) {
    // Kept across recompositions and starts hidden, so no pop-over shows on first display.
    var popOverState by remember { mutableStateOf<PopOverState>(PopOverStateDefaults.hidden) }
    // Dismissing the pop-over resets the state to hidden, which is the only way it closes from
    // here.
    PopOverHost(popOverState, { popOverState = PopOverStateDefaults.hidden }, false)

    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(Spacing.medium)) {
            DesignSpacer(LightspeedDesignSpacerType.DEFAULT_VERTICAL)
            renderProductHeader(
                productInfo,
                onDestinationRequested,
                inventoryInfo,
                pricingInfo,
                popOverState,
                { popOverState = it }
            )
            ProductLinks(
                links,
                onDestinationRequested,
                { onVariantSelect?.invoke(it) },
                { onSelectionChange?.invoke(it) }
            )
        }
    }
}

/**
 * Shows the image and title centred, then the inventory section outside that centred column.
 */
@Composable
fun renderProductHeader(
    productInfo: ProductInfo,
    onDestinationRequested: (ProductDestination) -> Unit,
    inventoryInfo: InventoryInfo,
    pricingInfo: PricingInfo,
    popOverState: PopOverState,
    onUpdate: (PopOverState) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val imageUrl = productInfo.imageUrl()
        // Without an image URL, the header starts directly with the title.
        if (imageUrl != null) {
            val builder = ImageRequestBuilder(LocalContext.current)
            builder.data = imageUrl
            builder.placeholder(R.drawable.ic_image_placeholder_vector_24)
            // The same drawable serves as both loading placeholder and error image, so a failed
            // load looks like one still loading.
            builder.error(R.drawable.ic_image_placeholder_vector_24)
            builder.crossfade()
            val request = builder.build()
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier.size(72.dp).clickable {
                    // Tapping the 72 dp thumbnail requests the image destination from the caller.
                    onDestinationRequested(ProductDestination.Image)
                },
                contentScale = ProductImage.contentScale
            )
        }
        ProductTitle(productInfo.name(), productInfo.subtitle, false)
    }
    // Bin locations are only shown for products without variants
    val variantName = productInfo.variantName
    // Receives the pop-over state and setter unchanged, so the locations pop-over is stored in
    // renderProductContent.
    renderInventorySection(
        inventoryInfo,
        pricingInfo,
        popOverState,
        onUpdate,
        variantName.isNullOrEmpty() && !productInfo.hasVariants
    )
}
