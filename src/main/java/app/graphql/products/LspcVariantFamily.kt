/*
 * Describes the field tree for the lspcVariantFamily query, which is typed as a p_2.a list of
 * LspcProductType wrapped in p_2.b and is keyed by one lspcId variable. The four small lists are
 * nested into variantFields. variantFields is passed both into the
 * ProductUtils.singletonProductList call and as the last argument of lspcVariantFamilyOperation.
 * The object's vals initialize top to bottom, so declaration order matters. Several lists repeat
 * ones in LspcProduct and LspcSearch as separate copies.
 */
package app.graphql.products

import api.schema.IdScalar
import api.schema.LspcImageType
import api.schema.LspcPriceType
import api.schema.LspcProductCodeType
import api.schema.LspcProductType
import api.schema.LspcVariantAttributeType
import api.schema.QueryArguments
import api.schema.StringScalar
import app.bravilio.ProductUtils
import com.mitenex.apollogql.type.LSPCProductCodeType
import com.apollographql.apollo.api.Optional
import l2.m_2
import l2.p_2
import com.apollographql.apollo.api.CompiledVariable

// p_2.b wraps a type as non-null, p_2.a wraps it as a list.
object LspcVariantFamily {
  /**
   * Matches LspcProduct.priceFields field for field, but a change to one list does not reach the
   * other.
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
   * Used for the images entry below. It selects id as well as url, whereas LspcProduct's
   * imageFields selects only url.
   */
  val brandImageFields = listOf(
    m_2(
      "id",
      p_2.b(IdScalar.definition),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    m_2(
      "url",
      p_2.b(StringScalar.definition),
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Identical to LspcProduct.productCodeFields: type is typed by LSPCProductCodeType from
   * com.mitenex.apollogql.type, and value by StringScalar.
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
   * Same name and value strings as LspcSearch.attributeFields, kept here as a separate copy.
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
   * xSeriesID is the only scalar here without p_2.b. variantAttributes is the only list wrapped in
   * p_2.b as well as p_2.a, while prices, images and productCodes carry just p_2.a.
   */
  val variantFields = listOf(
    m_2(
      "id",
      p_2.b(IdScalar.definition),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    m_2(
      "xSeriesID",
      StringScalar.definition,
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
      "matrixID",
      p_2.b(IdScalar.definition),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    m_2(
      "brandID",
      p_2.b(IdScalar.definition),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    m_2(
      "prices",
      p_2.a(LspcPriceType.type),
      emptyList(),
      emptyList(),
      priceFields,
    ),
    m_2(
      "images",
      p_2.a(LspcImageType.type),
      emptyList(),
      emptyList(),
      brandImageFields,
    ),
    m_2(
      "productCodes",
      p_2.a(LspcProductCodeType.lspcProductCodeDefinition),
      emptyList(),
      emptyList(),
      productCodeFields,
    ),
    m_2(
      "variantAttributes",
      p_2.b(p_2.a(LspcVariantAttributeType.lspcVariantAttributeDefinition)),
      emptyList(),
      emptyList(),
      attributeFields,
    )
  )

  /**
   * The id comes from the lspcId variable through QueryArguments.lspcIdArg. This is a different
   * argument definition from the QueryArguments.addressLspcId that LspcProduct uses for the same
   * variable name.
   */
  val lspcVariantFamilyOperation = listOf(
    m_2(
      "lspcVariantFamily",
      p_2.b(p_2.a(LspcProductType.type)),
      emptyList(),
      ProductUtils.singletonProductList(
        QueryArguments.lspcIdArg,
        Optional.Present(CompiledVariable("lspcId")),
        "arguments",
        variantFields,
        "selections"
      ),
      variantFields,
    )
  )
}
