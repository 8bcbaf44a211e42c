package app.events

/**
 * Stateless mapper that returns every event unchanged.
 */
class IdentityEventMapper : CardSerializer {
    override fun map(event: Any): Any = event

    // Stateless, so every instance is equal to every other.
    override fun equals(other: Any?): Boolean = other is IdentityEventMapper

    /**
     * A constant hash agrees with equals, which treats all instances as equal.
     */
    override fun hashCode(): Int = 0
}
