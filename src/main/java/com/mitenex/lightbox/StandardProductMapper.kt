/*
 * Turns product query answers into the models the product details window shows. toStandardProduct
 * handles a single product and toVariantGroup a variant family. Both build product, pricing and
 * details info through the same private helpers, and both group custom field values by section
 * through customFieldSections. Each section title becomes an extra navigation link after the four
 * fixed tabs. Inventory is built per outlet from inventory levels and bin locations, and items
 * sold always start empty.
 */
package com.mitenex.lightbox

import app.product.model.CustomFieldValueFragment
import app.product.model.ProductSummary
import app.products.ProductOutletsModel
import app.products.ProductResponse
import app.products.QueryData
import com.mitenex.lightbox.data.domain.EntryType
import inventory.report.VariantGroup
import inventory.report.VariantProduct
import com.mitenex.apollogql.type.CustomFieldType
import com.mitenex.lightbox.navigation.ProductRoute
import inventory.report.BooleanField
import inventory.report.CustomField2
import inventory.report.CustomFieldTypeOrdinals
import inventory.report.DateField
import inventory.report.DetailsInfo
import inventory.report.ImageSize
import inventory.report.IntField
import inventory.report.InventoryInfo
import inventory.report.InventoryTab
import inventory.report.ItemsSoldInfo
import inventory.report.ItemsSoldTab
import inventory.report.LocationSublevel
import inventory.report.Outlet
import inventory.report.PricingInfo
import inventory.report.ProductField
import inventory.report.ProductInfo
import inventory.report.ProductTab
import inventory.report.QrField
import inventory.report.Standard
import inventory.report.StandardNavigation
import inventory.report.StandardProduct
import inventory.report.StringArrayField
import inventory.report.StringField
import inventory.report.SupplierInfo
import java.math.BigDecimal

/**
 * The account settings the product details window reads: how prices are shown, whether supply
 * prices may be seen, and the outlet the user works in.
 */
class LightboxSettings(
    val isTaxExclusive: Boolean,
    val hasViewSupplyPricePermission: Boolean,
    val selectedOutlet: SelectedOutlet?,
)

/**
 * The StandardProduct answer as the window shows it, or null when the backend knows no such
 * product. Items sold start empty; they are loaded on their own.
 */
internal fun ProductResponse.toStandardProduct(settings: LightboxSettings): StandardProduct? {
    /**
     * A missing product or summary ends the mapping with null before any other work.
     */
    val summary = product?.productSummary ?: return null
    /**
     * Sections are computed once and reused: their keys become links, and their values feed the
     * product info's flat custom field list.
     */
    val sections = customFieldSections(summary, customFields)
    val links = arrayListOf<Any>(
        StandardNavigation(InventoryTab.INVENTORY, ProductRoute.inventoryRoute),
        StandardNavigation(ProductTab.PRICING, ProductRoute.pricingRoute),
        StandardNavigation(ItemsSoldTab.ITEMS_SOLD, ProductRoute.salesRoute),
        StandardNavigation(ProductTab.DETAILS, ProductRoute.detailsRoute),
    )
    /**
     * Each section key appends one link after the four fixed tabs, and all of them point at the
     * same route. With sections "Shop" and "Notes", the list has six entries.
     */
    sections.keys.forEach { links.add(StandardNavigation(CustomField2(it), ProductRoute.customFieldsRoute)) }
    /**
     * One Outlet per outlet node, in answer order. The level is the quantity of the first non-null
     * inventory level whose locationID is the outlet id, or null if there is none. Inbound
     * inventory is never filled here.
     */
    val outlets = outlets?.outlets.orEmpty().map { node ->
        val outlet = node.outletFragment
        Outlet(
            name = outlet.name,
            id = outlet.id,
            inventoryLevel = summary.inventoryLevels.filterNotNull().firstOrNull { it.locationID == outlet.id }?.quantity,
            inboundInventory = null,
            locations = summary.binLocations.orEmpty().filter { it.outletID == outlet.id }
                .flatMap { it.sublevels.orEmpty().filterNotNull() }
                .map { LocationSublevel(it.id, it.outletId, it.level, it.name) },
        )
    }
    /**
     * Inventory info gets the settings' selected outlet and an empty child list.
     */
    return StandardProduct(
        productInfo = productInfo(summary, sections),
        pricingInfo = pricingInfo(summary, settings),
        inventoryInfo = InventoryInfo(settings.selectedOutlet, outlets, emptyList(), summary.hasInventory),
        detailsInfo = detailsInfo(summary, settings),
        customFieldSections = sections,
        links = links,
        itemsSoldInfo = ItemsSoldInfo(emptyList()),
    )
}

/**
 * Section values are cast to lists and flattened in section order, and null entries are dropped.
 * isComposite is always false here.
 */
private fun productInfo(summary: ProductSummary, sections: Map<String, Any>) = ProductInfo(
    productNameValue = summary.name,
    variantName = summary.variantName,
    variantParentId = summary.variantParentID,
    hasVariants = summary.hasVariants,
    images = ArrayList(summary.images.map { ImageSize(it.sizes.thumb, it.sizes.original) }),
    isComposite = false,
    customFieldValues = ArrayList(sections.values.flatMap { it as List<*> }.filterNotNull()),
    productId = summary.id,
    subtitleContent = Standard(summary.sku),
    sku = summary.sku,
)

/** One product: the lowest and highest price are its own price. */
private fun pricingInfo(summary: ProductSummary, settings: LightboxSettings): PricingInfo {
    // Missing tax prices stay null. The supply range falls back to zero, while the last argument
    // keeps the raw supply price. For example, price excluding tax 10 with no supply price gives
    // min and max 10, a supply range of 0 to 0 and a null supply.
    val excluding = summary.priceExcludingTax?.amount
    val including = summary.priceIncludingTax?.amount
    val supply = summary.supplyPrice?.amount
    return PricingInfo(
        excluding, excluding, including, including,
        supply ?: BigDecimal.ZERO, supply ?: BigDecimal.ZERO,
        settings.hasViewSupplyPricePermission, settings.isTaxExclusive, supply,
    )
}

private fun detailsInfo(summary: ProductSummary, settings: LightboxSettings) = DetailsInfo(
    suppliers = ArrayList(summary.productSuppliers.map {
        // A missing supplier name becomes an empty string, and code and price pass through as they
        // are. Each supplier carries the supply price permission.
        SupplierInfo(it.supplierName ?: "", it.code, it.price?.amount, settings.hasViewSupplyPricePermission)
    }),
    brandName = summary.brand?.name ?: "",
    description = summary.description ?: "",
    productCategory = summary.productCategory?.name ?: "",
    tags = ArrayList(summary.tags.map { it.name }),
)

/**
 * The product's custom field values grouped by the application (section) their field belongs to,
 * in the order the fields are defined; a value whose field is not shown in the UI is left out.
 */
internal fun customFieldSections(summary: ProductSummary, fields: List<ProductOutletsModel>): LinkedHashMap<String, Any> {
    // LinkedHashMap keeps sections in the order the fields first reach them.
    val sections = LinkedHashMap<String, Any>()
    // Values are keyed by name; if two values share a name, associateBy keeps the last one.
    val values = summary.customFields.map { it.customFieldValueFragment }.associateBy { it.name }
    for (field in fields.map { it.customFieldFragment }) {
        // The field list drives order and membership. A field without a value here is skipped, and
        // a value whose field is not listed is never read.
        val value = values[field.name] ?: continue
        val entry = customFieldEntry(value) ?: continue
        // A field without an application is grouped under its own title. Fields A and B of
        // application "Shop" plus field C titled "Notes" give Shop [A, B] and Notes [C].
        val section = field.application?.name ?: field.title
        // Every value put into the map is an ArrayList created in this loop, so the cast holds.
        @Suppress("UNCHECKED_CAST")
        (sections.getOrPut(section) { ArrayList<Any>() } as ArrayList<Any>).add(entry)
    }
    return sections
}

/** One custom field value as the window lists it, by its field type; null for a type it cannot show. */
private fun customFieldEntry(value: CustomFieldValueFragment): Any? {
    val title = value.title
    val name = value.name
    // UNKNOWN__ is turned away before the ordinal lookup.
    if (value.type == CustomFieldType.UNKNOWN__) return null
    return when (CustomFieldTypeOrdinals.`$SwitchMap$com$lightspeed$apollogql$type$CustomFieldType`[value.type.ordinal]) {
        // Each branch yields null when its matching fragment is absent, and customFieldSections
        // then drops the value.
        1 -> value.onStringCustomFieldValue?.let { StringField(title, name, it.stringValue) }
        2 -> value.onStringArrayCustomFieldValue?.let { StringArrayField(title, name, ArrayList(it.stringArrayValue)) }
        // Integer and date values are shown as text through toString.
        3 -> value.onIntegerCustomFieldValue?.let { IntField(title, name, it.integerValue.toString()) }
        4 -> value.onBooleanCustomFieldValue?.let { BooleanField(title, name, it.booleanValue) }
        5 -> value.onDateCustomFieldValue?.let { DateField(title, name, it.dateValue.toString()) }
        6 -> value.onProductCustomFieldValue?.product?.let { ProductField(title, name, it) }
        // QR code values are read from the string fragment, the same way as plain strings.
        7 -> value.onStringCustomFieldValue?.let { QrField(title, name, it.stringValue) }
        else -> null
    }
}

/**
 * The VariantProduct answer as the window shows the family [variantGroupId]: each variant as a product of its own,
 * the family's inventory summed over its variants by outlet and its price range over them; [selectedVariant] and
 * [entryType] tell which entry opened it. Null when the family has no variants.
 */
internal fun QueryData.toVariantGroup(
    variantGroupId: String,
    selectedVariant: String?,
    entryType: EntryType?,
    settings: LightboxSettings,
): VariantGroup? {
    // Children are the family's variants in answer order. The first one supplies the family's
    // name, images, details and custom fields.
    val children = products?.products.orEmpty()
    val first = children.firstOrNull()?.productSummary ?: return null
    // Fields are rewrapped as ProductOutletsModel so customFieldSections reads them the same way
    // as for a single product.
    val fields = customFields.map { ProductOutletsModel(it.__typename, it.customFieldFragment) }
    val outletNodes = outlets?.outlets.orEmpty().map { it.outletFragment }
    // Sums inventory per outlet over the given summaries. Variants with 3 and 2 at outlet X give
    // 5. An absent quantity counts as zero, but an outlet with no level at all gets null.
    fun outletsOf(summaries: List<ProductSummary>) = outletNodes.map { outlet ->
        val levels = summaries.flatMap { it.inventoryLevels.filterNotNull() }.filter { it.locationID == outlet.id }
        Outlet(
            name = outlet.name,
            id = outlet.id,
            inventoryLevel = if (levels.isEmpty()) null else levels.fold(BigDecimal.ZERO) { sum, level -> sum + (level.quantity ?: BigDecimal.ZERO) },
            inboundInventory = null,
            locations = summaries.flatMap { it.binLocations.orEmpty() }.filter { it.outletID == outlet.id }
                .flatMap { it.sublevels.orEmpty().filterNotNull() }
                .map { LocationSublevel(it.id, it.outletId, it.level, it.name) },
        )
    }
    // Each variant becomes a standalone product with its own inventory, prices and sections, but
    // no navigation links.
    val variants = children.map { edge ->
        val summary = edge.productSummary
        val sections = customFieldSections(summary, fields)
        @Suppress("UNCHECKED_CAST")
        VariantProduct(
            productInfo = productInfo(summary, sections),
            inventoryInfo = InventoryInfo(settings.selectedOutlet, outletsOf(listOf(summary)), emptyList(), summary.hasInventory),
            pricingInfo = pricingInfo(summary, settings),
            detailsInfo = detailsInfo(summary, settings),
            customFieldSections = sections as LinkedHashMap<String, StringField>,
            links = emptyList(),
            itemsSoldInfo = ItemsSoldInfo(emptyList()),
        )
    }
    val summaries = children.map { it.productSummary }
    // Collects each non-null price over all variants and returns the minimum and maximum. Prices
    // 5, 8 and none give (5, 8), and no price at all gives (null, null).
    fun range(price: (ProductSummary) -> BigDecimal?) = summaries.mapNotNull(price).let { it.minOrNull() to it.maxOrNull() }
    val excluding = range { it.priceExcludingTax?.amount }
    val including = range { it.priceIncludingTax?.amount }
    // The supply range falls back to zero below, while PricingInfo's last argument keeps the
    // lowest supply price, or null if there is none.
    val supply = range { it.supplyPrice?.amount }
    // Family sections and links come from the first variant only.
    val sections = customFieldSections(first, fields)
    val links = arrayListOf<Any>(
        StandardNavigation(InventoryTab.INVENTORY, ProductRoute.inventoryRoute),
        StandardNavigation(ProductTab.PRICING, ProductRoute.pricingRoute),
        StandardNavigation(ItemsSoldTab.ITEMS_SOLD, ProductRoute.salesRoute),
        StandardNavigation(ProductTab.DETAILS, ProductRoute.detailsRoute),
    )
    sections.keys.forEach { links.add(StandardNavigation(CustomField2(it), ProductRoute.customFieldsRoute)) }
    // Reuses the first variant's product info, but clears the variant name and parent id, marks
    // the product as having variants and sets the id to variantGroupId. hasInventory holds when
    // any variant has it.
    return VariantGroup(
        productInfo = productInfo(first, sections).copy(variantName = null, variantParentId = null, hasVariants = true, productId = variantGroupId),
        pricingInfo = PricingInfo(
            excluding.first, excluding.second, including.first, including.second,
            supply.first ?: BigDecimal.ZERO, supply.second ?: BigDecimal.ZERO,
            settings.hasViewSupplyPricePermission, settings.isTaxExclusive, supply.first,
        ),
        inventoryInfo = InventoryInfo(settings.selectedOutlet, outletsOf(summaries), children, summaries.any { it.hasInventory }),
        detailsInfo = detailsInfo(first, settings),
        customFieldSections = sections,
        links = links,
        itemsSoldInfo = ItemsSoldInfo(emptyList()),
        products = variants,
        selectedVariant = selectedVariant,
        entryType = entryType,
    )
}
