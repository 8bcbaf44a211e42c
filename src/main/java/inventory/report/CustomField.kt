package inventory.report

data class CustomField(
    val name: String,
) : TabType(name) {
    /**
     * The tab label is always the custom field's name.
     */
    override val label: String
        get() = name
}
