/*
 * Builds the nested Apollo CompiledSelection lists that say which fields of a sale are selected:
 * outlet, register, user, customer, channel sale, change history, line items, payments, tax
 * components, adjustments and money totals. Each nested object is a @JvmField list of its own. A
 * parent embeds its child list by passing it twice: once wrapped by
 * FieldHelpers.emptyListForSelections and once as is. Leaf fields pass three empty lists instead.
 * Kotlin runs an object's initializers top to bottom, so a parent that named a set declared below
 * it would read that field before it was set. saleFields is the root and reaches every other list,
 * either directly or through a child.
 */
package app.graphql.runtime

import api.schema.AdjustmentType2
import api.schema.ChannelSaleType
import api.schema.ChannelType
import api.schema.CustomerSchema
import api.schema.LineItemType
import api.schema.OutletType
import api.schema.PaymentType
import api.schema.ProductType
import api.schema.PromotionLineItemSchema
import api.schema.RegisterType
import api.schema.SaleChangeEntity
import api.schema.SaleChangeType
import api.schema.SalePromotionType
import api.schema.TaxComponentSchema
import api.schema.TaxGroupSchema
import app.executors.IntTypes
import app.ui.common.ViewDragCallback
import app.ui.util.CurrencyText
import app.ui.util.StringTypes
import com.mitenex.apollogql.type.Action
import com.mitenex.apollogql.type.SaleStatus
import fieldhelpers.AmountTypes
import fieldhelpers.FieldHelpers
import l2.m_2
import l2.n_2
import l2.p_2
import com.apollographql.apollo.api.CompiledSelection
import scalars.BooleanTypes
import tax.TaxRateTypes
import users.UserTypes

/**
 * Compiled GraphQL selection sets for a sale and its nested objects; [getSaleFields] returns the root set.
 * Each set is built after the sets it nests, so the declaration order matters.
 */
object SaleFieldDefinitions {
    @JvmField
    val defaultTaxRates: List<CompiledSelection> = listOf(
        m_2("id", SalesHelpers.requiredId("id", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2("rate", SalesHelpers.requiredNumber("rate", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2("name", SalesHelpers.requiredString("name", "name", "type"), emptyList(), emptyList(), emptyList()),
    )

    /**
     * Selection for an outlet's default tax group: isDefault, name, id, displayName and the nested
     * rates list from defaultTaxRates. The rates field follows the pairing rule used for every
     * nested field in this object. Its child set appears inside
     * FieldHelpers.emptyListForSelections and again as the last argument. When a child set is
     * replaced, both positions must name the same list.
     */
    @JvmField
    val defaultTax: List<CompiledSelection> = listOf(
        m_2("isDefault", p_2.b(BooleanTypes.booleanType()), emptyList(), emptyList(), emptyList()),
        m_2("name", SalesHelpers.requiredString("name", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2("id", SalesHelpers.requiredId("id", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2(
            "displayName",
            SalesHelpers.requiredString("displayName", "name", "type"),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        m_2(
            "rates",
            p_2.b(p_2.a(p_2.b(TaxRateTypes.taxRateType()))),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", defaultTaxRates),
            defaultTaxRates,
        ),
    )

    /**
     * Selection for the sale's outlet: name, id, currencySymbol, currency and the nested
     * defaultTax group. The type of defaultTax comes from a_2.v called with the field name,
     * "name", "type" and TaxGroupSchema.schema. saleFields uses the same four-argument form for
     * outlet and register, and promotions uses it for promotion.
     */
    @JvmField
    val outlet: List<CompiledSelection> = listOf(
        m_2("name", SalesHelpers.requiredString("name", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2("id", SalesHelpers.requiredId("id", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2(
            "currencySymbol",
            SalesHelpers.requiredString("currencySymbol", "name", "type"),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        m_2(
            "currency",
            SalesHelpers.requiredString("currency", "name", "type"),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        m_2(
            "defaultTax",
            com.stripe.bbpos.sdk.a_2.v("defaultTax", "name", "type", TaxGroupSchema.schema),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", defaultTax),
            defaultTax,
        ),
    )

    /**
     * Register selection with only two leaf fields, id and name. saleFields embeds it under
     * register, typed through a_2.v with RegisterType.type.
     */
    @JvmField
    val register: List<CompiledSelection> = listOf(
        m_2("id", SalesHelpers.requiredId("id", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2("name", SalesHelpers.requiredString("name", "name", "type"), emptyList(), emptyList(), emptyList()),
    )

    /**
     * Images of the sale's own user, holding just the thumb string. It is built through
     * FieldHelpers.singleField rather than listOf because it has one entry. changeUserImages
     * repeats this shape for change authors. The line-item user and salesperson image sets also
     * select standard.
     */
    @JvmField
    val userImages: List<CompiledSelection> = FieldHelpers.singleField(
        "thumb",
        SalesHelpers.requiredString("thumb", "name", "type"),
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * Selection for the user recorded on the sale itself: id, username, displayName, email and
     * images. displayName is typed here with p_2.b around StringTypes.stringType(). lineItemUser
     * and salesperson pass displayName through SalesHelpers.requiredString instead, so the user
     * sets in this object are not interchangeable.
     */
    @JvmField
    val user: List<CompiledSelection> = listOf(
        m_2("id", SalesHelpers.requiredId("id", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2(
            "username",
            SalesHelpers.requiredString("username", "name", "type"),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        m_2("displayName", p_2.b(StringTypes.stringType()), emptyList(), emptyList(), emptyList()),
        m_2("email", SalesHelpers.optionalString("email", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2(
            "images",
            CurrencyText.imagesType(),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", userImages),
            userImages,
        ),
    )

    /**
     * Customer selection made of __typename and an n_2 entry whose first argument is "Customer"
     * and whose child list is ProfileSchema.profileFields. That child list is reused from
     * ProfileSchema rather than built here. __typename is the standard GraphQL meta-field naming
     * the concrete type of the returned object. Unlike the Payment and SaleEntity entries below,
     * the third argument here is a plain empty list.
     */
    @JvmField
    val customer: List<CompiledSelection> = listOf(
        m_2(
            "__typename",
            SalesHelpers.requiredString("__typename", "name", "type"),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        n_2(
            "Customer",
            com.stripe.bbpos.sdk.a_2.s("Customer", "Customer", "typeCondition", "possibleTypes"),
            emptyList(),
            ProfileSchema.profileFields,
        ),
    )

    /**
     * Sales-channel selection: storeURL, channelType, metadata, paymentTypeID and name. metadata
     * takes its type from the datastore a_2.v() with no field-name argument. The same expression
     * types config in all three payment-type sets. paymentTypeID goes through
     * SalesHelpers.requiredId, not requiredString.
     */
    @JvmField
    val channel: List<CompiledSelection> = listOf(
        m_2(
            "storeURL",
            SalesHelpers.requiredString("storeURL", "name", "type"),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        m_2(
            "channelType",
            SalesHelpers.requiredString("channelType", "name", "type"),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        m_2("metadata", androidx.datastore.preferences.a_2.v(), emptyList(), emptyList(), emptyList()),
        m_2(
            "paymentTypeID",
            SalesHelpers.requiredId("paymentTypeID", "name", "type"),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        m_2("name", SalesHelpers.requiredString("name", "name", "type"), emptyList(), emptyList(), emptyList()),
    )

    /**
     * Selection for the channel a sale came from: channelSaleURL, channelSaleID and the nested
     * channel object. The let block calls StringTypes.stringType() once and hands that single
     * result to two places: the field type and FieldHelpers.emptyListForField, so the two
     * positions cannot drift apart. In this object, only four fields build their third argument
     * with FieldHelpers.emptyListForObjectField: channel here, product, customer and channelSale.
     */
    @JvmField
    val channelSale: List<CompiledSelection> = listOf(
        StringTypes.stringType().let { urlType ->
            m_2(
                "channelSaleURL",
                urlType,
                FieldHelpers.emptyListForField("channelSaleURL", "name", "type", urlType),
                emptyList(),
                emptyList(),
            )
        },
        m_2(
            "channelSaleID",
            SalesHelpers.requiredId("channelSaleID", "name", "type"),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        m_2(
            "channel",
            ChannelType.type,
            FieldHelpers.emptyListForObjectField("channel", "name", "type", ChannelType.type),
            FieldHelpers.emptyListForSelections("selections", channel),
            channel,
        ),
    )

    /**
     * Amount of a payment on the new side of a change: one amount field typed through
     * SalesHelpers.requiredNumber. Its mirror, oldEntityPaymentAmount, types the same field with
     * p_2.b(AmountTypes.amountType()). That type expression is the only difference between the
     * new-entity and old-entity trees.
     */
    @JvmField
    val newEntityPaymentAmount: List<CompiledSelection> = FieldHelpers.singleField(
        "amount",
        SalesHelpers.requiredNumber("amount", "name", "type"),
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * Payment type of the payment on the new side of a change: id, typeID, name, nameChangedByUser
     * and config. Its fields and type expressions match oldEntityPaymentType and
     * paymentsPaymentType exactly. Each is still a separate list, so changing one payment-type
     * shape leaves the other two as they were.
     */
    @JvmField
    val newEntityPaymentType: List<CompiledSelection> = listOf(
        m_2("id", SalesHelpers.requiredId("id", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2("typeID", p_2.b(IntTypes.intType()), emptyList(), emptyList(), emptyList()),
        m_2("name", SalesHelpers.requiredString("name", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2("nameChangedByUser", BooleanTypes.booleanType(), emptyList(), emptyList(), emptyList()),
        m_2("config", androidx.datastore.preferences.a_2.v(), emptyList(), emptyList(), emptyList()),
    )

    /**
     * Fields read when the new side of a change is a Payment. They are id, amount with
     * newEntityPaymentAmount as its child, paymentDate, and paymentType with newEntityPaymentType.
     * It is nested under the "Payment" entry of newEntityFragments. Both child sets it names are
     * declared above it, so they are already set when this list is built.
     */
    @JvmField
    val newEntityPayment: List<CompiledSelection> = listOf(
        m_2("id", SalesHelpers.requiredId("id", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2(
            "amount",
            SalesHelpers.requiredMoney("amount", "name", "type"),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", newEntityPaymentAmount),
            newEntityPaymentAmount,
        ),
        m_2("paymentDate", p_2.b(ViewDragCallback.defaultFontFamily()), emptyList(), emptyList(), emptyList()),
        m_2(
            "paymentType",
            p_2.b(com.google.common.util.concurrent.c_2.s()),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", newEntityPaymentType),
            newEntityPaymentType,
        ),
    )

    /**
     * Fields read when the new side of a change is a SaleEntity: only saleDate. It is typed with
     * p_2.b around ViewDragCallback.defaultFontFamily(), the expression every date field in this
     * object uses: paymentDate, saleDate and createdAt.
     */
    @JvmField
    val newEntitySaleEntity: List<CompiledSelection> = FieldHelpers.singleField(
        "saleDate",
        p_2.b(ViewDragCallback.defaultFontFamily()),
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * Body of a change's new entity: __typename, then one n_2 entry for "Payment" and one for
     * "SaleEntity". Each entry pairs a_2.s(name, name, "typeCondition", "possibleTypes") with its
     * own child set. For example, an object whose __typename is SaleEntity matches the second
     * entry by name, and that entry's only child is saleDate.
     */
    @JvmField
    val newEntityFragments: List<CompiledSelection> = listOf(
        m_2(
            "__typename",
            SalesHelpers.requiredString("__typename", "name", "type"),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        n_2(
            "Payment",
            com.stripe.bbpos.sdk.a_2.s("Payment", "Payment", "typeCondition", "possibleTypes"),
            FieldHelpers.emptyListForSelections("selections", newEntityPayment),
            newEntityPayment,
        ),
        n_2(
            "SaleEntity",
            com.stripe.bbpos.sdk.a_2.s("SaleEntity", "SaleEntity", "typeCondition", "possibleTypes"),
            FieldHelpers.emptyListForSelections("selections", newEntitySaleEntity),
            newEntitySaleEntity,
        ),
    )

    /**
     * Top selection for a change's newEntity field: __typename, then one n_2 entry named
     * SaleChangeEntity. That entry lists Payment and SaleEntity and nests newEntityFragments.
     * __typename is therefore selected both here and inside newEntityFragments. Unlike the inner
     * Payment and SaleEntity entries, this entry gets a plain empty list as its third argument.
     */
    @JvmField
    val newEntity: List<CompiledSelection> = listOf(
        m_2(
            "__typename",
            SalesHelpers.requiredString("__typename", "name", "type"),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        n_2("SaleChangeEntity", listOf("Payment", "SaleEntity"), emptyList(), newEntityFragments),
    )

    /**
     * Amount of a payment on the old side of a change. Its single field is typed with
     * p_2.b(AmountTypes.amountType()), not SalesHelpers.requiredNumber. taxUnit is the only other
     * set in this object that uses that expression.
     */
    @JvmField
    val oldEntityPaymentAmount: List<CompiledSelection> = FieldHelpers.singleField(
        "amount",
        p_2.b(AmountTypes.amountType()),
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * Payment type on the old side of a change. It has the same five fields and type expressions
     * as newEntityPaymentType, as a separate list that only oldEntityPayment references.
     */
    @JvmField
    val oldEntityPaymentType: List<CompiledSelection> = listOf(
        m_2("id", SalesHelpers.requiredId("id", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2("typeID", p_2.b(IntTypes.intType()), emptyList(), emptyList(), emptyList()),
        m_2("name", SalesHelpers.requiredString("name", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2("nameChangedByUser", BooleanTypes.booleanType(), emptyList(), emptyList(), emptyList()),
        m_2("config", androidx.datastore.preferences.a_2.v(), emptyList(), emptyList(), emptyList()),
    )

    /**
     * Payment fields for the old side of a change, shaped like newEntityPayment but pointing at
     * oldEntityPaymentAmount and oldEntityPaymentType. Pointing it at the new-side child sets
     * would change how amount is typed on the old side, because amount is where the two trees
     * differ.
     */
    @JvmField
    val oldEntityPayment: List<CompiledSelection> = listOf(
        m_2("id", SalesHelpers.requiredId("id", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2(
            "amount",
            SalesHelpers.requiredMoney("amount", "name", "type"),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", oldEntityPaymentAmount),
            oldEntityPaymentAmount,
        ),
        m_2("paymentDate", p_2.b(ViewDragCallback.defaultFontFamily()), emptyList(), emptyList(), emptyList()),
        m_2(
            "paymentType",
            p_2.b(com.google.common.util.concurrent.c_2.s()),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", oldEntityPaymentType),
            oldEntityPaymentType,
        ),
    )

    /**
     * saleDate selection for a SaleEntity on the old side of a change. Its field and type
     * expression are identical to newEntitySaleEntity.
     */
    @JvmField
    val oldEntitySaleEntity: List<CompiledSelection> = FieldHelpers.singleField(
        "saleDate",
        p_2.b(ViewDragCallback.defaultFontFamily()),
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * Old-side counterpart of newEntityFragments: __typename, then the Payment and SaleEntity
     * entries, wired to oldEntityPayment and oldEntitySaleEntity. Entry order and type-condition
     * arguments match the new side one for one.
     */
    @JvmField
    val oldEntityFragments: List<CompiledSelection> = listOf(
        m_2(
            "__typename",
            SalesHelpers.requiredString("__typename", "name", "type"),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        n_2(
            "Payment",
            com.stripe.bbpos.sdk.a_2.s("Payment", "Payment", "typeCondition", "possibleTypes"),
            FieldHelpers.emptyListForSelections("selections", oldEntityPayment),
            oldEntityPayment,
        ),
        n_2(
            "SaleEntity",
            com.stripe.bbpos.sdk.a_2.s("SaleEntity", "SaleEntity", "typeCondition", "possibleTypes"),
            FieldHelpers.emptyListForSelections("selections", oldEntitySaleEntity),
            oldEntitySaleEntity,
        ),
    )

    /**
     * Top selection for a change's oldEntity field, built exactly like newEntity but nesting
     * oldEntityFragments. changes gives oldEntity the same SaleChangeEntity.definition type it
     * gives newEntity.
     */
    @JvmField
    val oldEntity: List<CompiledSelection> = listOf(
        m_2(
            "__typename",
            SalesHelpers.requiredString("__typename", "name", "type"),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        n_2("SaleChangeEntity", listOf("Payment", "SaleEntity"), emptyList(), oldEntityFragments),
    )

    /**
     * Thumb-only image set for the user who made a change. It has the same shape as userImages but
     * is a separate list that only changeUser references.
     */
    @JvmField
    val changeUserImages: List<CompiledSelection> = FieldHelpers.singleField(
        "thumb",
        SalesHelpers.requiredString("thumb", "name", "type"),
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * User who made a change: id, username, displayName, email and images. It repeats the fields
     * and type expressions of user one for one. The only difference is that it references
     * changeUserImages.
     */
    @JvmField
    val changeUser: List<CompiledSelection> = listOf(
        m_2("id", SalesHelpers.requiredId("id", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2(
            "username",
            SalesHelpers.requiredString("username", "name", "type"),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        m_2("displayName", p_2.b(StringTypes.stringType()), emptyList(), emptyList(), emptyList()),
        m_2("email", SalesHelpers.optionalString("email", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2(
            "images",
            CurrencyText.imagesType(),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", changeUserImages),
            changeUserImages,
        ),
    )

    /**
     * Selection for each entry in the sale's change history: id, newEntity, oldEntity, user,
     * action, readableAction, note and createdAt. newEntity and oldEntity share
     * SaleChangeEntity.definition as their type and differ only in the child sets they nest.
     * action is typed from Action.type wrapped in p_2.b, and readableAction is a separate required
     * string. saleFields wraps this set through FieldHelpers.requiredListOf with
     * SaleChangeType.saleChangeType.
     */
    @JvmField
    val changes: List<CompiledSelection> = listOf(
        m_2("id", SalesHelpers.requiredId("id", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2(
            "newEntity",
            SaleChangeEntity.definition,
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", newEntity),
            newEntity,
        ),
        m_2(
            "oldEntity",
            SaleChangeEntity.definition,
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", oldEntity),
            oldEntity,
        ),
        m_2(
            "user",
            p_2.b(UserTypes.userType()),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", changeUser),
            changeUser,
        ),
        m_2("action", p_2.b(Action.type), emptyList(), emptyList(), emptyList()),
        m_2(
            "readableAction",
            SalesHelpers.requiredString("readableAction", "name", "type"),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        m_2("note", SalesHelpers.optionalString("note", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2("createdAt", p_2.b(ViewDragCallback.defaultFontFamily()), emptyList(), emptyList(), emptyList()),
    )

    /**
     * Child of the sale's totalPrice money field: one numeric amount. In this object, every field
     * typed through SalesHelpers.requiredMoney nests a one-field amount set like this one. Reading
     * a money value therefore means going one level down, for example from totalPrice to amount.
     */
    @JvmField
    val totalPrice: List<CompiledSelection> = FieldHelpers.singleField(
        "amount",
        SalesHelpers.requiredNumber("amount", "name", "type"),
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * Amount child of the sale-level totalTax. It has the same single-field shape as totalPrice
     * and is a separate list from the line-item taxTotal set.
     */
    @JvmField
    val totalTax: List<CompiledSelection> = FieldHelpers.singleField(
        "amount",
        SalesHelpers.requiredNumber("amount", "name", "type"),
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * Amount child of totalLoyalty. The parent field's type is b_2.l() with no wrapper, while
     * cashDiscount and the first discountUnit wrap that call in p_2.b. So these parents are not
     * typed alike, even though their children match.
     */
    @JvmField
    val totalLoyalty: List<CompiledSelection> = FieldHelpers.singleField(
        "amount",
        SalesHelpers.requiredNumber("amount", "name", "type"),
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * Amount child of the sale-level priceTotalTaxInclusive. The line-item field with the same
     * name uses lineItemPriceTotalTaxInclusive instead, so editing this set does not affect line
     * items.
     */
    @JvmField
    val priceTotalTaxInclusive: List<CompiledSelection> = FieldHelpers.singleField(
        "amount",
        SalesHelpers.requiredNumber("amount", "name", "type"),
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * Images for a line item's user, selecting both standard and thumb. userImages and
     * changeUserImages select only thumb.
     */
    @JvmField
    val lineItemUserImages: List<CompiledSelection> = listOf(
        m_2(
            "standard",
            SalesHelpers.requiredString("standard", "name", "type"),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        m_2("thumb", SalesHelpers.requiredString("thumb", "name", "type"), emptyList(), emptyList(), emptyList()),
    )

    /**
     * User attached to a line item: id, username, displayName, email, images and imageSource.
     * displayName goes through SalesHelpers.requiredString here rather than the p_2.b form used in
     * user. imageSource appears only in this set and in salesperson.
     */
    @JvmField
    val lineItemUser: List<CompiledSelection> = listOf(
        m_2("id", SalesHelpers.requiredId("id", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2(
            "username",
            SalesHelpers.requiredString("username", "name", "type"),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        m_2(
            "displayName",
            SalesHelpers.requiredString("displayName", "name", "type"),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        m_2("email", SalesHelpers.optionalString("email", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2(
            "images",
            CurrencyText.imagesType(),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", lineItemUserImages),
            lineItemUserImages,
        ),
        m_2(
            "imageSource",
            SalesHelpers.optionalString("imageSource", "name", "type"),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
    )

    /**
     * standard and thumb images for a line item's salesperson. The fields are the same as
     * lineItemUserImages, held in a separate list.
     */
    @JvmField
    val salespersonImages: List<CompiledSelection> = listOf(
        m_2(
            "standard",
            SalesHelpers.requiredString("standard", "name", "type"),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        m_2("thumb", SalesHelpers.requiredString("thumb", "name", "type"), emptyList(), emptyList(), emptyList()),
    )

    /**
     * Salesperson on a line item: id, displayName, email, imageSource and images, with no
     * username. lineItems types both its user and salesperson fields with UserTypes.userType(), so
     * the two fields differ only in the sets they select.
     */
    @JvmField
    val salesperson: List<CompiledSelection> = listOf(
        m_2("id", SalesHelpers.requiredId("id", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2(
            "displayName",
            SalesHelpers.requiredString("displayName", "name", "type"),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        m_2("email", SalesHelpers.optionalString("email", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2(
            "imageSource",
            SalesHelpers.optionalString("imageSource", "name", "type"),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        m_2(
            "images",
            CurrencyText.imagesType(),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", salespersonImages),
            salespersonImages,
        ),
    )

    /**
     * Product on a line item: id, name, variantName, sku, imageThumbnailURL and
     * skuImageThumbnailURL. variantName and both thumbnail URLs go through
     * SalesHelpers.optionalString, while name and sku go through requiredString. lineItems also
     * passes ProductType.type to FieldHelpers.emptyListForObjectField for this field's third
     * argument.
     */
    @JvmField
    val product: List<CompiledSelection> = listOf(
        m_2("id", SalesHelpers.requiredId("id", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2("name", SalesHelpers.requiredString("name", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2(
            "variantName",
            SalesHelpers.optionalString("variantName", "name", "type"),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        m_2("sku", SalesHelpers.requiredString("sku", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2(
            "imageThumbnailURL",
            SalesHelpers.optionalString("imageThumbnailURL", "name", "type"),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        m_2(
            "skuImageThumbnailURL",
            SalesHelpers.optionalString("skuImageThumbnailURL", "name", "type"),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
    )

    /**
     * Amount child for the first discountTotal entry in lineItems.
     */
    @JvmField
    val discountTotal: List<CompiledSelection> = FieldHelpers.singleField(
        "amount",
        SalesHelpers.requiredNumber("amount", "name", "type"),
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * Amount child for the first discountUnit entry in lineItems. That parent is typed with p_2.b
     * around b_2.l(), not with SalesHelpers.requiredMoney.
     */
    @JvmField
    val discountUnit: List<CompiledSelection> = FieldHelpers.singleField(
        "amount",
        SalesHelpers.requiredNumber("amount", "name", "type"),
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * Amount child of a line item's priceTotal. It is built with listOf around one m_2 entry
     * rather than FieldHelpers.singleField, and still holds only the amount field.
     */
    @JvmField
    val priceTotal: List<CompiledSelection> = listOf(
        m_2("amount", SalesHelpers.requiredNumber("amount", "name", "type"), emptyList(), emptyList(), emptyList()),
    )

    /**
     * Amount child of a line item's per-unit price.
     */
    @JvmField
    val priceUnit: List<CompiledSelection> = FieldHelpers.singleField(
        "amount",
        SalesHelpers.requiredNumber("amount", "name", "type"),
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * Amount child for the later discountTotal entry in lineItems, the one typed through
     * SalesHelpers.requiredMoney. It is a separate list from discountTotal.
     */
    @JvmField
    val repeatedDiscountTotal: List<CompiledSelection> = FieldHelpers.singleField(
        "amount",
        SalesHelpers.requiredNumber("amount", "name", "type"),
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * Amount child for the later discountUnit entry in lineItems. Unlike the earlier entry, that
     * parent is typed through SalesHelpers.requiredMoney.
     */
    @JvmField
    val repeatedDiscountUnit: List<CompiledSelection> = FieldHelpers.singleField(
        "amount",
        SalesHelpers.requiredNumber("amount", "name", "type"),
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * Amount child of a line item's total cost.
     */
    @JvmField
    val costTotal: List<CompiledSelection> = FieldHelpers.singleField(
        "amount",
        SalesHelpers.requiredNumber("amount", "name", "type"),
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * Amount child of a line item's per-unit cost.
     */
    @JvmField
    val costUnit: List<CompiledSelection> = FieldHelpers.singleField(
        "amount",
        SalesHelpers.requiredNumber("amount", "name", "type"),
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * Amount child of a line item's priceTaxInclusive.
     */
    @JvmField
    val priceTaxInclusive: List<CompiledSelection> = FieldHelpers.singleField(
        "amount",
        SalesHelpers.requiredNumber("amount", "name", "type"),
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * Amount child of a line item's priceTotalTaxInclusive. It is separate from the sale-level
     * priceTotalTaxInclusive set.
     */
    @JvmField
    val lineItemPriceTotalTaxInclusive: List<CompiledSelection> = FieldHelpers.singleField(
        "amount",
        SalesHelpers.requiredNumber("amount", "name", "type"),
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * Amount child of a line item's taxTotal.
     */
    @JvmField
    val taxTotal: List<CompiledSelection> = FieldHelpers.singleField(
        "amount",
        SalesHelpers.requiredNumber("amount", "name", "type"),
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * Amount child of a line item's taxUnit. Its amount is typed with
     * p_2.b(AmountTypes.amountType()) rather than SalesHelpers.requiredNumber, which only
     * oldEntityPaymentAmount also does.
     */
    @JvmField
    val taxUnit: List<CompiledSelection> = FieldHelpers.singleField(
        "amount",
        p_2.b(AmountTypes.amountType()),
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * Amount child of totalTax inside each of a line item's tax components.
     */
    @JvmField
    val lineItemComponentTotalTax: List<CompiledSelection> = FieldHelpers.singleField(
        "amount",
        SalesHelpers.requiredNumber("amount", "name", "type"),
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * Tax rate of a line-item tax component: id, name and rate. These are the fields of the
     * sale-level componentTaxRate, and of defaultTaxRates in a different order.
     */
    @JvmField
    val lineItemComponentTaxRate: List<CompiledSelection> = listOf(
        m_2("id", SalesHelpers.requiredId("id", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2("name", SalesHelpers.requiredString("name", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2("rate", SalesHelpers.requiredNumber("rate", "name", "type"), emptyList(), emptyList(), emptyList()),
    )

    /**
     * One tax component of a line item: totalTax as money with an amount child, and taxRate typed
     * with p_2.b around TaxRateTypes.taxRateType(). lineItems wraps this set through
     * FieldHelpers.requiredListOf with TaxComponentSchema.type, the same element type the
     * sale-level taxComponents field uses.
     */
    @JvmField
    val lineItemTaxComponents: List<CompiledSelection> = listOf(
        m_2(
            "totalTax",
            SalesHelpers.requiredMoney("totalTax", "name", "type"),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", lineItemComponentTotalTax),
            lineItemComponentTotalTax,
        ),
        m_2(
            "taxRate",
            p_2.b(TaxRateTypes.taxRateType()),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", lineItemComponentTaxRate),
            lineItemComponentTaxRate,
        ),
    )

    /**
     * Promotion applied to a line item. promoCode and promoCodeID go through
     * SalesHelpers.optionalString, name through requiredString and id through requiredId.
     * promoCodeID is therefore typed as an optional string, not as an id.
     */
    @JvmField
    val promotion: List<CompiledSelection> = listOf(
        m_2(
            "promoCode",
            SalesHelpers.optionalString("promoCode", "name", "type"),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        m_2(
            "promoCodeID",
            SalesHelpers.optionalString("promoCodeID", "name", "type"),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        m_2("name", SalesHelpers.requiredString("name", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2("id", SalesHelpers.requiredId("id", "name", "type"), emptyList(), emptyList(), emptyList()),
    )

    /**
     * Amount child of the money a promotion accounts for on a line item.
     */
    @JvmField
    val promotionAmount: List<CompiledSelection> = FieldHelpers.singleField(
        "amount",
        SalesHelpers.requiredNumber("amount", "name", "type"),
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * One promotion entry on a line item: the promotion object and the money amount it accounts
     * for. The promotion object is typed through a_2.v with SalePromotionType.type. lineItems
     * wraps this set through FieldHelpers.requiredListOf with PromotionLineItemSchema.schema.
     */
    @JvmField
    val promotions: List<CompiledSelection> = listOf(
        m_2(
            "promotion",
            com.stripe.bbpos.sdk.a_2.v("promotion", "name", "type", SalePromotionType.type),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", promotion),
            promotion,
        ),
        m_2(
            "amount",
            SalesHelpers.requiredMoney("amount", "name", "type"),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", promotionAmount),
            promotionAmount,
        ),
    )

    /**
     * Selection for each line item: id, user, salesperson and product, plus the discount, price,
     * cost and tax money fields with their amount children. It also selects the tax-inclusive and
     * tax-exclusive discount percentages as plain numbers, then taxComponents, quantity, note,
     * isReturn, sequence, promotions and priceSet. Each money field points at its own one-amount
     * set declared above. A new money field here therefore needs its own amount list declared
     * before this one. saleFields wraps the set with LineItemType.lineItemType.
     */
    @JvmField
    val lineItems: List<CompiledSelection> = listOf(
        m_2("id", SalesHelpers.requiredId("id", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2(
            "user",
            UserTypes.userType(),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", lineItemUser),
            lineItemUser,
        ),
        m_2(
            "salesperson",
            UserTypes.userType(),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", salesperson),
            salesperson,
        ),
        m_2(
            "product",
            ProductType.type,
            FieldHelpers.emptyListForObjectField("product", "name", "type", ProductType.type),
            FieldHelpers.emptyListForSelections("selections", product),
            product,
        ),
        m_2(
            "discountTotal",
            SalesHelpers.requiredMoney("discountTotal", "name", "type"),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", discountTotal),
            discountTotal,
        ),
        m_2(
            "discountUnit",
            p_2.b(com.datadog.android.log.internal.logger.b_2.l()),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", discountUnit),
            discountUnit,
        ),
        m_2(
            "discountPercentageTaxInclusive",
            SalesHelpers.requiredNumber("discountPercentageTaxInclusive", "name", "type"),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        m_2(
            "discountPercentageTaxExclusive",
            SalesHelpers.requiredNumber("discountPercentageTaxExclusive", "name", "type"),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        m_2(
            "priceTotal",
            SalesHelpers.requiredMoney("priceTotal", "name", "type"),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", priceTotal),
            priceTotal,
        ),
        m_2(
            "priceUnit",
            SalesHelpers.requiredMoney("priceUnit", "name", "type"),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", priceUnit),
            priceUnit,
        ),
        m_2(
            "discountTotal",
            SalesHelpers.requiredMoney("discountTotal", "name", "type"),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", repeatedDiscountTotal),
            repeatedDiscountTotal,
        ),
        m_2(
            "discountUnit",
            SalesHelpers.requiredMoney("discountUnit", "name", "type"),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", repeatedDiscountUnit),
            repeatedDiscountUnit,
        ),
        m_2(
            "costTotal",
            SalesHelpers.requiredMoney("costTotal", "name", "type"),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", costTotal),
            costTotal,
        ),
        m_2(
            "costUnit",
            SalesHelpers.requiredMoney("costUnit", "name", "type"),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", costUnit),
            costUnit,
        ),
        m_2(
            "priceTaxInclusive",
            SalesHelpers.requiredMoney("priceTaxInclusive", "name", "type"),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", priceTaxInclusive),
            priceTaxInclusive,
        ),
        m_2(
            "priceTotalTaxInclusive",
            SalesHelpers.requiredMoney("priceTotalTaxInclusive", "name", "type"),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", lineItemPriceTotalTaxInclusive),
            lineItemPriceTotalTaxInclusive,
        ),
        m_2(
            "taxTotal",
            SalesHelpers.requiredMoney("taxTotal", "name", "type"),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", taxTotal),
            taxTotal,
        ),
        m_2(
            "taxUnit",
            SalesHelpers.requiredMoney("taxUnit", "name", "type"),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", taxUnit),
            taxUnit,
        ),
        m_2(
            "taxComponents",
            FieldHelpers.requiredListOf("taxComponents", "name", "type", TaxComponentSchema.type),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", lineItemTaxComponents),
            lineItemTaxComponents,
        ),
        m_2(
            "quantity",
            SalesHelpers.requiredNumber("quantity", "name", "type"),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        m_2("note", SalesHelpers.optionalString("note", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2("isReturn", p_2.b(BooleanTypes.booleanType()), emptyList(), emptyList(), emptyList()),
        m_2("sequence", p_2.b(IntTypes.intType()), emptyList(), emptyList(), emptyList()),
        m_2(
            "promotions",
            FieldHelpers.requiredListOf("promotions", "name", "type", PromotionLineItemSchema.schema),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", promotions),
            promotions,
        ),
        m_2("priceSet", p_2.b(BooleanTypes.booleanType()), emptyList(), emptyList(), emptyList()),
    )

    /**
     * Amount child of each payment recorded on the sale.
     */
    @JvmField
    val paymentsAmount: List<CompiledSelection> = FieldHelpers.singleField(
        "amount",
        SalesHelpers.requiredNumber("amount", "name", "type"),
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * Payment type of a sale payment: id, typeID, name, nameChangedByUser and config. These match,
     * field for field and type for type, the payment-type sets used in the change history.
     */
    @JvmField
    val paymentsPaymentType: List<CompiledSelection> = listOf(
        m_2("id", SalesHelpers.requiredId("id", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2("typeID", p_2.b(IntTypes.intType()), emptyList(), emptyList(), emptyList()),
        m_2("name", SalesHelpers.requiredString("name", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2("nameChangedByUser", BooleanTypes.booleanType(), emptyList(), emptyList(), emptyList()),
        m_2("config", androidx.datastore.preferences.a_2.v(), emptyList(), emptyList(), emptyList()),
    )

    /**
     * Selection for each payment on the sale: id, amount, paymentDate and paymentType. It has the
     * same shape as newEntityPayment and oldEntityPayment. Only saleFields references it, wrapped
     * through FieldHelpers.requiredListOf with PaymentType.type.
     */
    @JvmField
    val payments: List<CompiledSelection> = listOf(
        m_2("id", SalesHelpers.requiredId("id", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2(
            "amount",
            SalesHelpers.requiredMoney("amount", "name", "type"),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", paymentsAmount),
            paymentsAmount,
        ),
        m_2("paymentDate", p_2.b(ViewDragCallback.defaultFontFamily()), emptyList(), emptyList(), emptyList()),
        m_2(
            "paymentType",
            p_2.b(com.google.common.util.concurrent.c_2.s()),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", paymentsPaymentType),
            paymentsPaymentType,
        ),
    )

    /**
     * Amount child of the sale's tax-inclusive balance.
     */
    @JvmField
    val balanceTaxInclusive: List<CompiledSelection> = FieldHelpers.singleField(
        "amount",
        SalesHelpers.requiredNumber("amount", "name", "type"),
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * Amount child of the sale's tax-exclusive balance.
     */
    @JvmField
    val balanceTaxExclusive: List<CompiledSelection> = FieldHelpers.singleField(
        "amount",
        SalesHelpers.requiredNumber("amount", "name", "type"),
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * Amount child of cashDiscount, whose parent is typed with p_2.b around b_2.l() rather than
     * SalesHelpers.requiredMoney.
     */
    @JvmField
    val cashDiscount: List<CompiledSelection> = FieldHelpers.singleField(
        "amount",
        SalesHelpers.requiredNumber("amount", "name", "type"),
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * Amount child of totalTax within each sale-level tax component.
     */
    @JvmField
    val componentTotalTax: List<CompiledSelection> = FieldHelpers.singleField(
        "amount",
        SalesHelpers.requiredNumber("amount", "name", "type"),
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * Rate within a sale-level tax component: id, name and rate. The fields are the same as
     * lineItemComponentTaxRate, held in a separate list.
     */
    @JvmField
    val componentTaxRate: List<CompiledSelection> = listOf(
        m_2("id", SalesHelpers.requiredId("id", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2("name", SalesHelpers.requiredString("name", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2("rate", SalesHelpers.requiredNumber("rate", "name", "type"), emptyList(), emptyList(), emptyList()),
    )

    /**
     * Sale-level tax component: totalTax money and its taxRate. Its structure matches
     * lineItemTaxComponents, but each points at its own child sets. Editing the sale breakdown
     * here leaves the line-item breakdown as it was.
     */
    @JvmField
    val taxComponents: List<CompiledSelection> = listOf(
        m_2(
            "totalTax",
            SalesHelpers.requiredMoney("totalTax", "name", "type"),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", componentTotalTax),
            componentTotalTax,
        ),
        m_2(
            "taxRate",
            p_2.b(TaxRateTypes.taxRateType()),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", componentTaxRate),
            componentTaxRate,
        ),
    )

    /**
     * Amount child of an adjustment's total.
     */
    @JvmField
    val adjustmentTotal: List<CompiledSelection> = FieldHelpers.singleField(
        "amount",
        SalesHelpers.requiredNumber("amount", "name", "type"),
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * Selection for each sale adjustment: adjustmentType as a required string, name, and total as
     * money. saleFields types this list with AdjustmentType2.type through
     * FieldHelpers.requiredListOf.
     */
    @JvmField
    val adjustments: List<CompiledSelection> = listOf(
        m_2(
            "adjustmentType",
            SalesHelpers.requiredString("adjustmentType", "name", "type"),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        m_2("name", SalesHelpers.requiredString("name", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2(
            "total",
            SalesHelpers.requiredMoney("total", "name", "type"),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", adjustmentTotal),
            adjustmentTotal,
        ),
    )

    /**
     * Amount child of the sale's tipAmount.
     */
    @JvmField
    val tipAmount: List<CompiledSelection> = FieldHelpers.singleField(
        "amount",
        SalesHelpers.requiredNumber("amount", "name", "type"),
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * Amount child of the sale's serviceFee.
     */
    @JvmField
    val serviceFee: List<CompiledSelection> = FieldHelpers.singleField(
        "amount",
        SalesHelpers.requiredNumber("amount", "name", "type"),
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * Root selection for a sale: outlet, saleDate, register, user, customer, channelSale,
     * invoiceNumber, source, id and status. It continues with changes, note, the money totals,
     * lineItems, payments, both balances, cashDiscount, taxComponents, adjustments, tipAmount,
     * shortCode and serviceFee. The list fields changes, lineItems, payments, taxComponents and
     * adjustments take their type from FieldHelpers.requiredListOf with the element type. Declared
     * last, it can safely read every set above it during initialization.
     */
    @JvmField
    val saleFields: List<CompiledSelection> = listOf(
        m_2(
            "outlet",
            com.stripe.bbpos.sdk.a_2.v("outlet", "name", "type", OutletType.type),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", outlet),
            outlet,
        ),
        m_2("saleDate", p_2.b(ViewDragCallback.defaultFontFamily()), emptyList(), emptyList(), emptyList()),
        m_2(
            "register",
            com.stripe.bbpos.sdk.a_2.v("register", "name", "type", RegisterType.type),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", register),
            register,
        ),
        m_2(
            "user",
            UserTypes.userType(),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", user),
            user,
        ),
        m_2(
            "customer",
            CustomerSchema.schema,
            FieldHelpers.emptyListForObjectField("customer", "name", "type", CustomerSchema.schema),
            FieldHelpers.emptyListForSelections("selections", customer),
            customer,
        ),
        m_2(
            "channelSale",
            ChannelSaleType.type,
            FieldHelpers.emptyListForObjectField("channelSale", "name", "type", ChannelSaleType.type),
            FieldHelpers.emptyListForSelections("selections", channelSale),
            channelSale,
        ),
        m_2(
            "invoiceNumber",
            SalesHelpers.requiredString("invoiceNumber", "name", "type"),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        m_2("source", SalesHelpers.optionalString("source", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2("id", SalesHelpers.requiredId("id", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2("status", SaleStatus.type, emptyList(), emptyList(), emptyList()),
        m_2(
            "changes",
            FieldHelpers.requiredListOf("changes", "name", "type", SaleChangeType.saleChangeType),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", changes),
            changes,
        ),
        m_2("saleDate", p_2.b(ViewDragCallback.defaultFontFamily()), emptyList(), emptyList(), emptyList()),
        m_2("note", SalesHelpers.optionalString("note", "name", "type"), emptyList(), emptyList(), emptyList()),
        m_2(
            "totalPrice",
            SalesHelpers.requiredMoney("totalPrice", "name", "type"),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", totalPrice),
            totalPrice,
        ),
        m_2(
            "totalTax",
            SalesHelpers.requiredMoney("totalTax", "name", "type"),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", totalTax),
            totalTax,
        ),
        m_2(
            "totalLoyalty",
            com.datadog.android.log.internal.logger.b_2.l(),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", totalLoyalty),
            totalLoyalty,
        ),
        m_2(
            "priceTotalTaxInclusive",
            SalesHelpers.requiredMoney("priceTotalTaxInclusive", "name", "type"),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", priceTotalTaxInclusive),
            priceTotalTaxInclusive,
        ),
        m_2(
            "lineItems",
            FieldHelpers.requiredListOf("lineItems", "name", "type", LineItemType.lineItemType),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", lineItems),
            lineItems,
        ),
        m_2(
            "payments",
            FieldHelpers.requiredListOf("payments", "name", "type", PaymentType.type),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", payments),
            payments,
        ),
        m_2(
            "balanceTaxInclusive",
            SalesHelpers.requiredMoney("balanceTaxInclusive", "name", "type"),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", balanceTaxInclusive),
            balanceTaxInclusive,
        ),
        m_2(
            "balanceTaxExclusive",
            SalesHelpers.requiredMoney("balanceTaxExclusive", "name", "type"),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", balanceTaxExclusive),
            balanceTaxExclusive,
        ),
        m_2(
            "cashDiscount",
            p_2.b(com.datadog.android.log.internal.logger.b_2.l()),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", cashDiscount),
            cashDiscount,
        ),
        m_2(
            "taxComponents",
            FieldHelpers.requiredListOf("taxComponents", "name", "type", TaxComponentSchema.type),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", taxComponents),
            taxComponents,
        ),
        m_2(
            "adjustments",
            FieldHelpers.requiredListOf("adjustments", "name", "type", AdjustmentType2.type),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", adjustments),
            adjustments,
        ),
        m_2(
            "tipAmount",
            SalesHelpers.requiredMoney("tipAmount", "name", "type"),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", tipAmount),
            tipAmount,
        ),
        m_2(
            "shortCode",
            SalesHelpers.requiredString("shortCode", "name", "type"),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        m_2(
            "serviceFee",
            SalesHelpers.requiredMoney("serviceFee", "name", "type"),
            emptyList(),
            FieldHelpers.emptyListForSelections("selections", serviceFee),
            serviceFee,
        ),
    )

    @JvmStatic
    fun getSaleFields(): List<CompiledSelection> = saleFields
}
