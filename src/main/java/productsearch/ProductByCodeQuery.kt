/*
 * An Apollo query that sends the single variable code with a fixed GraphQL document and parses the
 * reply by hand. The adapter reads the response as a generic JSON tree and walks productsByCode,
 * edges, node and product into ProductQueryData. toJson writes back the same nesting. id and name
 * both return the operation name.
 */
package productsearch

import api.schema.QueryArguments
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.json.writeAny

/**
 * Looks a product up on the retail host by one of its product codes or its SKU (written from its
 * caller, ProductsRepository.fetchProduct, which reads edges -> node -> product).
 */
data class ProductByCodeQuery(val code: String) : Query<ProductQueryData> {
    /**
     * The id is the plain operation name, not a hash of the document text.
     */
    override fun id(): String = OPERATION_NAME

    /**
     * The adapter reads exactly the fields selected here. A field added to this text also needs
     * matching entries in fromJson, toJson and Product.
     */
    override fun document(): String =
        "query ProductByCode(\$code: String!) { productsByCode(code: \$code) { edges { node { product { id variantParentID name variantName sku imageThumbnailURL hasInventory isComposite deletedAt } } } } }"

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // code is the only variable. withDefaultValues has no effect because the variable has no
        // default.
        writer.name("code").value(code)
    }

    override fun adapter(): Adapter<ProductQueryData> = object : Adapter<ProductQueryData> {
        @Suppress("UNCHECKED_CAST")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductQueryData {
            // AnyAdapter yields plain maps, lists and scalars, so every level below is an
            // unchecked cast.
            val data = AnyAdapter.fromJson(reader, customScalarAdapters) as Map<String, Any?>
            // If productsByCode or edges is null or missing, the result has no edges rather than
            // failing. For example, {"productsByCode": null} gives ProductQueryData(emptyList()).
            val connection = data["productsByCode"] as Map<String, Any?>?
            val edges = (connection?.get("edges") as List<Map<String, Any?>>?).orEmpty().map { edge ->
                val node = edge["node"] as Map<String, Any?>?
                val product = node?.get("product") as Map<String, Any?>?
                ProductQueryData.Edge(node?.let {
                    // A null node becomes Edge(null), and a null product becomes Node(null). A
                    // product missing id, name, sku, hasInventory or isComposite fails its cast
                    // and throws.
                    ProductQueryData.Node(product?.let { p ->
                        ProductQueryData.Product(
                            id = p["id"] as String,
                            variantParentID = p["variantParentID"] as String?,
                            name = p["name"] as String,
                            variantName = p["variantName"] as String?,
                            sku = p["sku"] as String,
                            imageThumbnailURL = p["imageThumbnailURL"] as String?,
                            hasInventory = p["hasInventory"] as Boolean,
                            isComposite = p["isComposite"] as Boolean,
                            deletedAt = p["deletedAt"] as String?,
                        )
                    })
                })
            }
            return ProductQueryData(edges)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductQueryData) {
            // Null nodes and products are written back as null, as fromJson reads them. A round
            // trip therefore keeps the number of edges.
            writer.writeAny(mapOf("productsByCode" to mapOf("edges" to value.edges.map { edge ->
                mapOf("node" to edge.node?.let { node -> mapOf("product" to node.product?.let { p ->
                    mapOf("id" to p.id, "variantParentID" to p.variantParentID, "name" to p.name, "variantName" to p.variantName,
                        "sku" to p.sku, "imageThumbnailURL" to p.imageThumbnailURL, "hasInventory" to p.hasInventory,
                        "isComposite" to p.isComposite, "deletedAt" to p.deletedAt)
                }) })
            })))
        }
    }

    /**
     * The response root is the field "data", typed as the schema's query type.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryArguments.queryType).build()

    companion object {
        const val OPERATION_NAME = "ProductByCode"
    }
}

/** The products whose code or SKU matched, each edge's node holding one product. */
data class ProductQueryData(val edges: List<Edge>) : Query.Data {
    /**
     * node and product are nullable, so an edge whose node or product came back null is still kept
     * in the list.
     */
    data class Edge(val node: Node?)

    data class Node(val product: Product?)

    data class Product(
        val id: String,
        val variantParentID: String?,
        val name: String,
        val variantName: String?,
        val sku: String,
        val imageThumbnailURL: String?,
        val hasInventory: Boolean,
        val isComposite: Boolean,
        val deletedAt: String?,
    )
}
