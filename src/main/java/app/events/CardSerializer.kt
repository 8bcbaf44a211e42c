package app.events

/** Maps an event before it is written; IdentityEventMapper hands each one back unchanged. */
interface CardSerializer {
    fun map(event: Any): Any
}
