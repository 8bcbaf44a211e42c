/*
 * Declares, as fixed data, the tree of fields a GraphQL product selection asks for, from scalar
 * leaves up to the full product. Each small list describes one nested object. It is passed as the
 * last argument of the entry that reaches that object in a larger list. Every list here is reached
 * from productFields, either directly or through one intermediate list such as imageListFields or
 * locationFields. The object holds no mutable state. Its lists are built once, in declaration
 * order, when the object is first used, so each nested list is declared above the list that embeds
 * it.
 */
package app.catalog.fragments

import l2.m_2
import l2.n_2
import l2.p_2
import com.apollographql.apollo.api.CompiledSelection
import api.schema.BinLocationSublevelType
import api.schema.BinLocationType
import api.schema.BooleanScalar
import api.schema.BrandType
import api.schema.CategoryPathType
import api.schema.CustomFieldValueSchema
import api.schema.DecimalScalar
import api.schema.IdScalar
import api.schema.ImageSizesSchema
import api.schema.IntScalar
import api.schema.InventoryLevelsType
import api.schema.MoneyType
import api.schema.ProductCategoryType
import api.schema.ProductCodeSchema
import api.schema.ProductImageSchema
import api.schema.ProductSupplierSchema
import api.schema.ProductTypeSchema
import api.schema.StringScalar
import api.schema.SupplierSchema
import api.schema.TagSchema

/**
 * Compiled GraphQL selection sets of the product fragment and its nested objects.
 * Fields are built as (name, type, condition, arguments, selections);
 * p_2.b wraps a type as non-null, p_2.a wraps it as a list.
 */
object ProductSelections {
    /**
     * Leaf selection for each entry of productFields.productCodes, with four string fields all
     * wrapped in p_2.b. The __typename entry asks the server to return the concrete GraphQL type
     * name alongside id, type and code.
     */
    val productCodeFields = listOf(
        m_2(
            "__typename",
            p_2.b(StringScalar.definition),
            listOf(),
            listOf(),
            listOf(),
        ),
        m_2(
            "id",
            p_2.b(StringScalar.definition),
            listOf(),
            listOf(),
            listOf(),
        ),
        m_2(
            "type",
            p_2.b(StringScalar.definition),
            listOf(),
            listOf(),
            listOf(),
        ),
        m_2(
            "code",
            p_2.b(StringScalar.definition),
            listOf(),
            listOf(),
            listOf(),
        ),
    )

    /**
     * Single-field selection embedded under productFields.brand. The brand entry itself is not
     * wrapped in p_2.b, but name inside it is.
     */
    val brandFields = listOf<CompiledSelection>(
        m_2(
            "name",
            p_2.b(StringScalar.definition),
            listOf(),
            listOf(),
            listOf(),
        )
    )

    /**
     * Embedded under productFields.tags, whose type wraps TagSchema as p_2.b(p_2.a(p_2.b(...))),
     * so this name selection applies to each element of the tags list.
     */
    val tagFields = listOf(
        m_2(
            "name",
            p_2.b(StringScalar.definition),
            listOf(),
            listOf(),
            listOf(),
        )
    )

    /**
     * Embedded under productFields.productType; only the name is requested from that object.
     */
    val productTypeFields = listOf(
        m_2(
            "name",
            p_2.b(StringScalar.definition),
            listOf(),
            listOf(),
            listOf(),
        )
    )

    /**
     * Amount-only selection under productFields.priceIncludingTax. It has the same content as
     * priceExcludingTaxFields, supplyPriceFields and priceFields, but each is a separate list, so
     * editing one leaves the others unchanged.
     */
    val priceIncludingTaxFields = listOf<CompiledSelection>(
        m_2(
            "amount",
            p_2.b(DecimalScalar.type),
            listOf(),
            listOf(),
            listOf(),
        )
    )

    /**
     * Amount-only selection under productFields.priceExcludingTax, built from the same
     * DecimalScalar.type wrapped in p_2.b as the tax-inclusive price.
     */
    val priceExcludingTaxFields = listOf<CompiledSelection>(
        m_2(
            "amount",
            p_2.b(DecimalScalar.type),
            listOf(),
            listOf(),
            listOf(),
        )
    )

    /**
     * Embedded under productFields.supplier, which points at SupplierSchema. The per-supplier list
     * productFields.productSuppliers uses productSupplierFields instead.
     */
    val supplierFields = listOf<CompiledSelection>(
        m_2(
            "name",
            p_2.b(StringScalar.definition),
            listOf(),
            listOf(),
            listOf(),
        )
    )

    /**
     * Two URL-style string fields for one image's sizes object. It must stay above
     * imageListFields, which embeds it as the selection of sizes.
     */
    val imageSizeFields = listOf<CompiledSelection>(
        m_2(
            "thumb",
            p_2.b(StringScalar.definition),
            listOf(),
            listOf(),
            listOf()),
        m_2(
            "original",
            p_2.b(StringScalar.definition),
            listOf(),
            listOf(),
            listOf()
        )
    )

    /**
     * Applied to each element of productFields.images: the image id plus a sizes object whose own
     * fields come from imageSizeFields.
     */
    val imageListFields = listOf<CompiledSelection>(
        m_2(
            "id",
            p_2.b(StringScalar.definition),
            listOf(),
            listOf(),
            listOf()),
        m_2(
            "sizes",
            p_2.b(ImageSizesSchema.schema),
            listOf(),
            listOf(),
            imageSizeFields
        )
    )

    /**
     * Same thumb and original fields as imageSizeFields, kept as a separate list so the skuImages
     * branch can change on its own.
     */
    val skuImageSizeFields = listOf<CompiledSelection>(
        m_2(
            "thumb",
            p_2.b(StringScalar.definition),
            listOf(),
            listOf(),
            listOf()),
        m_2(
            "original",
            p_2.b(StringScalar.definition),
            listOf(),
            listOf(),
            listOf()
        )
    )

    /**
     * Applied to each element of productFields.skuImages. It mirrors imageListFields but nests
     * skuImageSizeFields, so it must be declared after that list.
     */
    val skuImageListFields = listOf<CompiledSelection>(
        m_2(
            "id",
            p_2.b(StringScalar.definition),
            listOf(),
            listOf(),
            listOf()),
        m_2(
            "sizes",
            p_2.b(ImageSizesSchema.schema),
            listOf(),
            listOf(),
            skuImageSizeFields
        )
    )

    /**
     * Amount-only selection under productFields.supplyPrice, whose MoneyType entry is not wrapped
     * in p_2.b.
     */
    val supplyPriceFields = listOf<CompiledSelection>(
        m_2(
            "amount",
            p_2.b(DecimalScalar.type),
            listOf(),
            listOf(),
            listOf(),
        )
    )

    /**
     * Per-element selection for productFields.inventoryLevels. name is the only field here not
     * wrapped in p_2.b. The IDs and the decimal quantity are wrapped.
     */
    val inventoryLevelFields = listOf(
        m_2("name", StringScalar.definition, listOf(), listOf(), listOf()),
        m_2("productID", p_2.b(IdScalar.type), listOf(), listOf(), listOf()),
        m_2("locationID", p_2.b(IdScalar.type), listOf(), listOf(), listOf()),
        m_2("quantity", p_2.b(DecimalScalar.type), listOf(), listOf(), listOf()),
    )

    /**
     * Selection for each custom field value. __typename tells the response reader which concrete
     * type an entry is. The n_2 entry then applies CustomFieldFields.customFieldValues under the
     * name CustomFieldValue, listing six concrete value types; adding a new value type means
     * extending that list.
     */
    val customFieldFields = listOf<CompiledSelection>(
        m_2(
            "__typename",
            p_2.b(StringScalar.definition),
            listOf(),
            listOf(),
            listOf()
        ),
        n_2(
            "CustomFieldValue",
            listOf(
                "BooleanCustomFieldValue",
                "DateCustomFieldValue",
                "IntegerCustomFieldValue",
                "ProductCustomFieldValue",
                "StringArrayCustomFieldValue",
                "StringCustomFieldValue"
            ),
            listOf(),
            CustomFieldFields.customFieldValues
        )
    )

    /**
     * Amount selection nested under the price field of each productSupplierFields entry. It must
     * be declared above productSupplierFields.
     */
    val priceFields = listOf(
        m_2(
            "amount",
            p_2.b(DecimalScalar.type), 
            listOf(),
            listOf(),
            listOf()
        )
    )

    /**
     * Per-element selection for productFields.productSuppliers. None of its three fields is
     * wrapped in p_2.b, unlike most product-level scalars. price nests priceFields.
     */
    val productSupplierFields = listOf<CompiledSelection>(
        m_2(
            "supplierName",
            StringScalar.definition,
            listOf(),
            listOf(),
            listOf()
        ),
        m_2(
            "code",
            StringScalar.definition,
            listOf(),
            listOf(),
            listOf()
        ),
        m_2(
            "price",
            MoneyType.type,
            listOf(),
            listOf(),
            priceFields
        )
    )

    /**
     * Selection for each entry of productCategoryFields.categoryPath. That type is
     * p_2.b(p_2.a(p_2.b(CategoryPathType.type))), so this id and name pair repeats once per path
     * element.
     */
    val categoryFields = listOf<CompiledSelection>(
        m_2(
            "id",
            p_2.b(IdScalar.type),
            listOf(),
            listOf(),
            listOf(),
        ),
        m_2(
            "name",
            p_2.b(StringScalar.definition),
            listOf(),
            listOf(),
            listOf(),
        )
    )

    /**
     * Embedded under productFields.productCategory. It adds the leafCategory flag and a
     * categoryPath list built from categoryFields, which is therefore declared first.
     */
    val productCategoryFields = listOf<CompiledSelection>(
        m_2(
            "id",
            p_2.b(IdScalar.type),
            listOf(),
            listOf(),
            listOf(),
        ),
        m_2(
            "name",
            p_2.b(StringScalar.definition),
            listOf(),
            listOf(),
            listOf(),
        ),
        m_2(
            "leafCategory",
            p_2.b(BooleanScalar.type),
            listOf(),
            listOf(),
            listOf(),
        ),
        m_2(
            "categoryPath",
            p_2.b(p_2.a(p_2.b(CategoryPathType.type))),
            listOf(),
            listOf(),
            categoryFields,
        ),
    )

    /**
     * Used as the selection for locationFields.sublevels despite its name. Every field here is
     * wrapped in p_2.b, and level uses IntScalar.type.
     */
    val outletFields = listOf<CompiledSelection>(
        m_2(
            "id",
            p_2.b(StringScalar.definition),
            listOf(),
            listOf(),
            listOf(),
        ),
        m_2(
            "outletId",
            p_2.b(StringScalar.definition),
            listOf(),
            listOf(),
            listOf(),
        ),
        m_2(
            "level",
            p_2.b(IntScalar.type),
            listOf(),
            listOf(),
            listOf(),
        ),
        m_2(
            "name",
            p_2.b(StringScalar.definition),
            listOf(),
            listOf(),
            listOf(),
        ),
    )

    /**
     * Per-element selection for productFields.binLocations. id and outletID are bare
     * IdScalar.type. sublevels is p_2.a(p_2.b(...)): the list itself is unwrapped but its elements
     * are wrapped.
     */
    val locationFields = listOf<CompiledSelection>(
        m_2(
            "id",
            IdScalar.type,
            listOf(),
            listOf(),
            listOf(),
        ),
        m_2(
            "outletID",
            IdScalar.type,
            listOf(),
            listOf(),
            listOf(),
        ),
        m_2(
            "sublevels",
            p_2.a(p_2.b(BinLocationSublevelType.type)),
            listOf(),
            listOf(),
            outletFields,
        ),
    )

    /**
     * Root selection of the product, declared last because it embeds nearly every list above. List
     * fields follow three wrapping patterns. productCodes, tags, images, skuImages, customFields
     * and productSuppliers wrap both the list and its elements in p_2.b. inventoryLevels wraps
     * only the list. binLocations wraps only the elements. Object fields such as brand, supplier
     * and productCategory are unwrapped, while id, name, sku, hasVariants and hasInventory are
     * wrapped.
     */
    val productFields = listOf<CompiledSelection>(
        m_2(
            "id",
            p_2.b(IdScalar.type),
            listOf(),
            listOf(),
            listOf(),
        ),
        m_2(
            "name",
            p_2.b(StringScalar.definition),
            listOf(),
            listOf(),
            listOf(),
        ),
        m_2(
            "variantName",
            StringScalar.definition,
            listOf(),
            listOf(),
            listOf(),
        ),
        m_2(
            "sku",
            p_2.b(StringScalar.definition),
            listOf(),
            listOf(),
            listOf(),
        ),
        m_2(
            "productCodes",
            p_2.b(p_2.a(p_2.b(ProductCodeSchema.schema))),
            listOf(),
            listOf(),
            productCodeFields,
        ),
        m_2(
            "description",
            StringScalar.definition,
            listOf(),
            listOf(),
            listOf(),
        ),
        m_2(
            "brand",
            BrandType.type,
            listOf(),
            listOf(),
            brandFields,
        ),
        m_2(
            "tags",
            p_2.b(p_2.a(p_2.b(TagSchema.schema))),
            listOf(),
            listOf(),
            tagFields,
        ),
        m_2(
            "productType",
            ProductTypeSchema.schema,
            listOf(),
            listOf(),
            productTypeFields,
        ),
        m_2(
            "priceIncludingTax",
            MoneyType.type,
            listOf(),
            listOf(),
            priceIncludingTaxFields,
        ),
        m_2(
            "priceExcludingTax",
            MoneyType.type,
            listOf(),
            listOf(),
            priceExcludingTaxFields,
        ),
        m_2(
            "hasVariants",
            p_2.b(BooleanScalar.type),
            listOf(),
            listOf(),
            listOf(),
        ),
        m_2(
            "variantParentID",
            IdScalar.type,
            listOf(),
            listOf(),
            listOf(),
        ),
        m_2(
            "supplier",
            SupplierSchema.schema,
            listOf(),
            listOf(),
            supplierFields,
        ),
        m_2(
            "images",
            p_2.b(p_2.a(p_2.b(ProductImageSchema.schema))),
            listOf(),
            listOf(),
            imageListFields,
        ),
        m_2(
            "skuImages",
            p_2.b(p_2.a(p_2.b(ProductImageSchema.schema))),
            listOf(),
            listOf(),
            skuImageListFields,
        ),
        m_2(
            "supplierCode",
            StringScalar.definition,
            listOf(),
            listOf(),
            listOf(),
        ),
        m_2(
            "supplyPrice",
            MoneyType.type,
            listOf(),
            listOf(),
            supplyPriceFields
        ),
        m_2(
            "hasInventory",
            p_2.b(BooleanScalar.type),
            listOf(),
            listOf(),
            listOf(),
        ),
        m_2(
            "inventoryLevels",
            p_2.b(p_2.a(InventoryLevelsType.type)),
            listOf(),
            listOf(),
            inventoryLevelFields,
        ),
        m_2(
            "customFields",
            p_2.b(p_2.a(p_2.b(CustomFieldValueSchema.schema))),
            listOf(),
            listOf(),
            customFieldFields,
        ),
        m_2(
            "productSuppliers",
            p_2.b(p_2.a(p_2.b(ProductSupplierSchema.schema))),
            listOf(),
            listOf(),
            productSupplierFields
        ),
        m_2(
            "productCategory",
            ProductCategoryType.type,
            listOf(),
            listOf(),
            productCategoryFields,
        ),
        m_2(
            "binLocations",
            p_2.a(p_2.b(BinLocationType.type)),
            listOf(),
            listOf(),
            locationFields,
        )
    )
}
