/*
 * Describes the field tree for the lspcSearch query, which sends keyword, brandName and nextCursor
 * values and selects a nextToken next to the matched products. attributeFields nests into
 * variantAttributes inside variantFields. variantFields nests as the element selection of
 * products. productsFields, holding products and nextToken, is handed both into the
 * ProductUtils.singletonProductList call and as the last argument of searchOperation. The vals
 * initialize in textual order, so this nesting order must stay as declared.
 */
package app.graphql.products

import api.schema.IdScalar
import api.schema.LspcSearchProductResponseType
import api.schema.LspcSearchProductType
import api.schema.LspcVariantAttributeType
import api.schema.QueryArguments
import api.schema.StringScalar
import app.bravilio.ProductUtils
import com.mitenex.apollogql.type.LSPCProductClassification
import com.apollographql.apollo.api.Optional
import l2.m_2
import l2.p_2
import com.apollographql.apollo.api.CompiledVariable

//region LspcSearch
// p_2.b wraps a type as non-null, p_2.a wraps it as a list.
object LspcSearch {
    /**
     * Each variant attribute is selected as a name and value pair, both StringScalar wrapped in
     * p_2.b. LspcVariantFamily holds a separate identical list.
     */
    val attributeFields = listOf(
        m_2(
            "name",
            p_2.b(StringScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "value",
            p_2.b(StringScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
    )

    /**
     * image, productId and variantAttributes are the only entries without p_2.b; every other field
     * is wrapped, including lspcId, which is typed with IdScalar. classification takes its type
     * from LSPCProductClassification in com.mitenex.apollogql.type rather than from api.schema.
     * variantAttributes is wrapped in p_2.a and nests attributeFields.
     */
    val variantFields = listOf(
        m_2(
            "name",
            p_2.b(StringScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "ean",
            p_2.b(StringScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "upc",
            p_2.b(StringScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "sku",
            p_2.b(StringScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "brandName",
            p_2.b(StringScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "lspcId",
            p_2.b(IdScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "image",
            StringScalar.definition,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "productId",
            StringScalar.definition,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "classification",
            p_2.b(LSPCProductClassification.type),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "variantAttributes",
            p_2.a(LspcVariantAttributeType.lspcVariantAttributeDefinition),
            emptyList(),
            emptyList(),
            attributeFields,
        )
    )

    /**
     * products is wrapped in p_2.a and then p_2.b and uses variantFields as its element selection.
     * nextToken is a StringScalar without p_2.b, selected at the same level as products.
     */
    val productsFields = listOf(
        m_2(
            "products",
            p_2.b(p_2.a(LspcSearchProductType.lspcSearchProductDefinition)),
            emptyList(),
            emptyList(),
            variantFields,
        ),
        m_2(
            "nextToken",
            StringScalar.definition,
            emptyList(),
            emptyList(),
            emptyList()
        ),
    )

    /**
     * "filter" is the fixed literal RELEVANT_ONLY rather than a CompiledVariable entry like the other keys, so
     * every search built from this sends the same filter. "keyword" is filled from "code", not
     * from a key named keyword.
     */
    val searchOperation = listOf(
        m_2(
            "lspcSearch",
            p_2.b(LspcSearchProductResponseType.lspcSearchProductResponseDefinition),
            emptyList(),
            ProductUtils.singletonProductList(
                QueryArguments.lspcFamilyBrandSource,
                Optional.Present(
                    mapOf(
                        "keyword" to CompiledVariable("code"),
                        "brandName" to CompiledVariable("brandName"),
                        "filter" to "RELEVANT_ONLY",
                        "nextCursor" to CompiledVariable("nextCursor"),
                    )
                ),
                "arguments",
                productsFields,
                "selections"
            ),
            productsFields,
        )
    )
}
//endregion
