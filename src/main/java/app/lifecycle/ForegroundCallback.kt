package app.lifecycle

/** What ForegroundTracker reports: the app's first activity resumed or started, its last paused or stopped. */
interface ForegroundCallback {
    fun onFirstResumed()

    fun onLastPaused()

    fun onFirstStarted()

    fun onAllStopped()
}
