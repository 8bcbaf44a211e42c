package l2

/** Apollo's Optional under its shrunk name; f is Optional.Absent. */
object N_2 {
    @JvmField val f: com.apollographql.apollo.api.Optional.Absent = com.apollographql.apollo.api.Optional.Absent
}
