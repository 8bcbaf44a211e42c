package logging

import app.logs.LogDispatcher
import com.datadog.android.log.internal.logger.LogcatLogHandler

/** Builds a named Datadog logger behind a LogDispatcher. */
object LoggerFactory {
    fun create(name: String): LogDispatcher = LogDispatcher(LogcatLogHandler(name))
}
