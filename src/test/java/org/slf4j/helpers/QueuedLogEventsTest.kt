package org.slf4j.helpers

import app.logging.LogEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.slf4j.event.Level
import java.util.concurrent.LinkedBlockingQueue

/** The substitute logger (a_2) queues each call as an event until a real logger takes over and replays them. */
class QueuedLogEventsTest {
    @Test
    fun aQueuedCallKeepsItsMessageLevelTimeAndThread() {
        val queue = LinkedBlockingQueue<LogEvent>()
        a_2("net", queue, false).trace("slow read")
        val event = queue.single()
        assertEquals(
            listOf("slow read", Level.TRACE, Thread.currentThread().name, true),
            listOf(event.message, event.level, event.threadName, event.timeStamp > 0),
        )
    }
}
