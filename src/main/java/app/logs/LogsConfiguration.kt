package app.logs

import app.events.IdentityEventMapper

data class LogsConfiguration(val eventMapper: IdentityEventMapper) {
    /**
     * Every instance hashes to zero, so equal instances always share a hash.
     */
    override fun hashCode(): Int = 0

    // No custom endpoint is set, so it is always shown as null
    override fun toString(): String = "LogsConfiguration(customEndpointUrl=null, eventMapper=$eventMapper)"
}
