package app.graphql.model

/** A payment type of the retailer. */
data class PaymentType(
    val id: String,
    val name: String,
    val outlets: List<String>?,
    val disabled: Boolean?,
    val typeID: Int,
)
