package app.logging;

import app.logging.api.LogSink;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * eventQueue must be set before the first log call, or add throws NullPointerException. Events
 * queue in call order.
 */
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
      System.currentTimeMillis();
      // Each event holds only the current marker reference, which may be null.
      event.marker = this.marker;
      Thread.currentThread().getName();
      this.eventQueue.add(event);
   }

   @Override
   public void warn(String msg) {
      LogEvent event = new LogEvent();
      System.currentTimeMillis();
      event.marker = this.marker;
      Thread.currentThread().getName();
      this.eventQueue.add(event);
   }
}
