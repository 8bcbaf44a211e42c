package app.graphql

import api.schema.ProductType
import com.apollographql.apollo.api.CompiledArgumentDefinition
import graphql.Argument
import com.apollographql.apollo.api.CompiledVariable
import graphql.Field
import com.apollographql.apollo.api.Optional.Present

/**
 * The selections of the StandardProduct query: product(id: $id) { __typename ...ProductSummary }, then the outlets and
 * the custom fields as the VariantProduct query selects them.
 */
object ProductWithOutletsQuerySelections {
    val rootSelections = listOf(
        Field(
            "product",
            ProductType.type,
            emptyList(),
            listOf(Argument(CompiledArgumentDefinition.Builder("id").build(), Present(CompiledVariable("id")))),
            InventoryQuerySelections.productFragmentSelections,
        ),
        InventoryQuerySelections.rootSelections[1],
        InventoryQuerySelections.rootSelections[3],
    )
}
