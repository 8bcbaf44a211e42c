/*
 * Builds, once at class load, the Apollo compiled-field lists that describe the GraphQL selection
 * for productGetItemsSoldByOutlet. Each list is built from the one before it, so the order of the
 * static assignments matters: per-outlet fields first, then the itemsSoldByOutlet field that
 * selects them, then the top-level field that selects that.
 */
package app.schema;

import app.helpers.ValueHelpers;
import app.bravilio.ProductUtils;

import java.util.List;

import kotlin.collections.CollectionsKt;

import graphql.ApolloKt;
import com.apollographql.apollo.api.Optional.Present;

import api.schema.DecimalScalar;
import api.schema.OutletItemsSoldCountType;
import api.schema.ProductItemsSoldByOutletResponseSchema;
import api.schema.QueryArguments;
import api.schema.StringScalar;

public abstract class ItemsSoldSchemas {
    public static final List itemsSoldFields;
    public static final List itemsSoldByOutletField;
    public static final List productGetItemsSoldByOutletField;

    static {
        // Both fields go through toNonNullType, outletID as String and itemsSoldCount as Decimal,
        // with the three trailing lists left empty.
        List list = CollectionsKt.listOf(ApolloKt.Field2("outletID", ValueHelpers.toNonNullType("outletID", "name", "type", StringScalar.definition), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), ApolloKt.Field2("itemsSoldCount", ValueHelpers.toNonNullType("itemsSoldCount", "name", "type", DecimalScalar.definition), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()));
        itemsSoldFields = list;
        // The field's type is a list of OutletItemsSoldCountType, and the per-outlet list is
        // passed both beside the "selections" label and as the last argument.
        List listOf = ValueHelpers.fieldListOf("itemsSoldByOutlet", ValueHelpers.toListType("itemsSoldByOutlet", "name", "type", OutletItemsSoldCountType.type), CollectionsKt.emptyList(), ValueHelpers.emptySelectionsList("selections", list), list);
        itemsSoldByOutletField = listOf;
        // The top-level field takes one argument, QueryArguments.productIdInput, given as a
        // Present value, and reuses itemsSoldByOutletField as its selections.
        productGetItemsSoldByOutletField = ValueHelpers.fieldListOf("productGetItemsSoldByOutlet", com.stripe.bbpos.sdk.a_2.v("productGetItemsSoldByOutlet", "name", "type", ProductItemsSoldByOutletResponseSchema.schema), com.stripe.bbpos.sdk.a_2.r(), ProductUtils.singletonProductList(QueryArguments.productIdInput, new Present(com.stripe.bbpos.sdk.a_2.w(QueryArguments.productIdInput, "definition", "input")), "arguments", listOf, "selections"), listOf);
    }
}
