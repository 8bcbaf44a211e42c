/*
 * Builds the nested field selections of a purchase orders query as Apollo compiled fields when the
 * class loads. It works from the innermost objects outward. Supplier and outlet selections go
 * inside the purchase order field list. That list is placed behind a __typename field and an
 * inline fragment on PurchaseOrder. The result becomes the child selections of a purchaseOrders
 * field that carries a filter argument. Every list is a public static final shared by all callers,
 * and purchaseOrdersField and rootSelections hold the same list object.
 */
package app.graphql3;

import androidx.datastore.preferences.protobuf.Z_2;

import com.apollographql.apollo.api.CompiledArgumentDefinition;
import app.helpers.ValueHelpers;

import api.schema.IdScalar;
import api.schema.OutletType;
import api.schema.PurchaseOrderSchema;
import api.schema.PurchaseOrdersConnectionType;
import api.schema.QueryArguments;
import api.schema.StringScalar;
import api.schema.SupplierSchema;

import app.bravilio.ProductUtils;


import com.stripe.bbpos.sdk.a_2;

import com.apollographql.apollo.api.CompiledVariable;
import com.apollographql.apollo.api.CompiledType;
import com.apollographql.apollo.api.ObjectType;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import graphql.ApolloKt;
import com.apollographql.apollo.api.Optional.Present;
import com.apollographql.apollo.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

// Selection sets of the purchase orders query, built once.
public abstract class PurchaseOrderQueryFields {
    /**
     * Holds only the supplier's name field, and is embedded as the child selections of the
     * supplier field of each purchase order.
     */
    public static final List supplierSelections;
    public static final List outletSelections;
    /**
     * Five entries in fixed order: id, orderNumber, supplier, outlet, supplierInvoice; used both
     * as the purchase order field list and as the body of the PurchaseOrder inline fragment.
     */
    public static final List purchaseOrderFieldSelections;
    public static final List purchaseOrderNodeSelections;
    public static final List purchaseOrdersSelections;
    public static final List rootSelections;
    /**
     * Assigned the same list object as rootSelections, so the two names are interchangeable.
     */
    public static final List purchaseOrdersField;

    static {
        // Array sizes match the indexes filled below, five purchase order fields and two outlet
        // fields; adding or removing a field means changing the size too.
        CompiledField[] orderFields = new CompiledField[5];
        CompiledField[] outletFields = new CompiledField[2];
        CompiledType stringType = StringScalar.definition;
        // Each child list is assigned before the parent field that embeds it, because Java rejects
        // reading a static final before it is definitely assigned.
        supplierSelections = ValueHelpers.fieldListOf("name", ValueHelpers.toNonNullType("name", "name", "type", stringType), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
        CompiledType idType = IdScalar.definition;
        CompiledType compositeTypeOf = ValueHelpers.toNonNullType("id", "name", "type", idType);
        outletFields[0] = ApolloKt.Field("id", compositeTypeOf, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
        CompiledType outletNameType = ValueHelpers.toNonNullType("name", "name", "type", stringType);
        outletFields[1] = ApolloKt.Field("name", outletNameType, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
        outletSelections = CollectionsKt.listOf(outletFields);
        CompiledType orderIdType = ValueHelpers.toNonNullType("id", "name", "type", idType);
        CompiledField field = ApolloKt.Field("id", orderIdType, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
        // orderNumber and supplierInvoice take the bare string scalar type, while the id and name
        // fields go through toNonNullType.
        CompiledField field2 = ApolloKt.Field("orderNumber", stringType, ValueHelpers.emptyListForScalar("orderNumber", "name", "type", stringType), CollectionsKt.emptyList(), CollectionsKt.emptyList());
        ObjectType decimalType = SupplierSchema.schema;
        // The supplier and outlet fields pass their child list twice: once wrapped by
        // emptySelectionsList under the key selections and once as the last argument.
        CompiledField field3 = ApolloKt.Field("supplier", decimalType, ValueHelpers.emptyListForObject("supplier", "name", "type", decimalType), ValueHelpers.emptySelectionsList("selections", supplierSelections), supplierSelections);
        CompiledField outletField = ApolloKt.Field("outlet", a_2.v("outlet", "name", "type", OutletType.type), CollectionsKt.emptyList(), ValueHelpers.emptySelectionsList("selections", outletSelections), outletSelections);
        CompiledField field4 = ApolloKt.Field("supplierInvoice", stringType, ValueHelpers.emptyListForScalar("supplierInvoice", "name", "type", stringType), CollectionsKt.emptyList(), CollectionsKt.emptyList());
        orderFields[0] = field;
        orderFields[1] = field2;
        orderFields[2] = field3;
        orderFields[3] = outletField;
        orderFields[4] = field4;
        purchaseOrderFieldSelections = CollectionsKt.listOf(orderFields);
        // __typename is selected next to the inline fragment, so each node in the response carries
        // its concrete GraphQL type name.
        CompiledField typenameField = ApolloKt.Field("__typename", ValueHelpers.toNonNullType("__typename", "name", "type", stringType), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
        // The fragment's type condition and its possible types both use the single name
        // PurchaseOrder.
        List possibleTypes = a_2.s("PurchaseOrder", "PurchaseOrder", "typeCondition", "possibleTypes");
        List emptySelectionsList = ValueHelpers.emptySelectionsList("selections", purchaseOrderFieldSelections);
        purchaseOrderNodeSelections = CollectionsKt.listOf(new CompiledSelection[]{typenameField, ApolloKt.InlineFragment("PurchaseOrder", possibleTypes, emptySelectionsList, purchaseOrderFieldSelections)});
        purchaseOrdersSelections = ValueHelpers.fieldListOf("purchaseOrders", ValueHelpers.toListType("purchaseOrders", "name", "type", PurchaseOrderSchema.schema), CollectionsKt.emptyList(), ValueHelpers.emptySelectionsList("selections", purchaseOrderNodeSelections), purchaseOrderNodeSelections);
        ObjectType connectionType = PurchaseOrdersConnectionType.type;
        List connectionTypeList = ValueHelpers.emptyListForObject("purchaseOrders", "name", "type", connectionType);
        CompiledArgumentDefinition filterDefinition = QueryArguments.purchaseOrdersFilter;
        CompiledVariable filterValue = a_2.w(filterDefinition, "definition", "filter");
        // The root field is built from the connection type, its type list and an arguments entry
        // that pairs the purchaseOrdersFilter definition with a value wrapped in Present, with
        // purchaseOrdersSelections as its children.
        rootSelections = Z_2.r("purchaseOrders", connectionType, connectionTypeList, ProductUtils.singletonProductList(filterDefinition, new Present(filterValue), "arguments", purchaseOrdersSelections, "selections"), purchaseOrdersSelections);
        purchaseOrdersField = rootSelections;
    }

}
