/*
 * Converts an audit-log Change to and from a reader/writer stream. i fills one local per name in
 * RESPONSE_NAMES, taking fields in whatever order the reader's indices arrive, then builds Change.
 * In that Change, id, user, action, readableAction and createdAt are required, while newEntity,
 * oldEntity and note may stay null. u writes all eight fields back in RESPONSE_NAMES order, using
 * the same nested adapters as i so both directions match.
 */
package app.sale

import com.mitenex.apollogql.type.Action
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

public object AuditLogEntryAdapter : a_2<Change> {
    /**
     * Each position in this list is the index the when branches in i match on, so 0 is id, 4 is
     * action and 7 is createdAt; reordering the list without renumbering the branches would send
     * values to the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "newEntity",
        "oldEntity",
        "user",
        "action",
        "readableAction",
        "note",
        "createdAt",
    )

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Change {
        var id: String? = null
        var newEntity: NewEntityRef? = null
        var oldEntity: OldEntityRef? = null
        var user: UserProfile? = null
        var action: Action? = null
        var readableAction: String? = null
        var note: String? = null
        var createdAt: Any? = null
        // Any result from reader.W outside 0 to 7 ends the loop, and a name seen twice just
        // overwrites the earlier value.
        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> id = c_2.a.i(reader, customScalarAdapters)
                1 -> newEntity = c_2.b(c_2.c(TypenameFragmentAdapter, true)).i(reader, customScalarAdapters)
                2 -> oldEntity = c_2.b(c_2.c(TypenameWrapperAdapter, true)).i(reader, customScalarAdapters)
                3 -> user = c_2.c(UserAdapter2, false).i(reader, customScalarAdapters)
                4 -> {
                    // The !! throws NullPointerException if the action string is null, so a
                    // present action field never leaves action null.
                    val rawValue = reader.nextString()!!
                    // Raw values this client does not know map to UNKNOWN__
                    action = Action.entries.find { it.rawValue == rawValue }
                        ?: Action.UNKNOWN__
                }
                5 -> readableAction = c_2.a.i(reader, customScalarAdapters)
                6 -> note = c_2.e.i(reader, customScalarAdapters)
                7 -> createdAt = c_2.d.i(reader, customScalarAdapters)
                else -> break
            }
        }

        // Each required field still null is passed with its name to c_2.w; newEntity, oldEntity
        // and note go into Change as null.
        return Change(
            id = id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
            newEntity = newEntity,
            oldEntity = oldEntity,
            user = user ?: com.google.common.util.concurrent.c_2.w(reader, "user"),
            action = action ?: com.google.common.util.concurrent.c_2.w(reader, "action"),
            readableAction = readableAction ?: com.google.common.util.concurrent.c_2.w(reader, "readableAction"),
            note = note,
            createdAt = createdAt ?: com.google.common.util.concurrent.c_2.w(reader, "createdAt"),
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Change) {
        writer.y("id")
        c_2.a.u(writer, customScalarAdapters, value.id)

        writer.y("newEntity")
        c_2.b(c_2.c(TypenameFragmentAdapter, true)).u(writer, customScalarAdapters, value.newEntity)

        writer.y("oldEntity")
        c_2.b(c_2.c(TypenameWrapperAdapter, true)).u(writer, customScalarAdapters, value.oldEntity)

        writer.y("user")
        c_2.c(UserAdapter2, false).u(writer, customScalarAdapters, value.user)

        // The enum's own rawValue is written, so an action read as UNKNOWN__ comes out as
        // UNKNOWN__'s raw value, not the string originally read.
        writer.y("action")
        writer.F(value.action.rawValue)

        writer.y("readableAction")
        c_2.a.u(writer, customScalarAdapters, value.readableAction)

        writer.y("note")
        c_2.e.u(writer, customScalarAdapters, value.note)

        writer.y("createdAt")
        c_2.d.u(writer, customScalarAdapters, value.createdAt)
    }
}
