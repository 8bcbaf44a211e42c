package analytics

import ui.LocationRowComparator

/**
 * The analytics client's user context (AnalyticsDependencies.koinApplication) for a signed-in user:
 * the store's domain prefix identifies the scope, the retailer id goes with each event as the
 * tenant, the account type as the user's role.
 */
fun UserContext(
    userId: String,
    tenantName: String,
    tenantId: String,
    retailerName: String?,
    retailerId: String?,
): LocationRowComparator = LocationRowComparator(
    id = tenantId,
    userId = userId,
    sessionId = null,
    tenantId = retailerId,
    userRole = tenantName,
)
