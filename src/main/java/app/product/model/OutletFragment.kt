/*
 * Outlet id and name, both required, usable as Apollo fragment data.
 */
package app.product.model

import com.apollographql.apollo.api.Fragment

data class OutletFragment(
    val id: String,
    val name: String,
) : Fragment.Data
