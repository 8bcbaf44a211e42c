/*
 * Describes the Outlets query: its two optional variables, the query text asking for a page of
 * outlets with their id and name, and how the variables and response are handled. l() writes the
 * variables according to Optional state and the withDefaultValues flag, adapter() is built from
 * OutletsDataAdapter, and i() takes the selections from OutletsQuerySelections.root on QueryType.
 */
package app.picklist

import com.apollographql.apollo.api.Adapter
import app.picklist.adapters.OutletsDataAdapter
import com.apollographql.apollo.api.Optional
import l2.Q_2
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.f_2
import selections.OutletsQuerySelections
import types.QueryType

/**
 * Both variables are Optional, so a caller can leave either out. Two instances with the same
 * values are equal.
 */
data class OutletsQuery(
    val after: Optional<*>,
    val userAccessibleOnly: Optional<*>
) : Q_2<OutletsData> {
  /**
   * Constant string that does not depend on the variables, so every instance returns the same
   * value.
   */
  override fun id(): String = "76584b15f8a375dd6628b909f6fdc1c02ee0583a2ac53f7fcf6841cc14508a37"

  override fun name(): String = "Outlets"

  /**
   * The text declares defaults of "0" for after and false for userAccessibleOnly. It asks for
   * pageInfo's endCursor and hasNextPage, and for each outlet's __typename plus the OutletFragment
   * fields id and name.
   */
  override fun e(): String =
      "query Outlets(\$after: String = \"0\" , \$userAccessibleOnly: Boolean = false ) { outlets(after: \$after, userAccessibleOnly: \$userAccessibleOnly) { pageInfo { endCursor hasNextPage } outlets { __typename ...OutletFragment } } }  fragment OutletFragment on Outlet { id name }"

  override fun l(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // after is written only when it is an Optional.Present; otherwise it goes out only if withDefaultValues is
    // set, and then as "0", which must stay equal to the default declared in e().
    if (after is Optional.Present<*>) {
      writer.y("after")
      l2.c_2.d(l2.c_2.e).j(writer, customScalarAdapters, after)
    } else if (withDefaultValues) {
      writer.y("after")
      l2.c_2.i.u(writer, customScalarAdapters, "0")
    }
    if (userAccessibleOnly is Optional.Present<*>) {
      writer.y("userAccessibleOnly")
      l2.c_2.d(l2.c_2.h).j(writer, customScalarAdapters, userAccessibleOnly)
    } else if (withDefaultValues) {
      writer.y("userAccessibleOnly")
      // Example: with both variables Optional.Absent and withDefaultValues true, after is written
      // as "0" and then userAccessibleOnly as false. With withDefaultValues false, nothing is
      // written.
      l2.c_2.i.u(writer, customScalarAdapters, false)
    }
  }

  override fun adapter(): Adapter<OutletsData> = l2.c_2.c(OutletsDataAdapter, false)

  override fun i(): CompiledField =
      m_2("data", QueryType.type, emptyList(), emptyList(), OutletsQuerySelections.root)
}
