/*
 * Holds a custom field's name, title, type and optional application, as GraphQL fragment data.
 */
package app.product.model

import com.apollographql.apollo.api.Fragment
import com.mitenex.apollogql.type.CustomFieldType

data class CustomFieldFragment(
    val name: String,
    val title: String,
    val type: CustomFieldType,
    val application: Application?,
) : Fragment.Data
