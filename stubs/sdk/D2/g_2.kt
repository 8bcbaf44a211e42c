package D2

/**
 * Stand-in for Datadog's UserInfo (the SDK is not served) under its shrunk name: a = id, b = name, c = email,
 * d = the extra attributes; e = the keys the extra attributes may not take.
 */
class g_2(
    @JvmField val a: String? = null,
    @JvmField val b: String? = null,
    @JvmField val c: String? = null,
    @JvmField val d: Map<String, Any?> = emptyMap(),
) {
    companion object {
        @JvmField
        val e: Set<String> = setOf("id", "name", "email")
    }
}
