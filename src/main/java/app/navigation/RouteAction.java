/*
 * Runs one navigation command chosen by kind, so a single class serves as many no-argument
 * callbacks. Most kinds call the navigator's h. The others navigate to a route path through
 * v1.r_2.f, to the pick-and-pack root through d with a configuration block, or to the
 * fulfillments-overview path through i.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RouteAction implements Function0<Unit> {
    /**
     * Chosen once in the constructor. Values 0 to 28 each have their own case, and any other value
     * falls to the default, which also calls h.
     */
    public final int kind;
    public final v1.I_2 navigator;

    public RouteAction(v1.I_2 navController, int i) {
        this.kind = i;
        this.navigator = navController;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                this.navigator.h();
                return Unit.INSTANCE;
            case 1:
                this.navigator.h();
                return Unit.INSTANCE;
            case 2:
                this.navigator.h();
                return Unit.INSTANCE;
            case 3:
                this.navigator.h();
                return Unit.INSTANCE;
            case 4:
                this.navigator.h();
                return Unit.INSTANCE;
            case 5:
                // Kinds 5, 26 and 27 share this call shape and differ only in the route path they
                // pass.
                v1.r_2.f(this.navigator, LightboxDetailsRoute.route.path, null, 6);
                return Unit.INSTANCE;
            case 6:
                this.navigator.h();
                return Unit.INSTANCE;
            case 7:
                // Calling getClass dereferences the shared route, so a null route field throws
                // before navigating; the path is then given as the literal "login".
                LoginRoute.route.getClass();
                v1.r_2.f(this.navigator, "login", null, 6);
                return Unit.INSTANCE;
            case 8:
                // Kind 8 is the only branch that calls g.
                this.navigator.g();
                return Unit.INSTANCE;
            case 9:
                this.navigator.h();
                return Unit.INSTANCE;
            case 10:
                this.navigator.h();
                return Unit.INSTANCE;
            case 11:
                PickAndPackRoot.route.getClass();
                // Kinds 11, 12, 14 and 17 differ only in the NavConfigurator value, 26 to 29;
                // kinds 20, 24 and 25 pass NavSetupBlock 0, 1 and 2 instead.
                this.navigator.d("pick_and_pack_root", new NavConfigurator(26));
                return Unit.INSTANCE;
            case 12:
                PickAndPackRoot.route.getClass();
                this.navigator.d("pick_and_pack_root", new NavConfigurator(27));
                return Unit.INSTANCE;
            case 13:
                this.navigator.h();
                return Unit.INSTANCE;
            case 14:
                PickAndPackRoot.route.getClass();
                this.navigator.d("pick_and_pack_root", new NavConfigurator(28));
                return Unit.INSTANCE;
            case 15:
                this.navigator.h();
                return Unit.INSTANCE;
            case 16:
                this.navigator.h();
                return Unit.INSTANCE;
            case 17:
                PickAndPackRoot.route.getClass();
                this.navigator.d("pick_and_pack_root", new NavConfigurator(29));
                return Unit.INSTANCE;
            case 18:
                // Kinds 18, 21 and 23 make this same call, with false as the second argument.
                this.navigator.i(FulfillmentsOverviewRoute.route.path, false);
                return Unit.INSTANCE;
            case 19:
                this.navigator.h();
                return Unit.INSTANCE;
            case 20:
                PickAndPackRoot.route.getClass();
                this.navigator.d("pick_and_pack_root", new NavSetupBlock(0));
                return Unit.INSTANCE;
            case 21:
                this.navigator.i(FulfillmentsOverviewRoute.route.path, false);
                return Unit.INSTANCE;
            case 22:
                this.navigator.h();
                return Unit.INSTANCE;
            case 23:
                this.navigator.i(FulfillmentsOverviewRoute.route.path, false);
                return Unit.INSTANCE;
            case 24:
                PickAndPackRoot.route.getClass();
                this.navigator.d("pick_and_pack_root", new NavSetupBlock(1));
                return Unit.INSTANCE;
            case 25:
                PickAndPackRoot.route.getClass();
                this.navigator.d("pick_and_pack_root", new NavSetupBlock(2));
                return Unit.INSTANCE;
            case 26:
                v1.r_2.f(this.navigator, AccountRootRoute.route.path, null, 6);
                return Unit.INSTANCE;
            case 27:
                // Unlike kind 7, this passes LoginRoute.route.path instead of the literal string.
                v1.r_2.f(this.navigator, LoginRoute.route.path, null, 6);
                return Unit.INSTANCE;
            case 28:
                this.navigator.h();
                return Unit.INSTANCE;
            default:
                this.navigator.h();
                return Unit.INSTANCE;
        }
    }
}
