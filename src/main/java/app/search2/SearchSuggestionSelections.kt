/*
 * Assembles the selection tree for the suggest root field, which returns a list of results, each
 * holding a result type and a suggestion that may be one of seven kinds. Leaf lists for products,
 * categories, product types, brands, suppliers, tags and customers are built first. They are
 * gathered into one inline fragment per kind in suggestionSelections, wrapped by suggestSelections
 * and finally attached to the root field together with its arguments. At each nesting level the
 * child list is passed twice, once through ValueHelpers.emptySelectionsList and once directly as
 * the last argument. Object properties initialise from top to bottom, so every list must be
 * declared above the first list that uses it.
 */
package app.search2

import api.schema.CategoryPathType
import api.schema.ContactType
import api.schema.CustomerGroupSchema
import api.schema.DecimalScalar
import api.schema.IdScalar
import api.schema.MoneyType
import api.schema.QueryArguments
import api.schema.StringScalar
import api.schema.SuggestionResultSchema
import api.schema.SuggestionUnion
import app.catalog.fragments.ProductSelections
import app.helpers.ValueHelpers
import com.mitenex.apollogql.type.SuggestionResultType
import com.stripe.bbpos.sdk.a_2
import com.apollographql.apollo.api.Optional
import l2.k_2
import l2.m_2
import l2.n_2
import l2.p_2
import com.apollographql.apollo.api.CompiledSelection

/**
 * All lists are built once, when the object is first accessed, and every caller reads the same
 * instances. Changing any list therefore changes every selection tree that includes it.
 */
object SearchSuggestionSelections {

    /**
     * This list requests __typename alongside a Product fragment that reuses
     * ProductSelections.productFields. The list is itself nested under the Product fragment of
     * suggestionSelections, so product fields sit two fragment levels below the suggestion.
     */
    val productSelections = listOf<CompiledSelection>(
        m_2(
            "__typename",
            ValueHelpers.toNonNullType("__typename", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        n_2(
            "Product",
            a_2.s("Product", "Product", "typeCondition", "possibleTypes"),
            emptyList(),
            ProductSelections.productFields
        )
    )

    /**
     * Selects only the category name. It is used for every element of categoryPath, which is built
     * with ValueHelpers.toListType, so each path element returns just its name.
     */
    val categoryNameSelections =
        ValueHelpers.fieldListOf(
            "name",
            ValueHelpers.toNonNullType("name", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        )

    /**
     * A category yields its id plus its categoryPath. categoryNameSelections has to be declared
     * above this list; otherwise it would still be null when this list is built.
     */
    val productCategorySelections = listOf(
        m_2(
            "id",
            ValueHelpers.toNonNullType("id", "name", "type", IdScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "categoryPath",
            ValueHelpers.toListType("categoryPath", "name", "type", CategoryPathType.type),
            emptyList(),
            ValueHelpers.emptySelectionsList("selections", categoryNameSelections),
            categoryNameSelections
        )
    )

    /**
     * Product types, brands, suppliers and tags each select the same two fields, id and name, both
     * built with ValueHelpers.toNonNullType. They are kept as separate lists, so editing one kind
     * does not change the others.
     */
    val productTypeSelections = listOf(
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

    val brandSelections = listOf(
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
     * Suppliers use the id and name pair as well; keep it in step with the other three lists if
     * the shared shape is meant to hold.
     */
    val supplierSelections = listOf(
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

    val tagSelections = listOf(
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
     * Contains five string fields. Unlike the id and name entries above, each passes
     * StringScalar.definition straight into the type slot and puts the result of
     * ValueHelpers.toNestedListType in the next slot. The same arrangement recurs for firstName,
     * lastName and companyName in customerSelections.
     */
    val contactSelections = listOf(
        m_2(
            "email",
            StringScalar.definition,
            ValueHelpers.toNestedListType("email", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList()
        ),
        m_2(
            "phone",
            StringScalar.definition,
            ValueHelpers.toNestedListType("phone", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList()
        ),
        m_2(
            "mobile",
            StringScalar.definition,
            ValueHelpers.toNestedListType("mobile", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList()
        ),
        m_2(
            "fullPhysicalAddress",
            StringScalar.definition,
            ValueHelpers.toNestedListType("fullPhysicalAddress", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList()
        ),
        m_2(
            "fullPostalAddress",
            StringScalar.definition,
            ValueHelpers.toNestedListType("fullPostalAddress", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList()
        )
    )

    /**
     * Holds a single decimal amount. customerSelections reads it through its onAccountLimit entry,
     * whose type is MoneyType.moneyType.
     */
    val onAccountLimitSelections =
        ValueHelpers.fieldListOf(
            "amount",
            ValueHelpers.toNonNullType("amount", "name", "type", DecimalScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        )

    /**
     * groupId is built through p_2.b instead of ValueHelpers.toNonNullType, unlike name beside it.
     * The type and suggestion entries of suggestSelections use the same call.
     */
    val customerGroupSelections = listOf(
        m_2(
            "groupId",
            p_2.b(StringScalar.definition),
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
     * The customer branch is the largest, with eight fields. Three of them are nested: contact
     * through contactSelections, onAccountLimit through onAccountLimitSelections and customerGroup
     * through customerGroupSelections, so all three lists must stay declared above this one.
     * onAccountLimit is the only entry in the document whose third argument comes from
     * ValueHelpers.compositeConditions.
     */
    val customerSelections = listOf(
        m_2(
            "code",
            ValueHelpers.toNonNullType("code", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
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
            ValueHelpers.toNestedListType("firstName", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList()
        ),
        m_2(
            "lastName",
            StringScalar.definition,
            ValueHelpers.toNestedListType("lastName", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList()
        ),
        m_2(
            "contact",
            a_2.v("contact", "name", "type", ContactType.type),
            emptyList(),
            ValueHelpers.emptySelectionsList("selections", contactSelections),
            contactSelections
        ),
        m_2(
            "onAccountLimit",
            MoneyType.moneyType,
            ValueHelpers.compositeConditions("onAccountLimit", "name", "type", MoneyType.moneyType),
            ValueHelpers.emptySelectionsList("selections", onAccountLimitSelections),
            onAccountLimitSelections
        ),
        m_2(
            "companyName",
            StringScalar.definition,
            ValueHelpers.toNestedListType("companyName", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList()
        ),
        m_2(
            "customerGroup",
            a_2.v("customerGroup", "name", "type", CustomerGroupSchema.schema),
            emptyList(),
            ValueHelpers.emptySelectionsList("selections", customerGroupSelections),
            customerGroupSelections
        )
    )

    // One inline fragment per possible suggestion type
    val suggestionSelections = listOf<CompiledSelection>(
        m_2(
            "__typename",
            ValueHelpers.toNonNullType("__typename", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        n_2(
            "Product",
            a_2.s("Product", "Product", "typeCondition", "possibleTypes"),
            ValueHelpers.emptySelectionsList("selections", productSelections),
            productSelections
        ),
        n_2(
            "ProductCategory",
            a_2.s("ProductCategory", "ProductCategory", "typeCondition", "possibleTypes"),
            ValueHelpers.emptySelectionsList("selections", productCategorySelections),
            productCategorySelections
        ),
        n_2(
            "ProductType",
            a_2.s("ProductType", "ProductType", "typeCondition", "possibleTypes"),
            ValueHelpers.emptySelectionsList("selections", productTypeSelections),
            productTypeSelections
        ),
        n_2(
            "Brand",
            a_2.s("Brand", "Brand", "typeCondition", "possibleTypes"),
            ValueHelpers.emptySelectionsList("selections", brandSelections),
            brandSelections
        ),
        n_2(
            "Supplier",
            a_2.s("Supplier", "Supplier", "typeCondition", "possibleTypes"),
            ValueHelpers.emptySelectionsList("selections", supplierSelections),
            supplierSelections
        ),
        n_2(
            "Tag",
            a_2.s("Tag", "Tag", "typeCondition", "possibleTypes"),
            ValueHelpers.emptySelectionsList("selections", tagSelections),
            tagSelections
        ),
        n_2(
            "Customer",
            a_2.s("Customer", "Customer", "typeCondition", "possibleTypes"),
            ValueHelpers.emptySelectionsList("selections", customerSelections),
            customerSelections
        )
    )

    /**
     * Each suggest result returns its type and the suggestion union. Only the union carries nested
     * selections. Within those, the __typename field reports the concrete type name, which is how
     * a reader tells which of the seven fragments applied.
     */
    val suggestSelections = listOf(
        m_2(
            "type",
            p_2.b(SuggestionResultType.type),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "suggestion",
            p_2.b(SuggestionUnion.definition),
            emptyList(),
            ValueHelpers.emptySelectionsList("selections", suggestionSelections),
            suggestionSelections
        )
    )

    /**
     * The root suggest field takes four arguments in a fixed array order. productIdAndFirst,
     * includeGiftCardAndQuery and resultTypesScoped are each built by a_2.w from the argument and
     * the strings limit, searchTerm and resultTypes respectively. includeInactiveArg is always the
     * literal Optional.Present(false), so every request built from this tree sends false for it.
     * suggestSelections appears twice: once inside a_2.t next to the argument array, and once as
     * the final argument.
     */
    val rootSelections =
        ValueHelpers.fieldListOf(
            "suggest",
            ValueHelpers.toListType("suggest", "name", "type", SuggestionResultSchema.schema),
            a_2.r(),
            a_2.t(
                arrayOf(
                    k_2(
                        QueryArguments.productIdAndFirst,
                        Optional.Present(a_2.w(QueryArguments.productIdAndFirst, "definition", "limit"))
                    ),
                    k_2(
                        QueryArguments.includeInactiveArg,
                        Optional.Present(false)
                    ),
                    k_2(
                        QueryArguments.includeGiftCardAndQuery,
                        Optional.Present(a_2.w(QueryArguments.includeGiftCardAndQuery, "definition", "searchTerm"))
                    ),
                    k_2(
                        QueryArguments.resultTypesScoped,
                        Optional.Present(a_2.w(QueryArguments.resultTypesScoped, "definition", "resultTypes"))
                    )
                ),
                "arguments",
                suggestSelections,
                "selections"
            ),
            suggestSelections
        )
}
