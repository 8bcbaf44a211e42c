/*
 * A named location under an outlet, carrying a numeric level.
 */
package inventory.report

data class LocationSublevel(
    val id: String,
    val outletId: String,
    @JvmField val level: Int,
    val name: String,
)
