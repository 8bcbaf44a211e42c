package app.graphql.users

import androidx.datastore.preferences.protobuf.Z_2
import api.schema.BooleanScalar
import api.schema.IdScalar
import api.schema.ImageSizesSchema
import api.schema.IntScalar
import api.schema.PageInfoType
import api.schema.QueryArguments
import api.schema.StringScalar
import api.schema.UserType
import api.schema.UsersConnectionType
import app.graphql.runtime.SalesHelpers.emptyListOf
import app.helpers.ValueHelpers.emptyListForK
import app.helpers.ValueHelpers.emptyListForW
import app.helpers.ValueHelpers.emptySelectionsList
import app.helpers.ValueHelpers.toListType
import app.helpers.ValueHelpers.toNonNullType
import app.graphql.arguments.ArgumentHelpers.singleArgument as singletonProductList
import com.stripe.bbpos.sdk.a_2
import com.apollographql.apollo.api.Optional
import l2.m_2
import com.apollographql.apollo.api.CompiledVariable

/**
 * Object representing the fragments and queries related to users.
 *
 * This object defines reusable GraphQL fragment components for constructing queries related
 * to users, including GraphQL queries for retrieving user data, pagination information,
 * and image variants.
 */
object UsersQueryFragments {
  // ====================
  // IMAGE VARIANTS FIELDS
  // ====================

  /**
   * Image variants fields for ImageSizes object.
   */
  val imageVariants =
    listOf(
      m_2(
        "thumb",
        toNonNullType("thumb", "name", "type", StringScalar.definition),
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      m_2(
        "standard",
        toNonNullType("standard", "name", "type", StringScalar.definition),
        emptyList(),
        emptyList(),
        emptyList(),
      ),
    )

  // ====================
  // USER FIELDS
  // ====================

  /**
   * Basic user fields for User object.
   */
  val userFields =
    listOf(
      m_2(
        "username",
        toNonNullType("username", "name", "type", StringScalar.definition),
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      m_2(
        "displayName",
        toNonNullType("displayName", "name", "type", StringScalar.definition),
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      m_2(
        "email",
        StringScalar.definition,
        emptyListForW("email", "name", "type", StringScalar.definition),
        emptyList(),
        emptyList(),
      ),
      m_2(
        "images",
        ImageSizesSchema.schema,
        emptyListForK("images", "name", "type", ImageSizesSchema.schema),
        emptySelectionsList("selections", imageVariants),
        imageVariants,
      ),
      m_2(
        "id",
        toNonNullType("id", "name", "type", IdScalar.definition),
        emptyList(),
        emptyList(),
        emptyList(),
      ),
    )

  // ====================
  // PAGE INFO FIELDS
  // ====================

  /**
   * Page info fields for pagination.
   */
  val pageInfoFields =
    listOf(
      m_2(
        "startCursor",
        toNonNullType("startCursor", "name", "type", StringScalar.definition),
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      m_2(
        "endCursor",
        toNonNullType("endCursor", "name", "type", StringScalar.definition),
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      m_2(
        "hasNextPage",
        toNonNullType("hasNextPage", "name", "type", BooleanScalar.definition),
        emptyList(),
        emptyList(),
        emptyList(),
      ),
    )

  // ====================
  // USERS CONNECTION FIELDS
  // ====================

  /**
   * Users connection fields for pagination.
   */
  val usersConnectionFields =
    listOf(
      m_2(
        "users",
        toListType("users", "name", "type", UserType.type),
        emptyList(),
        emptySelectionsList("selections", userFields),
        userFields,
      ),
      m_2(
        "totalCount",
        toNonNullType("totalCount", "name", "type", IntScalar.definition),
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      m_2(
        "pageInfo",
        a_2.v("pageInfo", "name", "type", PageInfoType.type),
        emptyList(),
        emptySelectionsList("selections", pageInfoFields),
        pageInfoFields,
      ),
    )

  // ====================
  // QUERIES
  // ====================

  /**
   * Users query with filtering and pagination.
   */
  val usersQuery =
    Z_2.r(
      "users",
      UsersConnectionType.type,
      emptyListOf("users", "name", "type", UsersConnectionType.type),
      singletonProductList(
        QueryArguments.includeDeletedAndFilters,
        Optional.Present(mapOf("search" to CompiledVariable("searchTerm"))),
        "arguments",
        usersConnectionFields,
        "selections",
      ),
      usersConnectionFields,
    )
}
