package inventory.report

data class StringArrayField(
    val title: String,
    val name: String,
    val stringArrayValue: ArrayList<String>,
) : TabLabel() {
    /**
     * label returns name, not title. The values are a mutable ArrayList.
     */
    override fun getLabel(): String = name

    /** The field's values, as the details rows read them. */
    val values: List<String> get() = stringArrayValue
}
