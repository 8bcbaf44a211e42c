package api.schema

import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.UnionType

/** The Suggestion union of the schema: the types a suggestion can be. */
object SuggestionUnion {
  val definition: UnionType = UnionType(
      "Suggestion",
      *listOf("Product", "ProductCategory", "ProductType", "Brand", "Supplier", "Tag", "Customer")
          .map { ObjectType.Builder(it).build() }.toTypedArray()
  )
}
