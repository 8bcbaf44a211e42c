/*
 * Describes the product scan query for one scanned code. The operation text asks for product
 * results only, includes child variants, and reads product details through a fragment on the
 * Product branch. The single code value is the only variable, and it alone decides equality and
 * hashing.
 */
package app.graphql2

import app.graphql.adapter.ScanQueryAdapter
import app.graphql.operations.ProductScanQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import schema.Query

public class ReceivingScanQuery(
  public val code: String,
) : l2.Q_2<ReceivingScanData> {
  public override fun name(): String = "ReceivingScan"

  /**
   * Results whose __typename is not Product carry only __typename, because the fragment sits
   * inside an inline Product branch.
   */
  public override fun e(): String =
      "query ReceivingScan(\$code: String!) { scan(code: \$code, includeChildVariants: true, resultTypes: [PRODUCT]) { __typename ... on Product { __typename ...ReceiveProductFragment } } }  fragment ReceiveProductFragment on Product { id name variantName sku isComposite imageThumbnailURL skuImageThumbnailURL productCodes { type code } supplyPrice { amount } binLocations { id outletID sublevels { id outletId level name } } }"

  public override fun id(): String =
      "0727b315faf84adec5984622540acf21c45e5aba13b0ff2a2bb855807b356863"

  /**
   * withDefaults is not read. code fills a required String! variable and is written on every call.
   */
  public override fun l(writer: p2.f_2, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    writer.y("code")
    l2.c_2.a.u(writer, customScalarAdapters, code)
  }

  public override fun adapter(): Adapter<ReceivingScanData> = l2.c_2.c(ScanQueryAdapter, false)

  public override fun i(): CompiledField = l2.m_2(
        "data",
        Query.type,
        emptyList(),
        emptyList(),
        ProductScanQuery.scanSelections
      )

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReceivingScanQuery) return false
    if (code != other.code) return false

    return true
  }

  public override fun hashCode(): Int = code.hashCode()

  public override fun toString(): String = "ReceivingScanQuery(code=$code)"
}
