/*
 * Pairs a required product with a required decimal quantity. The product is selected through
 * productFragmentFields: __typename followed by an entry named Product that reuses
 * ProductSelections.productFields.
 */
package app.catalog.fragments

import api.schema.DecimalScalar
import api.schema.ProductType
import api.schema.StringScalar
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import l2.n_2
import l2.p_2
import com.apollographql.apollo.api.CompiledSelection

// p_2.b marks a type as non-null.
object ProductQuantityFields {

    val productFragmentFields: List<CompiledSelection> = buildList {
        add(
            m_2(
                "__typename",
                p_2.b(StringScalar.type),
                emptyList(),
                emptyList(),
                emptyList(),
            )
        )
        // The name and the one-element type list both say Product, which follows the pattern used
        // for each custom field value type.
        add(
            n_2(
                "Product",
                listOf("Product"),
                emptyList(),
                ProductSelections.productFields,
            )
        )
    }

    /**
     * This list comes after productFragmentFields because object properties initialize in order;
     * if the two were swapped, product would be given a list that is still null.
     */
    val fields: List<CompiledField> = listOf(
        m_2(
            "product",
            p_2.b(ProductType.type),
            emptyList(),
            emptyList(),
            productFragmentFields,
        ),
        m_2(
            "quantity",
            p_2.b(DecimalScalar.type),
            emptyList(),
            emptyList(),
            emptyList()
        )
    )
}
