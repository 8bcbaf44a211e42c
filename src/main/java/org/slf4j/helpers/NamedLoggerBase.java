/*
 * Provides an abstract, serializable base for named loggers. Subclasses assign the protected name
 * field and implement every trace, debug, info, warn and error overload plus the level checks.
 * This class supplies getName and deserialization handling: readResolve swaps the restored object
 * for whatever LogSinkRegistry.getLogger returns for that name. Callers holding a deserialized
 * logger therefore end up with the registry's object, not the copy that was read from the stream.
 */
package org.slf4j.helpers;

import java.io.Serializable;

import org.slf4j.Marker;

import app.logging.api.LogSink;
import app.logging.api.LogSinkRegistry;

abstract class NamedLoggerBase implements LogSink, Serializable {
    /**
     * Serialized forms stay compatible only while this value is unchanged; changing it makes
     * previously serialized loggers fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 7535258609338176893L;
    /**
     * The no-argument constructor leaves this unset, so subclasses must assign it. It is the only
     * instance field this class declares and the key that readResolve looks up.
     */
    protected String name;

    public NamedLoggerBase() {
    }

    /**
     * Each level has ten overloads: a plain message, one or two format arguments, a throwable,
     * varargs, and the same five again with a leading Marker.
     */
    public abstract void debug(String msg);

    public abstract void debug(String format, Object arg);

    public abstract void debug(String format, Object arg1, Object arg2);

    public abstract void debug(String msg, Throwable t);

    public abstract void debug(String format, Object... arguments);

    public abstract void debug(Marker marker, String msg);

    public abstract void debug(Marker marker, String format, Object arg);

    public abstract void debug(Marker marker, String format, Object arg1, Object arg2);

    public abstract void debug(Marker marker, String msg, Throwable t);

    public abstract void debug(Marker marker, String format, Object... arguments);

    public abstract void error(String msg);

    public abstract void error(String format, Object arg);

    public abstract void error(String format, Object arg1, Object arg2);

    public abstract void error(String msg, Throwable t);

    public abstract void error(String format, Object... arguments);

    public abstract void error(Marker marker, String msg);

    public abstract void error(Marker marker, String format, Object arg);

    public abstract void error(Marker marker, String format, Object arg1, Object arg2);

    public abstract void error(Marker marker, String msg, Throwable t);

    public abstract void error(Marker marker, String format, Object... arguments);

    @Override
    public String getName() {
        // Returns the field directly, so it stays null until a subclass sets name.
        return this.name;
    }

    public abstract void info(String msg);

    public abstract void info(String format, Object arg);

    public abstract void info(String format, Object arg1, Object arg2);

    public abstract void info(String msg, Throwable t);

    public abstract void info(String format, Object... arguments);

    public abstract void info(Marker marker, String msg);

    public abstract void info(Marker marker, String format, Object arg);

    public abstract void info(Marker marker, String format, Object arg1, Object arg2);

    public abstract void info(Marker marker, String msg, Throwable t);

    public abstract void info(Marker marker, String format, Object... arguments);

    /**
     * Each level has a plain check and a check that takes a Marker.
     */
    public abstract boolean isDebugEnabled();

    public abstract boolean isDebugEnabled(Marker marker);

    public abstract boolean isErrorEnabled();

    public abstract boolean isErrorEnabled(Marker marker);

    public abstract boolean isInfoEnabled();

    public abstract boolean isInfoEnabled(Marker marker);

    public abstract boolean isTraceEnabled();

    public abstract boolean isTraceEnabled(Marker marker);

    public abstract boolean isWarnEnabled();

    public abstract boolean isWarnEnabled(Marker marker);

    // After deserialization, resolve to the logger registered under the same name.
    public Object readResolve() {
        // The lookup is by name alone, so deserialized copies of loggers with equal names resolve
        // through the same registry call instead of keeping their own state.
        return LogSinkRegistry.getLogger(getName());
    }

    @Override
    public abstract void trace(String msg);

    public abstract void trace(String format, Object arg);

    public abstract void trace(String format, Object arg1, Object arg2);

    public abstract void trace(String msg, Throwable t);

    public abstract void trace(String format, Object... arguments);

    public abstract void trace(Marker marker, String msg);

    public abstract void trace(Marker marker, String format, Object arg);

    public abstract void trace(Marker marker, String format, Object arg1, Object arg2);

    public abstract void trace(Marker marker, String msg, Throwable t);

    public abstract void trace(Marker marker, String format, Object... arguments);

    @Override
    public abstract void warn(String msg);

    public abstract void warn(String format, Object arg);

    public abstract void warn(String format, Object arg1, Object arg2);

    public abstract void warn(String msg, Throwable t);

    public abstract void warn(String format, Object... arguments);

    public abstract void warn(Marker marker, String msg);

    public abstract void warn(Marker marker, String format, Object arg);

    public abstract void warn(Marker marker, String format, Object arg1, Object arg2);

    public abstract void warn(Marker marker, String msg, Throwable t);

    public abstract void warn(Marker marker, String format, Object... arguments);
}
