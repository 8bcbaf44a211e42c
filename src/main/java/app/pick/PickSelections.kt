/*
 * Builds, as nested read-only lists, every field requested for a picklist, from pickListSelections
 * at the root down through outlet, user, sale, customer, line item, product and bin location data.
 * Each entry is an m_2 call with a field name, a type expression and three trailing lists; leaf
 * fields pass empty lists, while an entry for a nested object passes its child list twice, once
 * wrapped by ValueHelpers.emptySelectionsList and once as is. Object properties initialize from
 * top to bottom, so each child list is declared above every list that uses it; moving one below
 * its user would make the parent read it before it is assigned. The deepest path runs from
 * pickListSelections through lineItemSelections, lineItemProductSelections, productSelections and
 * binLocationSelections to levelSelections.
 */
package app.pick

import app.helpers.ValueHelpers
import androidx.datastore.preferences.protobuf.Z_2
import com.mitenex.apollogql.type.PicklistState
import com.mitenex.apollogql.type.PicklistType
import com.mitenex.apollogql.type.SaleStatus
import com.stripe.bbpos.sdk.a_2
import api.schema.BinLocationSublevelType
import api.schema.BinLocationType
import api.schema.BooleanScalar
import api.schema.ChannelSaleType
import api.schema.ChannelType
import api.schema.ContactType
import api.schema.CustomerSchema
import api.schema.DecimalScalar
import api.schema.IdScalar
import api.schema.IntScalar
import api.schema.LineItemType
import api.schema.MoneyType
import api.schema.OutletType
import api.schema.PicklistLineItemType
import api.schema.ProductCodeSchema
import api.schema.ProductType
import api.schema.SaleType
import api.schema.StringScalar
import api.schema.TimestampScalar
import api.schema.UserType
import l2.m_2
import l2.p_2

/** Field selections requested for a picklist and its nested objects. */
object PickSelections {
    /**
     * Child list for the picklist's own outlet, giving both id and name, unlike
     * outletNameSelections further down, which the sale's outlet uses and which holds name alone.
     */
    val outletSelections = listOf(
        m_2(
            "id",
            ValueHelpers.toNonNullType("id", "name", "type", IdScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "name",
            ValueHelpers.toNonNullType("name", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        )
    )

    /**
     * Child list for the picklist's user. id, username and displayName are wrapped by
     * ValueHelpers.toNonNullType with an empty third list, while email passes the bare
     * StringScalar definition and fills the third slot with ValueHelpers.emptyListForW built from
     * the same name and type; that pairing recurs below for other bare scalar fields such as note
     * and firstName.
     */
    val userSelections = listOf(
        m_2(
            "id",
            ValueHelpers.toNonNullType("id", "name", "type", IdScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "username",
            ValueHelpers.toNonNullType("username", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "displayName",
            ValueHelpers.toNonNullType("displayName", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "email",
            StringScalar.definition,
            ValueHelpers.emptyListForW("email", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList()
        )
    )

    /**
     * Single-field child list built with ValueHelpers.fieldListOf rather than listOf; the sale's
     * priceTotalTaxInclusive entry passes it as its child list.
     */
    val priceTotalSelections = ValueHelpers.fieldListOf(
        "amountRounded",
        ValueHelpers.toNonNullType("amountRounded", "name", "type", DecimalScalar.definition),
        emptyList(),
        emptyList(),
        emptyList()
    )

    /**
     * Same amountRounded field as priceTotalSelections but held as a separate value, so changing
     * one does not change the sale's balanceTaxInclusive selection.
     */
    val balanceSelections = ValueHelpers.fieldListOf(
        "amountRounded",
        ValueHelpers.toNonNullType("amountRounded", "name", "type", DecimalScalar.definition),
        emptyList(),
        emptyList(),
        emptyList()
    )

    /**
     * Holds only the outlet name and is used solely by the sale's outlet entry; the picklist's own
     * outlet uses outletSelections instead.
     */
    val outletNameSelections = ValueHelpers.fieldListOf(
        "name",
        ValueHelpers.toNonNullType("name", "name", "type", StringScalar.definition),
        emptyList(),
        emptyList(),
        emptyList()
    )

    /**
     * Declared above customerSelections because the contact entry there reads it during
     * initialization; its only field, email, follows the bare-scalar pattern with
     * ValueHelpers.emptyListForW in the third slot.
     */
    val contactSelections = listOf(
        m_2(
            "email",
            StringScalar.definition,
            ValueHelpers.emptyListForW("email", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList()
        )
    )

    /**
     * Child list for the sale's customer. firstName and lastName take the bare-scalar pattern,
     * whereas id and code are wrapped as non-null. The contact entry types itself through a_2.v
     * and, like the other nested entries, passes contactSelections both inside
     * ValueHelpers.emptySelectionsList and directly.
     */
    val customerSelections = listOf(
        m_2(
            "id",
            ValueHelpers.toNonNullType("id", "name", "type", IdScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "firstName",
            StringScalar.definition,
            ValueHelpers.emptyListForW("firstName", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList()
        ),
        m_2(
            "lastName",
            StringScalar.definition,
            ValueHelpers.emptyListForW("lastName", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList()
        ),
        m_2(
            "code",
            ValueHelpers.toNonNullType("code", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "contact",
            a_2.v("contact", "name", "type", ContactType.type),
            emptyList(),
            ValueHelpers.emptySelectionsList("selections", contactSelections),
            contactSelections
        )
    )

    /**
     * Both channel fields, name and channelType, are typed with StringScalar wrapped by
     * ValueHelpers.toNonNullType; the list is read only by channelSaleSelections just below.
     */
    val channelSelections = listOf(
        m_2(
            "name",
            ValueHelpers.toNonNullType("name", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "channelType",
            ValueHelpers.toNonNullType("channelType", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        )
    )

    /**
     * Built by Z_2.r from the same five-part shape as an m_2 entry, with field name channel,
     * ChannelType.type, ValueHelpers.emptyListForK in the third slot and channelSelections passed
     * twice; the sale's channelSale entry then uses this value as its child selection.
     */
    val channelSaleSelections = Z_2.r(
        "channel",
        ChannelType.type,
        ValueHelpers.emptyListForK("channel", "name", "type", ChannelType.type),
        ValueHelpers.emptySelectionsList("selections", channelSelections),
        channelSelections
    )

    /**
     * Child list for the picklist's sale. status passes SaleStatus.type directly, without the
     * p_2.b wrapping the picklist's own enum fields use. The two money fields and outlet type
     * themselves through a_2.v with an empty third list, while customer and channelSale pass a
     * bare type with ValueHelpers.emptyListForK, and each nested entry repeats its child list
     * twice.
     */
    val saleSelections = listOf(
        m_2(
            "id",
            ValueHelpers.toNonNullType("id", "name", "type", IdScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "note",
            StringScalar.definition,
            ValueHelpers.emptyListForW("note", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList()
        ),
        m_2(
            "status",
            SaleStatus.type,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "invoiceNumber",
            ValueHelpers.toNonNullType("invoiceNumber", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "saleDate",
            ValueHelpers.toNonNullType("saleDate", "name", "type", TimestampScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "priceTotalTaxInclusive",
            a_2.v("priceTotalTaxInclusive", "name", "type", MoneyType.moneyType),
            emptyList(),
            ValueHelpers.emptySelectionsList("selections", priceTotalSelections),
            priceTotalSelections
        ),
        m_2(
            "balanceTaxInclusive",
            a_2.v("balanceTaxInclusive", "name", "type", MoneyType.moneyType),
            emptyList(),
            ValueHelpers.emptySelectionsList("selections", balanceSelections),
            balanceSelections
        ),
        m_2(
            "outlet",
            a_2.v("outlet", "name", "type", OutletType.type),
            emptyList(),
            ValueHelpers.emptySelectionsList("selections", outletNameSelections),
            outletNameSelections
        ),
        m_2(
            "customer",
            CustomerSchema.schema,
            ValueHelpers.emptyListForK("customer", "name", "type", CustomerSchema.schema),
            ValueHelpers.emptySelectionsList("selections", customerSelections),
            customerSelections
        ),
        m_2(
            "channelSale",
            ChannelSaleType.type,
            ValueHelpers.emptyListForK("channelSale", "name", "type", ChannelSaleType.type),
            ValueHelpers.emptySelectionsList("selections", channelSaleSelections),
            channelSaleSelections
        )
    )

    /**
     * Each product code contributes its type and code, both as non-null strings; productSelections
     * reads this list for its productCodes entry.
     */
    val productCodeSelections = listOf(
        m_2(
            "type",
            ValueHelpers.toNonNullType("type", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "code",
            ValueHelpers.toNonNullType("code", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        )
    )

    /**
     * Child list for a bin location's sublevels. Here id and outletId are typed with StringScalar,
     * not IdScalar, and level is a non-null IntScalar; changing these changes the type expression
     * sent for each field.
     */
    val levelSelections = listOf(
        m_2(
            "id",
            ValueHelpers.toNonNullType("id", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "outletId",
            ValueHelpers.toNonNullType("outletId", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "level",
            ValueHelpers.toNonNullType("level", "name", "type", IntScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "name",
            ValueHelpers.toNonNullType("name", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        )
    )

    /**
     * id and outletID, spelled with a capital ID, pass bare IdScalar with
     * ValueHelpers.emptyListForW, and sublevels takes its type from ValueHelpers.toNullableType
     * with levelSelections as its child list.
     */
    val binLocationSelections = listOf(
        m_2(
            "id",
            IdScalar.definition,
            ValueHelpers.emptyListForW("id", "name", "type", IdScalar.definition),
            emptyList(),
            emptyList()
        ),
        m_2(
            "outletID",
            IdScalar.definition,
            ValueHelpers.emptyListForW("outletID", "name", "type", IdScalar.definition),
            emptyList(),
            emptyList()
        ),
        m_2(
            "sublevels",
            ValueHelpers.toNullableType("sublevels", "name", "type", BinLocationSublevelType.type),
            emptyList(),
            ValueHelpers.emptySelectionsList("selections", levelSelections),
            levelSelections
        )
    )

    /**
     * Child list for a product. productCodes takes its type through ValueHelpers.toListType and
     * binLocations through ValueHelpers.toNullableType, each carrying its own child list, while
     * the two thumbnail URLs follow the bare-scalar pattern with ValueHelpers.emptyListForW.
     */
    val productSelections = listOf(
        m_2(
            "id",
            ValueHelpers.toNonNullType("id", "name", "type", IdScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "sku",
            ValueHelpers.toNonNullType("sku", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "name",
            ValueHelpers.toNonNullType("name", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "variantName",
            StringScalar.definition,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "imageThumbnailURL",
            StringScalar.definition,
            ValueHelpers.emptyListForW("imageThumbnailURL", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList()
        ),
        m_2(
            "skuImageThumbnailURL",
            StringScalar.definition,
            ValueHelpers.emptyListForW("skuImageThumbnailURL", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList()
        ),
        m_2(
            "productCodes",
            ValueHelpers.toListType("productCodes", "name", "type", ProductCodeSchema.schema),
            emptyList(),
            ValueHelpers.emptySelectionsList("selections", productCodeSelections),
            productCodeSelections
        ),
        m_2(
            "binLocations",
            ValueHelpers.toNullableType("binLocations", "name", "type", BinLocationType.type),
            emptyList(),
            ValueHelpers.emptySelectionsList("selections", binLocationSelections),
            binLocationSelections
        )
    )

    /**
     * Fields of the sale line item a picklist line points to: its id, its note and the product
     * beneath it, which nests productSelections one level deeper.
     */
    val lineItemProductSelections = listOf(
        m_2(
            "id",
            ValueHelpers.toNonNullType("id", "name", "type", IdScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "note",
            StringScalar.definition,
            ValueHelpers.emptyListForW("note", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList()
        ),
        m_2(
            "product",
            ProductType.type,
            ValueHelpers.emptyListForK("product", "name", "type", ProductType.type),
            ValueHelpers.emptySelectionsList("selections", productSelections),
            productSelections
        )
    )

    /**
     * Child list for each picklist line. quantity and pickedQuantity are non-null DecimalScalar
     * values, and saleLineItem links the line to its sale line item through
     * lineItemProductSelections.
     */
    val lineItemSelections = listOf(
        m_2(
            "id",
            ValueHelpers.toNonNullType("id", "name", "type", IdScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "quantity",
            ValueHelpers.toNonNullType("quantity", "name", "type", DecimalScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "pickedQuantity",
            ValueHelpers.toNonNullType("pickedQuantity", "name", "type", DecimalScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "note",
            StringScalar.definition,
            ValueHelpers.emptyListForW("note", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList()
        ),
        m_2(
            "saleLineItem",
            LineItemType.lineItemType,
            ValueHelpers.emptyListForK("saleLineItem", "name", "type", LineItemType.lineItemType),
            ValueHelpers.emptySelectionsList("selections", lineItemProductSelections),
            lineItemProductSelections
        )
    )

    /**
     * Root list of the tree, holding eleven entries. type and state wrap their enum types with
     * p_2.b, pickable passes a bare BooleanScalar with ValueHelpers.emptyListForW, and outlet,
     * user and sale pass bare object types with ValueHelpers.emptyListForK. lineItems takes a list
     * type from ValueHelpers.toListType, so declaring this value last lets every child list it
     * names be built first.
     */
    val pickListSelections = listOf(
        m_2(
            "id",
            ValueHelpers.toNonNullType("id", "name", "type", IdScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "type",
            p_2.b(PicklistType.type),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "state",
            p_2.b(PicklistState.type),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "note",
            StringScalar.definition,
            ValueHelpers.emptyListForW("note", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList()
        ),
        m_2(
            "createdAt",
            ValueHelpers.toNonNullType("createdAt", "name", "type", TimestampScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "updatedAt",
            ValueHelpers.toNonNullType("updatedAt", "name", "type", TimestampScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "pickable",
            BooleanScalar.definition,
            ValueHelpers.emptyListForW("pickable", "name", "type", BooleanScalar.definition),
            emptyList(),
            emptyList()
        ),
        m_2(
            "outlet",
            OutletType.type,
            ValueHelpers.emptyListForK("outlet", "name", "type", OutletType.type),
            ValueHelpers.emptySelectionsList("selections", outletSelections),
            outletSelections
        ),
        m_2(
            "user",
            UserType.type,
            ValueHelpers.emptyListForK("user", "name", "type", UserType.type),
            ValueHelpers.emptySelectionsList("selections", userSelections),
            userSelections
        ),
        m_2(
            "sale",
            SaleType.saleType,
            ValueHelpers.emptyListForK("sale", "name", "type", SaleType.saleType),
            ValueHelpers.emptySelectionsList("selections", saleSelections),
            saleSelections
        ),
        m_2(
            "lineItems",
            ValueHelpers.toListType("lineItems", "name", "type", PicklistLineItemType.type),
            emptyList(),
            ValueHelpers.emptySelectionsList("selections", lineItemSelections),
            lineItemSelections
        )
    )
}
