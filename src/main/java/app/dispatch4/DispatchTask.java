/*
 * Wraps one event and its builder as a Runnable, so another thread can later hand the event to
 * EventBuilder.add.
 */
package app.dispatch4;

import model.Event;

import pipeline.EventBuilder;

public final class DispatchTask implements Runnable {
    public final EventBuilder builder;
    public final Event event;
    public final int kind;

    public DispatchTask(EventBuilder builder, Event event, int kind) {
        this.kind = kind;
        this.builder = builder;
        this.event = event;
    }

    @Override
    public final void run() {
        // Every value of kind, 0 or otherwise, ends in the same builder.add(event) call.
        switch (kind) {
            case 0 -> builder.add(event);
            default -> builder.add(event);
        }
    }
}
