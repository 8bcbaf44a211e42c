package ui

/** Who the backend analytics events are about: the signed-in user and retailer of this session. */
class LocationRowComparator(
    /** The store's domain prefix. */
    val id: String,
    val userId: String,
    val sessionId: String?,
    val tenantId: String?,
    val userRole: String?,
)
