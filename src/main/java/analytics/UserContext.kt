package analytics

/** Who the backend analytics events are about: the signed-in user and the retailer of this session (set by MainViewModel). */
class UserContext(
    val userId: String,
    /** The user's account type. */
    val tenantName: String,
    /** The store's domain prefix. */
    val tenantId: String,
    val retailerName: String?,
    val retailerId: String?,
)
