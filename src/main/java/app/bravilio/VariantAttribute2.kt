package app.bravilio

/**
 * A variant attribute (for example colour: red) of a catalog variant family member.
 */
data class VariantAttribute2(val name: String, val value: String) {
    override fun toString() = "VariantAttribute(name=$name, value=$value)"
}
