package app.metrics

import android.util.Log

/** Hands a filled-in metric on; with no performance backend in the app (Firebase Performance is a stand-in) it is logged. */
object MetricUtils {
    @JvmStatic
    fun report(writer: MetricWriter) {
        Log.d("FirebasePerformance", "metric: $writer")
    }
}
