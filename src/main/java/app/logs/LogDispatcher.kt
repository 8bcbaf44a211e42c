package app.logs

import android.util.Log
import com.datadog.android.log.internal.logger.d_2
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Sends logs to the Datadog SDK log handler, together with this logger's attributes and tags
 */
class LogDispatcher(val handler: d_2) {

    /**
     * ConcurrentHashMap rejects null values, so addAttribute swaps a null for the SDK placeholder
     * instead of storing it.
     */
    val globalAttributes = ConcurrentHashMap<String, Any>()
    val tags = CopyOnWriteArraySet<String>()

    companion object {

        /**
         * Dispatches a log of level [Log.ERROR]
         */
        fun logError(dispatcher: LogDispatcher, message: String) = sendLog(
            dispatcher,
            Log.ERROR,
            message,
            localAttributes = mapOf()
        )

        /**
         * Dispatches the log through the SDK with provided attributes and tags
         */
        fun sendLog(
            dispatcher: LogDispatcher,
            level: Int,
            message: String,
            localAttributes: Map<String, Any?>
        ) {

            // Local attributes are added last, so they override a global attribute that has the
            // same key.
            val allAttributes =
                mutableMapOf<String, Any?>().apply {
                    putAll(dispatcher.globalAttributes)
                    putAll(localAttributes)
                }

            // Copying the tags gives the handler a snapshot that later tag changes cannot alter.
            val allTags = HashSet(dispatcher.tags)

            dispatcher.handler.k(level, message, allAttributes, allTags)
        }
    }

    /** The attributes sent with every log of this dispatcher. */
    val attributes get() = globalAttributes

    fun logError(message: String) = logError(this, message)

    fun sendLog(level: Int, message: String, localAttributes: Map<String, Any?>) =
        sendLog(this, level, message, localAttributes)

    /**
     * Adds an attribute; a null value is stored as the SDK's null placeholder
     */
    fun addAttribute(value: Any?, key: String) {
        if (value == null) {
            globalAttributes[key] = com.datadog.android.core.internal.utils.a_2
        } else {
            globalAttributes[key] = value
        }
    }
}
