package app.workmodel

/** Opens the database of the given name (":memory:" for one held only in memory). */
fun interface DatabaseProvider {
    fun open(name: String): Any
}
