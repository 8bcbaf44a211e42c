package options

/** An item of a selector field, shown by its name. */
data class SelectableItem(val id: String, val name: String)
