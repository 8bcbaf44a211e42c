/*
 * Builds, once at class load, the Apollo compiled-field lists for the sendReceipt selection set,
 * nesting them bottom-up. The error type's fields come first, then the response fields that select
 * them, then the sendReceipt field itself. Each static list depends on the one assigned before it,
 * so the statements must stay in this order.
 */
package app.schema;

import app.helpers.ValueHelpers;

import java.util.List;

import kotlin.collections.CollectionsKt;

import graphql.ApolloKt;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.Optional.Present;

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
        // code passes IntScalar.definition without wrapping, while message goes through
        // toNonNullType with StringScalar.
        List listOf = CollectionsKt.listOf(ApolloKt.Field2("code", IntScalar.definition, ValueHelpers.emptyListForW("code", "name", "type", IntScalar.definition), CollectionsKt.emptyList(), CollectionsKt.emptyList()), ApolloKt.Field2("message", ValueHelpers.toNonNullType("message", "name", "type", StringScalar.definition), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()));
        errorTypeFields = listOf;
        // success is a Boolean wrapped by toNonNullType; error is a SendReceiptErrorMessageType
        // whose selections are errorTypeFields.
        List listOf2 = CollectionsKt.listOf(ApolloKt.Field2("success", ValueHelpers.toNonNullType("success", "name", "type", BooleanScalar.definition), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), ApolloKt.Field2("error", SendReceiptErrorMessageType.type, ValueHelpers.emptyListForK("error", "name", "type", SendReceiptErrorMessageType.type), ValueHelpers.emptySelectionsList("selections", listOf), listOf));
        receiptResultTypes = listOf2;
        // The field takes two arguments, MutationInputs.inputVariableR and quoteIdVariable, each
        // wrapped in a Present value, and uses receiptResultTypes as its selections.
        sendReceiptField = ValueHelpers.fieldListOf("sendReceipt", com.stripe.bbpos.sdk.a_2.v("sendReceipt", "name", "type", SendReceiptResponseType.type), com.stripe.bbpos.sdk.a_2.r(), com.stripe.bbpos.sdk.a_2.t(new CompiledArgument[]{ApolloKt.FieldArgument(MutationInputs.inputVariableR, new Present(com.stripe.bbpos.sdk.a_2.w(MutationInputs.inputVariableR, "definition", "input"))), ApolloKt.FieldArgument(MutationInputs.quoteIdVariable, new Present(com.stripe.bbpos.sdk.a_2.w(MutationInputs.quoteIdVariable, "definition", "saleId")))}, "arguments", listOf2, "selections"), listOf2);
    }
}
