package S4

/**
 * Stand-in for Firebase Performance's TraceMetric proto (shrunk; Firebase Performance is not served): name, client
 * start time, duration, counters, subtraces, custom attributes and sessions. S() gives a builder whose b is the
 * message being built (o name, m start, n duration, l counter, k subtrace, i copy-on-write, g build).
 */
class K_2 {
    var name: String = ""
    var clientStartTimeUs: Long = 0
    var durationUs: Long = 0
    val counters: MutableMap<String, Long> = LinkedHashMap()
    val subtraces: MutableList<K_2> = ArrayList()
    val customAttributes: MutableMap<String, String> = LinkedHashMap()
    val perfSessions: MutableList<Any?> = ArrayList()

    class Builder {
        @JvmField
        val b: Any = K_2()

        private val metric get() = b as K_2

        fun o(name: String) = apply { metric.name = name }

        fun m(clientStartTimeUs: Long) = apply { metric.clientStartTimeUs = clientStartTimeUs }

        fun n(durationUs: Long) = apply { metric.durationUs = durationUs }

        fun l(count: Long, name: String) = apply { metric.counters[name] = count }

        fun k(subtrace: K_2) = apply { metric.subtraces.add(subtrace) }

        fun i() {}

        fun g(): Any = metric
    }

    companion object {
        @JvmStatic
        fun S(): Builder = Builder()

        @JvmStatic
        fun D(metric: K_2): MutableMap<String, String> = metric.customAttributes

        @JvmStatic
        fun F(metric: K_2, sessions: List<*>) {
            metric.perfSessions.addAll(sessions)
        }
    }
}
