package app.navigation.routes

import io.ktor.http.HeaderValueParam
import io.ktor.http.j

/**
 * A header value together with its `;key=value` parameters.
 */
public abstract class HeaderValue {
    /** 1 when built by a constructor; any other value makes [toString] fall back to the default. */
    public var kind = 0

    public constructor(content: String) : this(content, false)

    /**
     * [flag] is never read. This constructor sets no parameters and kind 1, so [toString] returns
     * [content].
     */
    public constructor(content: String, flag: Boolean) {
        kind = 1
        this.content = content
        parameters = listOf()
    }

    public constructor(content: String, parameters: List<HeaderValueParam>) {
        kind = 1
        this.content = content
        this.parameters = parameters
    }

    /**
     * The 'main' value
     */
    public val content: String

    /**
     * List of header parameters.
     */
    public val parameters: List<HeaderValueParam>

    /**
     * @return the value of the first parameter with a specified [name] ignoring case (see [HeaderValueParam.name]).
     * Returns `null` if no such parameters found.
     */
    public fun getParameter(name: String): String? {
        for (i in parameters.indices) {
            val parameter = parameters[i]
            // The first name match wins, ignoring case, so a later parameter with the same name is
            // never returned.
            if (parameter.name.equals(name, ignoreCase = true)) {
                return parameter.value
            }
        }
        return null
    }

    public override fun toString(): String {

            when (kind) {
                0 -> return super.toString()
                1 -> {
                    val localParameters = parameters
                    val localContent = content
                    if (localParameters.isEmpty()) {
                        return localContent
                    } else {
                        // Sizes the builder for the unquoted text: "text/plain" with charset=utf-8
                        // gives 10 + 7 + 5 + 3 = 25, the length of "text/plain; charset=utf-8".
                        // Quoting makes the text longer, and the builder then grows.
                        var textLength = localContent.length
                        for (parameter in localParameters) {
                                // `; ` `=`
                            textLength += parameter.name.length + parameter.value.length + 3
                        }

                        val sb = StringBuilder(textLength).apply {
                            append(localContent)
                            for (parameter in localParameters) {
                                append("; ")
                                append(parameter.name)
                                append("=")
                                append(formatValue(parameter.value))
                            }
                        }
                        return sb.toString()
                    }
                }
                else -> return super.toString()
            }
        }

    // Values that are already quoted or contain no separator characters are written as they are.
    private fun formatValue(value: String): String {
        // An empty value is always quoted. Any other value is quoted only if it holds a character
        // from j.a and is not already quoted.
        if (value.isNotEmpty()) {
            if (isQuotedAlready(value)) return value
            if (value.none { it in j.a }) return value
        }
        return quote(value)
    }

    private fun isQuotedAlready(value: String): Boolean {
        // A value counts as quoted only if every inner '"' is escaped by an odd run of
        // backslashes. "a\"b" in quotes passes, but "a"b" in quotes does not.
        if (value.length < 2 || value.first() != '"' || value.last() != '"') return false

        var index = 1

        while (true) {
            val i = value.indexOf('"', index)
            if (i == value.lastIndex) return true // it is '"'

            var backslashes = 0
            var j = i - 1

            // The scan stops at the opening quote at index 0 at the latest, so j never drops below
            // 0.
            while (value[j] == '\\') {
                backslashes++
                j--
            }

            if (backslashes % 2 == 0) {
                return false
            }

            index = i + 1

            if (index >= value.length) return true
        }
    }

    private fun quote(value: String): String {
        val sb = StringBuilder()
        sb.append('"')

        for (ch in value) {
            sb.append(
                when (ch) {
                    '\\' -> "\\\\"
                    '\n' -> "\\n"
                    '\r' -> "\\r"
                    '\t' -> "\\t"
                    '\"' -> "\\\""
                    else -> ch
                }
            )
        }

        sb.append('"')
        return sb.toString()
    }
}
