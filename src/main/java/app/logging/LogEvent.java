package app.logging;

public final class LogEvent {
   /**
    * Marker reference taken from the logger when the event was created.
    */
   public org.slf4j.helpers.a_2 marker;
}
