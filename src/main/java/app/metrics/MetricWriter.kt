package app.metrics

/** A performance metric being filled in: record takes a time in microseconds (the trace's client start time). */
fun interface MetricWriter {
    fun record(micros: Long)
}
