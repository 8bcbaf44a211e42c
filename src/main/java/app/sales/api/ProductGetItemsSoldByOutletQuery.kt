/*
 * Describes the ProductGetItemsSoldByOutlet GraphQL query, which takes one required
 * OutletSalesCountInput and yields ProductGetItemsSoldByOutletData with an outlet id and item
 * count per entry. name(), e() and id() give the operation's name, document text and fixed id. l()
 * serializes the single input variable. adapter() supplies the Adapter built from
 * ProductGetItemsSoldByOutletDataAdapter for the response type. i() builds the root data field on
 * the query type with its selections.
 */
package app.sales.api

import com.apollographql.apollo.api.Adapter
import app.helpers.ValueHelpers
import app.sales.adapter.ProductGetItemsSoldByOutletDataAdapter
import app.schema.ItemsSoldSchemas
import api.schema.OutletSalesCountInput
import api.schema.QueryArguments
import app.graphql.adapter3.GraphQlInputAdapter
import l2.Q_2
import l2.c_2
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.f_2

data class ProductGetItemsSoldByOutletQuery(
    val input: OutletSalesCountInput,
) : Q_2<ProductGetItemsSoldByOutletData> {
    override fun name(): String = "ProductGetItemsSoldByOutlet"

    // GraphQL document of the operation
    override fun e(): String =
        "query ProductGetItemsSoldByOutlet(\$input: OutletSalesCountInput!) { productGetItemsSoldByOutlet(input: \$input) { itemsSoldByOutlet { outletID itemsSoldCount } } }"

    /**
     * Fixed string constant that identifies this operation and does not change with the input
     * value.
     */
    override fun id(): String =
        "0e94d82f4ce2869a19713103c359c8e5cb0a4cbce4a4c91f2dd063b9442be7f5"

    // Writes the operation variables
    override fun l(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // This key string must match the $input variable declared in the document returned by e(),
        // and the value is passed through the input adapter on the next line.
        writer.y("input")
        c_2.c(GraphQlInputAdapter.productGetItemsSoldByOutletQueryQueryDataInput, false).u(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<ProductGetItemsSoldByOutletData> =
        c_2.c(ProductGetItemsSoldByOutletDataAdapter, false)

    // Root "data" field with the operation's selections
    override fun i(): CompiledField =
        m_2("data", QueryArguments.queryTypeDef, ValueHelpers.fieldList("data", "name", "type", QueryArguments.queryTypeDef), emptyList(),
        ItemsSoldSchemas.productGetItemsSoldByOutletField)

}
