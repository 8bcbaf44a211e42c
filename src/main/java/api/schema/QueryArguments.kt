/*
 * Holds the argument descriptors that query operations read, all built together when the object is
 * first accessed, in declaration order. Most come from SalesHelpers: newDescriptor takes three
 * strings and newDescriptorWithName five, always with "name" in the second and fourth places. A
 * later group is built with ArgumentDefinition from one argument name and the number 2, and the
 * root Query type sits between the two groups. Property names often differ from the strings they
 * carry, so pick a field by its string.
 */
package api.schema

import app.codewords.ArgumentDefinition
import com.apollographql.apollo.api.CompiledArgumentDefinition
import app.graphql.runtime.SalesHelpers
import graphtypes.DecimalType

object QueryArguments {
    /**
     * In every newDescriptorWithName call here the third and fifth strings are equal, e.g.
     * "outletIDs" twice after "lspayCheckPli", so both must change together.
     */
    val lspayCheckPliOutletIds = SalesHelpers.newDescriptorWithName(
        "lspayCheckPli",
        "name",
        "outletIDs",
        "name",
        "outletIDs"
    )

    val sourceEntity = SalesHelpers.newDescriptorWithName("source", "name", "entity", "name", "entity")

    /**
     * Every newDescriptor call repeats one string in first and third place, as "onlyVisibleInUI"
     * does here, so edit both together.
     */
    val onlyVisibleInUI = SalesHelpers.newDescriptor("onlyVisibleInUI", "name", "onlyVisibleInUI")
    val offsetId = SalesHelpers.newDescriptorWithName("offset", "name", "id", "name", "id")
    val afterCursor = SalesHelpers.newDescriptor("after", "name", "after")
    val limitArg = SalesHelpers.newDescriptor("limit", "name", "limit")
    val outletIdArg = SalesHelpers.newDescriptor("outletID", "name", "outletID")
    val statesPickable = SalesHelpers.newDescriptorWithName("states", "name", "pickable", "name", "pickable")
    /**
     * Built directly as an ArgumentDefinition and typed CompiledArgumentDefinition instead of
     * through SalesHelpers; the 2 matches every other direct construction in this object.
     */
    val orderByArg: CompiledArgumentDefinition = ArgumentDefinition("orderBy", 2)
    val directionArg = SalesHelpers.newDescriptor("direction", "name", "direction")
    val productIdOptions = SalesHelpers.newDescriptorWithName("options", "name", "productID", "name", "productID")
    val optionsArg = SalesHelpers.newDescriptor("options", "name", "options")
    val addressLspcId = SalesHelpers.newDescriptorWithName("address", "name", "lspcId", "name", "lspcId")
    val lspcIdArg = SalesHelpers.newDescriptor("lspcId", "name", "lspcId")
    val lspcFamilyBrandSource = SalesHelpers.newDescriptorWithName("lspcFamilyBrandName", "name", "source", "name", "source")
    val idAndAfter = SalesHelpers.newDescriptorWithName("id", "name", "after", "name", "after")
    val firstArg = SalesHelpers.newDescriptor("first", "name", "first")
    /**
     * Same direct construction and explicit type as orderByArg.
     */
    val includeDeletedArg: CompiledArgumentDefinition = ArgumentDefinition("includeDeleted", 2)
    val userAccessibleOnlyArg = SalesHelpers.newDescriptor("userAccessibleOnly", "name", "userAccessibleOnly")
    /**
     * Built from the same five strings as idAndAfter and idAndAfterCursor, but as a separate
     * property, so editing one leaves the others unchanged.
     */
    val idAndAfterPaged = SalesHelpers.newDescriptorWithName("id", "name", "after", "name", "after")
    val firstPaged = SalesHelpers.newDescriptor("first", "name", "first")
    val filterArg = SalesHelpers.newDescriptor("filter", "name", "filter")
    val filterAndId = SalesHelpers.newDescriptorWithName("filter", "name", "id", "name", "id")
    val parentIdArg = SalesHelpers.newDescriptor("parentId", "name", "parentId")
    val afterAndFirst = SalesHelpers.newDescriptorWithName("after", "name", "first", "name", "first")
    /**
     * Same arguments as filterArg, filterOnlyArg, filterOnlyNamed and filterScoped.
     */
    val filterSingle = SalesHelpers.newDescriptor("filter", "name", "filter")
    val orderBySingle = SalesHelpers.newDescriptor("orderBy", "name", "orderBy")
    @JvmField val productIdInput = SalesHelpers.newDescriptorWithName("productID", "name", "input", "name", "input")
    val idParams = SalesHelpers.newDescriptorWithName("params", "name", "id", "name", "id")
    val filterOnlyArg = SalesHelpers.newDescriptor("filter", "name", "filter")
    val limitSingle = SalesHelpers.newDescriptor("limit", "name", "limit")
    val offsetSingle = SalesHelpers.newDescriptor("offset", "name", "offset")
    val templateIdAndId = SalesHelpers.newDescriptorWithName("templateId", "name", "id", "name", "id")
    val afterSingle = SalesHelpers.newDescriptor("after", "name", "after")
    val firstSingle = SalesHelpers.newDescriptor("first", "name", "first")
    val includeDeletedSingle = SalesHelpers.newDescriptor("includeDeleted", "name", "includeDeleted")
    /**
     * Passes "id" in all three name slots, the only five-string call here whose first string
     * equals the repeated one.
     */
    val idOnly = SalesHelpers.newDescriptorWithName("id", "name", "id", "name", "id")
    val afterOnly = SalesHelpers.newDescriptor("after", "name", "after")
    val firstOnly = SalesHelpers.newDescriptor("first", "name", "first")
    val filterOnlyNamed = SalesHelpers.newDescriptor("filter", "name", "filter")
    val orderByOnlyNamed = SalesHelpers.newDescriptor("orderBy", "name", "orderBy")
    val filterAndCode = SalesHelpers.newDescriptorWithName("filter", "name", "code", "name", "code")
    val resultTypesArg = SalesHelpers.newDescriptor("resultTypes", "name", "resultTypes")
    val includeChildVariantsArg =
        SalesHelpers.newDescriptor("includeChildVariants", "name", "includeChildVariants")
    val filterAndIdScoped = SalesHelpers.newDescriptorWithName("filter", "name", "id", "name", "id")
    val filterScoped = SalesHelpers.newDescriptor("filter", "name", "filter")
    val limitScoped = SalesHelpers.newDescriptor("limit", "name", "limit")
    val offsetScoped = SalesHelpers.newDescriptor("offset", "name", "offset")
    val productIdAndFirst = SalesHelpers.newDescriptorWithName("productID", "name", "first", "name", "first")
    val includeInactiveArg = SalesHelpers.newDescriptor("includeInactive", "name", "includeInactive")
    val includeGiftCardAndQuery = SalesHelpers.newDescriptorWithName("includeGiftCard", "name", "query", "name", "query")
    val resultTypesScoped = SalesHelpers.newDescriptor("resultTypes", "name", "resultTypes")
    val idAndAfterCursor = SalesHelpers.newDescriptorWithName("id", "name", "after", "name", "after")
    val firstAndOrderBy = SalesHelpers.newDescriptorWithName("first", "name", "orderBy", "name", "orderBy")
    val includeDeletedAndFilters =
        SalesHelpers.newDescriptorWithName("includeDeleted", "name", "filters", "name", "filters")

    /**
     * Must stay declared before queryType, which copies it during initialization; object
     * properties initialize in declaration order, so an earlier reader would see null.
     */
    val queryTypeDef: DecimalType = DecimalType("Query", emptyList(), emptyList(), emptyList())

    // Argument definitions the operations read under these names.
    val AFTER_AND_FIRST = app.codewords.ArgumentDefinition("after", 2)
    val FILTER_SINGLE = app.codewords.ArgumentDefinition("filter", 2)
    val FIRST = app.codewords.ArgumentDefinition("first", 2)
    /**
     * Like AFTER_AND_FIRST, this carries only "after", so despite its name it defines one
     * argument.
     */
    val ID_AND_AFTER = app.codewords.ArgumentDefinition("after", 2)
    val INCLUDE_DELETED = app.codewords.ArgumentDefinition("includeDeleted", 2)
    val ONLY_VISIBLE_IN_UI = app.codewords.ArgumentDefinition("onlyVisibleInUI", 2)
    val PARENT_ID = app.codewords.ArgumentDefinition("parentId", 2)
    /**
     * Carries "entity", the repeated string of sourceEntity, not "source".
     */
    val SOURCE_ENTITY = app.codewords.ArgumentDefinition("entity", 2)
    /**
     * Holds "outletIDs", the string lspayCheckPliOutletIds repeats.
     */
    val outletIds = app.codewords.ArgumentDefinition("outletIDs", 2)
    val paymentTypesAfter = app.codewords.ArgumentDefinition("after", 2)
    val paymentTypesFilter = app.codewords.ArgumentDefinition("filter", 2)
    val paymentTypesFirst = app.codewords.ArgumentDefinition("first", 2)
    val purchaseOrderId = app.codewords.ArgumentDefinition("id", 2)
    @JvmField val purchaseOrdersFilter = app.codewords.ArgumentDefinition("filter", 2)
    val registerId = app.codewords.ArgumentDefinition("id", 2)
    val scanCode = app.codewords.ArgumentDefinition("code", 2)
    /**
     * scanFlag, scanTypes and scanCode carry the strings of includeChildVariantsArg,
     * resultTypesArg and filterAndCode.
     */
    val scanFlag = app.codewords.ArgumentDefinition("includeChildVariants", 2)
    val scanTypes = app.codewords.ArgumentDefinition("resultTypes", 2)
    /**
     * stockTransferId, purchaseOrderId and registerId pass the same "id" and 2; only their
     * property names tell them apart.
     */
    val stockTransferId = app.codewords.ArgumentDefinition("id", 2)
    val stockTransfersFilter = app.codewords.ArgumentDefinition("filter", 2)
    val stockTransfersLimit = app.codewords.ArgumentDefinition("limit", 2)
    val stockTransfersOffset = app.codewords.ArgumentDefinition("offset", 2)

    // The root query type.
    val queryType = queryTypeDef
}
