package com.mitenex.stripepayments.terminal

/**
 * Tap to Pay location holding the Stripe location id; it is never simulated.
 */
data class TapToPayLocation(
    val location: String
) {
    /**
     * Hashes as though a second field, isSimulated, were always false.
     */
    override fun hashCode(): Int = location.hashCode() * 31 + false.hashCode()

    override fun toString(): String = "TapToPay(location=$location, isSimulated=false)"
}
