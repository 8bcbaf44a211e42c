/*
 * Reads one property of a stored navigation state and hands it to a stored event handler. Variant
 * 0 sends the state's tab type, and any other variant sends its destination route. The property is
 * read each time the callback runs, not when the object is constructed.
 */
package app.actions;

import inventory.report.StandardNavigation;
import inventory.report.TabType;

import com.mitenex.lightbox.navigation.NavigationRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationCallback implements Function0 {
    public final int variant;
    public final Function1 onEvent;
    public final StandardNavigation state;

    public NavigationCallback(Function1 onEvent, StandardNavigation state, int variant) {
        this.variant = variant;
        this.onEvent = onEvent;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    TabType type = state.getType();
                    onEvent.invoke(type);
                    return Unit.INSTANCE;
                }
            // Any non-zero variant, including a negative one, takes this branch.
            default:
                {
                    NavigationRoute destination = state.getDestination();
                    onEvent.invoke(destination);
                    return Unit.INSTANCE;
                }
        }
    }
}
