/*
 * Converts a PicklistFragment to and from JSON through two companion functions that share
 * RESPONSE_NAMES. fromJson loops over the reader and stores each recognised field in a local
 * variable chosen by its index. Once an unrecognised index comes back, it builds the fragment and
 * takes required fields from c_2.w when they are absent. Nested outlet, user, sale and line items
 * are handed to IdNameAdapter, UserAdapter, SaleAdapter and PicklistLineItemAdapter. toJson writes
 * every field in the same order as RESPONSE_NAMES.
 */
package app.graphql.adapters

import com.mitenex.apollogql.type.PicklistState
import com.mitenex.apollogql.type.PicklistType
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

abstract class PicklistAdapter : a_2<PicklistFragment> {
    companion object {
        /**
         * A name's position in this list is its branch number in fromJson, so 0 is id and 10 is
         * lineItems. Reordering the list without renumbering the branches sends values into the
         * wrong variables.
         */
        val RESPONSE_NAMES = listOf(
            "id",
            "type",
            "state",
            "note",
            "createdAt",
            "updatedAt",
            "pickable",
            "outlet",
            "user",
            "sale",
            "lineItems"
        )

        fun fromJson(reader: e_2, customScalarAdapters: CustomScalarAdapters): PicklistFragment {
            var id: String? = null
            var type: PicklistType? = null
            var state: PicklistState? = null
            var note: String? = null
            var createdAt: Any? = null
            var updatedAt: Any? = null
            var pickable: Boolean? = null
            var outlet: Outlet? = null
            var user: User? = null
            var sale: Sale? = null
            var lineItems: List<Any?>? = null

            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> id = c_2.a.i(reader, customScalarAdapters) as String?
                    1 -> {
                        // Type and state are read as raw strings and matched against each enum
                        // entry's rawValue. A string with no match becomes UNKNOWN__ rather than
                        // failing, and !! throws if the string is null.
                        val rawType = reader.nextString()!!
                        type = PicklistType.entries.firstOrNull { it.rawValue == rawType } ?: PicklistType.UNKNOWN__
                    }
                    2 -> {
                        val rawState = reader.nextString()!!
                        state = PicklistState.entries.firstOrNull { it.rawValue == rawState } ?: PicklistState.UNKNOWN__
                    }
                    3 -> note = c_2.e.i(reader, customScalarAdapters) as String?
                    4 -> createdAt = c_2.d.i(reader, customScalarAdapters)
                    5 -> updatedAt = c_2.d.i(reader, customScalarAdapters)
                    6 -> pickable = c_2.h.i(reader, customScalarAdapters) as Boolean?
                    7 -> outlet = c_2.b(
                        c_2.c(IdNameAdapter, false)
                    ).i(reader, customScalarAdapters) as Outlet?
                    8 -> user = c_2.b(
                        c_2.c(UserAdapter, false)
                    ).i(reader, customScalarAdapters) as User?
                    9 -> sale = c_2.b(
                        c_2.c(SaleAdapter, false)
                    ).i(reader, customScalarAdapters) as Sale?
                    10 -> lineItems = c_2.a(
                        c_2.c(PicklistLineItemAdapter, false)
                    ).i(reader, customScalarAdapters) as List<Any?>?
                    else -> {
                        // id, type, state, createdAt, updatedAt and lineItems fall back to c_2.w
                        // when unset, while note, pickable, outlet, user and sale pass through as
                        // null. lineItems is copied into a new ArrayList.
                        return PicklistFragment(
                            id = id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
                            type = type ?: com.google.common.util.concurrent.c_2.w(reader, "type"),
                            state = state ?: com.google.common.util.concurrent.c_2.w(reader, "state"),
                            note = note,
                            createdAt = createdAt ?: com.google.common.util.concurrent.c_2.w(reader, "createdAt"),
                            updatedAt = updatedAt ?: com.google.common.util.concurrent.c_2.w(reader, "updatedAt"),
                            pickable = pickable,
                            outlet = outlet,
                            user = user,
                            sale = sale,
                            lineItems = ArrayList((lineItems ?: com.google.common.util.concurrent.c_2.w(reader, "lineItems")) as List<LineItem>)
                        )
                    }
                }
            }
        }

        /**
         * Mirrors fromJson. type and state are written as their rawValue strings, so an UNKNOWN__
         * value is written with the rawValue that entry holds.
         */
        fun toJson(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: PicklistFragment) {
            writer.y("id")
            c_2.a.u(writer, customScalarAdapters, value.id)
            writer.y("type")
            writer.F(value.type.rawValue)
            writer.y("state")
            writer.F(value.state.rawValue)
            writer.y("note")
            c_2.e.u(writer, customScalarAdapters, value.note)
            writer.y("createdAt")
            c_2.d.u(writer, customScalarAdapters, value.createdAt)
            writer.y("updatedAt")
            c_2.d.u(writer, customScalarAdapters, value.updatedAt)
            writer.y("pickable")
            c_2.h.u(writer, customScalarAdapters, value.pickable)
            writer.y("outlet")
            // Outlet, user and sale use the same nested adapter chains as fromJson, so a change to
            // one direction needs the matching change in the other.
            c_2.b(
                c_2.c(IdNameAdapter, false)
            ).u(writer, customScalarAdapters, value.outlet)
            writer.y("user")
            c_2.b(
                c_2.c(UserAdapter, false)
            ).u(writer, customScalarAdapters, value.user)
            writer.y("sale")
            c_2.b(
                c_2.c(SaleAdapter, false)
            ).u(writer, customScalarAdapters, value.sale)
            writer.y("lineItems")
            c_2.a(
                c_2.c(PicklistLineItemAdapter, false)
            ).A(writer, customScalarAdapters, value.lineItems)
        }
    }
}
