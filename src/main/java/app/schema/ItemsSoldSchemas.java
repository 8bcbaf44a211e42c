package app.schema;

import app.helpers.EmvCompanion;
import app.bravilio.ProductUtils;

import java.util.List;

import kotlin.collections.CollectionsKt;

import graphqlapi.Field2;
import graphqlapi.Present;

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
        List list = CollectionsKt.listOf(new Field2("outletID", EmvCompanion.toNonNullType("outletID", "name", "type", StringScalar.definition), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new Field2("itemsSoldCount", EmvCompanion.toNonNullType("itemsSoldCount", "name", "type", DecimalScalar.definition), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()));
        itemsSoldFields = list;
        List listOf = EmvCompanion.fieldListOf("itemsSoldByOutlet", EmvCompanion.toListType("itemsSoldByOutlet", "name", "type", OutletItemsSoldCountType.type), CollectionsKt.emptyList(), EmvCompanion.emptySelectionsList("selections", list), list);
        itemsSoldByOutletField = listOf;
        productGetItemsSoldByOutletField = EmvCompanion.fieldListOf("productGetItemsSoldByOutlet", com.stripe.bbpos.sdk.a_2.v("productGetItemsSoldByOutlet", "name", "type", ProductItemsSoldByOutletResponseSchema.schema), com.stripe.bbpos.sdk.a_2.r(), ProductUtils.singletonProductList(QueryArguments.productIdInput, new Present(com.stripe.bbpos.sdk.a_2.w(QueryArguments.productIdInput, "definition", "input")), "arguments", listOf, "selections"), listOf);
    }
}
