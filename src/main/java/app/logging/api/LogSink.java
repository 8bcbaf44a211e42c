package app.logging.api;

/** The named logger the substitute logger (org.slf4j.helpers.a_2) stands for and hands its calls on to. */
public interface LogSink {
    /** The sink that drops every message (the fallback when events are discarded). */
    LogSink NOP = new LogSink() {
        @Override public String getName() { return "NOP"; }
        @Override public void trace(String msg) { }
        @Override public void warn(String msg) { }
    };

    String getName();

    void trace(String msg);

    void warn(String msg);
}
