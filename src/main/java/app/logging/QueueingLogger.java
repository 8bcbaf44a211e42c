/*
 * Implements LogSink by turning each trace or warn call into a LogEvent stamped with the current
 * epoch milliseconds, the level, the shared marker and the calling thread's name, then appending
 * that event to eventQueue; nothing here reads the queue back.
 */
package app.logging;

import app.logging.api.LogSink;

import org.slf4j.event.Level;

import java.util.concurrent.LinkedBlockingQueue;

public final class QueueingLogger implements LogSink {
   public String name;
   public LinkedBlockingQueue eventQueue;
   public org.slf4j.helpers.a_2 marker;

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public void trace(String msg) {
      LogEvent event = new LogEvent();
      event.timeStamp = System.currentTimeMillis();
      event.level = Level.TRACE;
      event.marker = this.marker;
      event.message = msg;
      event.threadName = Thread.currentThread().getName();
      // The public eventQueue field must be assigned before any logging call, because a null queue
      // throws NullPointerException at this point.
      this.eventQueue.add(event);
   }

   @Override
   public void warn(String msg) {
      LogEvent event = new LogEvent();
      event.timeStamp = System.currentTimeMillis();
      event.level = Level.WARN;
      event.marker = this.marker;
      event.message = msg;
      event.threadName = Thread.currentThread().getName();
      this.eventQueue.add(event);
   }
}
