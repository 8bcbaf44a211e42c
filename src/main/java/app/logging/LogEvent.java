/*
 * A plain mutable record of one queued log call, filled in field by field.
 */
package app.logging;

import org.slf4j.event.Level;

public final class LogEvent {
   public org.slf4j.helpers.a_2 marker;

   public Level level;
   public String message;
   public long timeStamp;
   public String threadName;
}
