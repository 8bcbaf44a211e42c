package models

/** An outlet picked as a sales filter, name first; its key among the filter's options is its id. */
data class OutletRef(
    val name: String,
    val id: String
) {
    val key: String get() = id
}
