/*
 * Describes the field tree for the lspcProduct query, looked up through the lspcId variable. The
 * small lists productCodeFields, imageFields and priceFields are nested into productFields.
 * productFields is then passed both into the ProductUtils.singletonProductList call and as the
 * last argument of lspcProductOperation. Because the object's vals initialize top to bottom, each
 * list must be declared before the list that nests it.
 */
package app.graphql.products

import api.schema.IdScalar
import api.schema.LspcImageType
import api.schema.LspcPriceType
import api.schema.LspcProductCodeType
import api.schema.LspcProductType
import api.schema.QueryArguments
import api.schema.StringScalar
import app.bravilio.ProductUtils
import com.mitenex.apollogql.type.LSPCProductCodeType
import com.apollographql.apollo.api.Optional
import l2.m_2
import l2.p_2
import com.apollographql.apollo.api.CompiledVariable

//region LspcProduct
// p_2.b wraps a type as non-null, p_2.a wraps it as a list.
object LspcProduct {
  /**
   * LSPCProductCodeType (from com.mitenex.apollogql.type) types the "type" field.
   * LspcProductCodeType (from api.schema) is the object type. The two names differ only by letter
   * case.
   */
  val productCodeFields = listOf(
    m_2(
      "type",
      p_2.b(LSPCProductCodeType.type),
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
    )
  )

  /**
   * Only url is selected here, whereas LspcVariantFamily's image list, brandImageFields, also
   * selects id.
   */
  val imageFields = listOf(
    m_2(
      "url",
      p_2.b(StringScalar.definition),
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * amount, currency and type are all typed with StringScalar and wrapped in p_2.b.
   * LspcVariantFamily holds an identical list of its own, so a change here does not reach it.
   */
  val priceFields = listOf(
    m_2(
      "amount",
      p_2.b(StringScalar.definition),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    m_2(
      "currency",
      p_2.b(StringScalar.definition),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    m_2(
      "type",
      p_2.b(StringScalar.definition),
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * id through description are scalars wrapped in p_2.b. The last three entries take their nested
   * lists from the vals above and are wrapped in p_2.a alone, without an outer p_2.b.
   */
  val productFields = listOf(
    m_2(
      "id",
      p_2.b(IdScalar.definition),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    m_2(
      "matrixID",
      p_2.b(IdScalar.definition),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    m_2(
      "name",
      p_2.b(StringScalar.definition),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    m_2(
      "description",
      p_2.b(StringScalar.definition),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    m_2(
      "productCodes",
      p_2.a(LspcProductCodeType.lspcProductCodeDefinition),
      emptyList(),
      emptyList(),
      productCodeFields,
    ),
    m_2(
      "images",
      p_2.a(LspcImageType.type),
      emptyList(),
      emptyList(),
      imageFields,
    ),
    m_2(
      "prices",
      p_2.a(LspcPriceType.type),
      emptyList(),
      emptyList(),
      priceFields,
    )
  )

  /**
   * The type is passed with no p_2 wrapper, unlike every other top-level entry in these objects.
   * The id is taken from the lspcId variable through QueryArguments.addressLspcId, and
   * productFields appears both inside the ProductUtils call and as the last argument.
   */
  val lspcProductOperation = listOf(
    m_2(
      "lspcProduct",
      LspcProductType.type,
      emptyList(),
      ProductUtils.singletonProductList(
        QueryArguments.addressLspcId,
        Optional.Present(CompiledVariable("lspcId")),
        "arguments",
        productFields,
        "selections"
      ),
      productFields,
    )
  )
}
//endregion
