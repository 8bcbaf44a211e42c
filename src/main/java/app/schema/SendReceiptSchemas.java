package app.schema;

import app.helpers.EmvCompanion;

import java.util.List;

import kotlin.collections.CollectionsKt;

import graphqlapi.Field2;
import graphqlapi.FieldArgument;
import graphqlapi.Present;

import api.schema.BooleanScalar;
import api.schema.IntScalar;
import api.schema.MutationInputs;
import api.schema.SendReceiptErrorMessageType;
import api.schema.SendReceiptResponseType;
import api.schema.StringScalar;

public abstract class SendReceiptSchemas {
    public static final List errorTypeFields;
    public static final List receiptResultTypes;
    public static final List sendReceiptField;

    static {
        List listOf = CollectionsKt.listOf(new Field2("code", IntScalar.definition, EmvCompanion.emptyListForW("code", "name", "type", IntScalar.definition), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new Field2("message", EmvCompanion.toNonNullType("message", "name", "type", StringScalar.definition), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()));
        errorTypeFields = listOf;
        List listOf2 = CollectionsKt.listOf(new Field2("success", EmvCompanion.toNonNullType("success", "name", "type", BooleanScalar.definition), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new Field2("error", SendReceiptErrorMessageType.type, EmvCompanion.emptyListForK("error", "name", "type", SendReceiptErrorMessageType.type), EmvCompanion.emptySelectionsList("selections", listOf), listOf));
        receiptResultTypes = listOf2;
        sendReceiptField = EmvCompanion.fieldListOf("sendReceipt", com.stripe.bbpos.sdk.a_2.v("sendReceipt", "name", "type", SendReceiptResponseType.type), com.stripe.bbpos.sdk.a_2.r(), com.stripe.bbpos.sdk.a_2.t(new FieldArgument[]{new FieldArgument(MutationInputs.inputVariableR, new Present(com.stripe.bbpos.sdk.a_2.w(MutationInputs.inputVariableR, "definition", "input"))), new FieldArgument(MutationInputs.quoteIdVariable, new Present(com.stripe.bbpos.sdk.a_2.w(MutationInputs.quoteIdVariable, "definition", "saleId")))}, "arguments", listOf2, "selections"), listOf2);
    }
}
