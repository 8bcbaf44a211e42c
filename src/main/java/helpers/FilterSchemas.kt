package helpers

/** The catalog (LSPC) operations' helpers: the field conditions (the folded null checks leave none) and a toString tail. */
object FilterSchemas {
    @JvmStatic fun fieldConditions(vararg args: Any?): List<Nothing> = emptyList()

    @JvmStatic fun appendListString(buffer: StringBuilder, value: List<*>?, tail: String): String =
        buffer.append(value).append(tail).toString()
}
