package api.schema

import com.apollographql.apollo.api.ObjectType
import l2.K_2

public object PageInfoType {
  /**
   * Name only, with empty lists; built once when first accessed.
   */
  public val type: ObjectType = K_2(
    "PageInfo",
    listOf(),
    listOf(),
    listOf()
  )
    // The same type under the name its readers use.
    val schema get() = type
}
