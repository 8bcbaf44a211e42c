/*
 * Turns an integer action code into a navigation step on a held navigator, so composables can pass
 * one small class as many different callbacks.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavAction implements Function0<Unit> {
    /**
     * Selects the branch in invoke: codes 0 to 11 have their own cases, and any other value falls
     * to default.
     */
    public final int action;
    public final v1.I_2 navigator;

    public NavAction(v1.I_2 navigator, int action) {
        this.action = action;
        this.navigator = navigator;
    }

    // Each action either navigates to a route or pops the back stack.
    @Override
    public final Unit invoke() {
        switch (this.action) {
            case 0:
                {
                    // Codes 0, 1, 2 and 7 each read a route's path and pass it to v1.r_2.f with
                    // null and 6; they differ only in the route.
                    String route = CameraRoute.INSTANCE.path;
                    v1.r_2.f(navigator, route, null, 6);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String route = CompleteSaleRoute.INSTANCE.path;
                    v1.r_2.f(navigator, route, null, 6);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    String route = LoginRoute.route.path; // sign-in, which the linked sales history needs
                    v1.r_2.f(navigator, route, null, 6);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Codes 3, 4, 5, 6, 8, 10, 11 and the default all just call h on the
                    // navigator. For example, NavAction(navigator, 6) and NavAction(navigator, 99)
                    // behave the same.
                    navigator.h();
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    navigator.h();
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    navigator.h();
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    navigator.h();
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    String route = LoginRoute.route.path; // sign-in, which the customer's sales history needs
                    v1.r_2.f(navigator, route, null, 6);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    navigator.h();
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    // Code 9 alone calls i on the navigator, passing SellingCartRoute's path and
                    // false, instead of using v1.r_2.f.
                    String route = SellingCartRoute.INSTANCE.path;
                    navigator.i(route, false);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    navigator.h();
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    navigator.h();
                    return Unit.INSTANCE;
                }
            // No code is rejected, so an unlisted value never throws.
            default:
                {
                    navigator.h();
                    return Unit.INSTANCE;
                }
        }
    }
}
