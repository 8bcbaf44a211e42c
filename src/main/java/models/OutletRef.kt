package models

/** An outlet picked as a sales filter, name first. */
data class OutletRef(
    val name: String,
    val id: String
)
