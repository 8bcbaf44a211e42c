/*
 * Abstract base that holds an action to run and an integer of flags, both fixed at construction.
 */
package app.actions;

import kotlin.jvm.functions.Function0;

public abstract class ActionWithFlags {
    public final Function0 action;
    public final int flags;

    public ActionWithFlags(Function0 action, int flags) {
        this.action = action;
        this.flags = flags;
    }
}
