package picklist

/** A picklist collected by the customer in store. */
object Pickup

/** A picklist sent to the customer. */
object Shipping
