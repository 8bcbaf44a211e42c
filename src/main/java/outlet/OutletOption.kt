package outlet

/** An outlet the sales history can be filtered by; its key is the outlet id. */
data class OutletOption(val name: String, val id: String) {
    val key: String get() = id
}
