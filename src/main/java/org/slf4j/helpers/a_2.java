/*
 * Wraps a named LogSink delegate and forwards trace and warn calls through a(). While b is null,
 * calls go to a no-op sink when discarding is on, or else to a lazily built QueueingLogger that
 * records into the shared queue. Equality and hashing use only the name.
 */
package org.slf4j.helpers;

import java.lang.reflect.Method;
import java.util.concurrent.LinkedBlockingQueue;

import app.logging.LogEvent;
import app.logging.QueueingLogger;
import app.logging.api.LogSink;

public final class a_2 implements LogSink {
    /**
     * Volatile, so a() sees a delegate set by another thread without locking.
     */
    public volatile LogSink b;
    public Boolean c;
    public Method d;
    public QueueingLogger e;
    public final String a;
    public final LinkedBlockingQueue f;
    public final boolean g;

    public a_2(String name, LinkedBlockingQueue eventQueue, boolean discardEvents) {
        this.a = name;
        this.f = eventQueue;
        this.g = discardEvents;
    }

    public final LogSink a() {
        if (this.b != null) {
            return this.b;
        }
        // Discarding takes priority over queueing, but an assigned delegate takes priority over
        // both.
        if (this.g) {
            return LogSink.NOP;
        }
        // The queueing logger is built on the first call only and is reused for later calls while
        // b stays null.
        if (this.e == null) {
            // Record events in the queue until a real delegate is set.
            QueueingLogger queueingLogger = new QueueingLogger();
            queueingLogger.marker = this;
            queueingLogger.name = this.a;
            queueingLogger.eventQueue = this.f;
            this.e = queueingLogger;
        }
        return this.e;
    }

    /**
     * Reports whether the delegate's class has a public log(LogEvent) method. The answer is cached
     * in c and the Method in d, so the reflective lookup runs only once.
     */
    public final boolean b() {
        Boolean cached = this.c;
        if (cached != null) {
            return cached.booleanValue();
        }
        try {
            this.d = this.b.getClass().getMethod("log", LogEvent.class);
            this.c = Boolean.TRUE;
        } catch (NoSuchMethodException ex) {
            this.c = Boolean.FALSE;
        }
        return this.c.booleanValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || a_2.class != obj.getClass()) {
            return false;
        }
        return this.a.equals(((a_2) obj).a);
    }

    @Override
    public final String getName() {
        return this.a;
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }

    @Override
    public final void trace(String str) {
        a().trace(str);
    }

    @Override
    public final void warn(String str) {
        a().warn(str);
    }
}
