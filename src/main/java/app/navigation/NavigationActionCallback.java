/*
 * Packs many navigation actions into one no-argument function, where the int given at construction
 * picks which call invoke makes on $navController. Some variants make one call on the controller
 * with no route. Others pass a route path through r_2.f, a few call d with a path and a
 * NavConfigLambda2 block, and one passes a typed SellingRoute through r_2.e. Every branch returns
 * Unit.INSTANCE, so callers see only the side effect.
 */
package app.navigation;

import com.garbenia.scanner.core.navigation.parameters.RegisterSelectionEntry;
import com.garbenia.scanner.core.navigation.parameters.SellingRoute;

import androidx.navigation.NavOptionsBuilderKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import v1.I_2;
import androidx.navigation.NavOptions;
import v1.r_2;

public final class NavigationActionCallback implements Function0<Unit> {
    /**
     * Set once in the constructor. Only 0 to 28 select their own case; any other value, negative
     * or larger, runs the default branch.
     */
    public final int variant;
    public final I_2 $navController;

    public NavigationActionCallback(I_2 navController, int i) {
        this.variant = i;
        this.$navController = navController;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                // Variants 0, 4, 9, 10, 13 through 19, 21, 24 and 27 all make just this same call,
                // h, so they behave alike. Variants 3 and 8 share the call g instead.
                this.$navController.h();
                return Unit.INSTANCE;
            case 1:
                CreateReceiveRoute routeCreateReceiveCurrent = CreateReceiveRoute.route;
                routeCreateReceiveCurrent.getClass();
                I_2 navController = this.$navController;
                // The destination is the literal "receive_create" rather than a field of the route
                // object, so changing that route's path would not change this call.
                r_2.f(navController, "receive_create", null, 6);
                return Unit.INSTANCE;
            case 2:
                LoginRoute route = LoginRoute.route;
                String path = route.name;
                r_2.f(this.$navController, path, null, 6);
                return Unit.INSTANCE;
            case 3:
                this.$navController.g();
                return Unit.INSTANCE;
            case 4:
                this.$navController.h();
                return Unit.INSTANCE;
            case 5:
                ReceiveScanRoute routeReceiveScanCurrent = ReceiveScanRoute.route;
                // Variants 5 and 6 differ in the boolean given to scanPath, false here and true in
                // variant 6. They also differ in how the path is used: r_2.f here, and d with a
                // NavConfigLambda2(16) block in variant 6.
                String path2 = ReceiveScanRoute.scanPath(routeReceiveScanCurrent, false);
                I_2 navController2 = this.$navController;
                r_2.f(navController2, path2, null, 6);
                return Unit.INSTANCE;
            case 6:
                ReceiveScanRoute rootRoute = ReceiveScanRoute.route;
                String destination = ReceiveScanRoute.scanPath(rootRoute, true);
                I_2 navController3 = this.$navController;
                NavConfigLambda2 block = new NavConfigLambda2(16);
                navController3.d(destination, block);
                return Unit.INSTANCE;
            case 7:
                ReceivingRootRoute route7 = ReceivingRootRoute.route;
                String path7 = route7.name;
                r_2.f(this.$navController, path7, null, 6);
                return Unit.INSTANCE;
            case 8:
                this.$navController.g();
                return Unit.INSTANCE;
            case 9:
                this.$navController.h();
                return Unit.INSTANCE;
            case 10:
                this.$navController.h();
                return Unit.INSTANCE;
            case 11:
                ReceiveInfoRoute routeReceiveInfoCurrent2 = ReceiveInfoRoute.route;
                routeReceiveInfoCurrent2.getClass();
                I_2 navController5 = this.$navController;
                // Also a literal path, with the query isReviewStep=true built into the string, so
                // the argument value is fixed for this variant.
                r_2.f(navController5, "info?isReviewStep=true", null, 6);
                return Unit.INSTANCE;
            case 12:
                ReceivingRootRoute route12 = ReceivingRootRoute.route;
                String path12 = route12.name;
                NavConfigLambda2 block12 = new NavConfigLambda2(18);
                I_2 navController6 = this.$navController;
                navController6.d(path12, block12);
                return Unit.INSTANCE;
            case 13:
                this.$navController.h();
                return Unit.INSTANCE;
            case 14:
                this.$navController.h();
                return Unit.INSTANCE;
            case 15:
                this.$navController.h();
                return Unit.INSTANCE;
            case 16:
                this.$navController.h();
                return Unit.INSTANCE;
            case 17:
                this.$navController.h();
                return Unit.INSTANCE;
            case 18:
                this.$navController.h();
                return Unit.INSTANCE;
            case 19:
                this.$navController.h();
                return Unit.INSTANCE;
            case 20:
                ImportVariantFamilyRoute route20 = ImportVariantFamilyRoute.route;
                String path20 = route20.name;
                I_2 navController7 = this.$navController;
                r_2.f(navController7, path20, null, 6);
                return Unit.INSTANCE;
            case 21:
                this.$navController.h();
                return Unit.INSTANCE;
            case 22:
                EditVariantChildRoute route22 = EditVariantChildRoute.route;
                String path22 = route22.name;
                I_2 navController8 = this.$navController;
                r_2.f(navController8, path22, null, 6);
                return Unit.INSTANCE;
            case 23:
                ViewImportedVariantRoute route23 = ViewImportedVariantRoute.route;
                String path23 = route23.name;
                I_2 navController9 = this.$navController;
                r_2.f(navController9, path23, null, 6);
                return Unit.INSTANCE;
            case 24:
                this.$navController.h();
                return Unit.INSTANCE;
            case 25:
                SellingCartRoute routeSellingCartCurrent = SellingCartRoute.route;
                String destination2 = routeSellingCartCurrent.name;
                // Unlike the other r_2.f calls, this one passes NavOptions built by navOptions
                // from the NavConfigLambda2(24) block, and 4 in place of 6 as the last argument.
                NavOptions defaultTabNavOptions = NavOptionsBuilderKt.navOptions(new NavConfigLambda2(24));
                I_2 navController10 = this.$navController;
                r_2.f(navController10, destination2, defaultTabNavOptions, 4);
                return Unit.INSTANCE;
            case 26:
                // The only branch that passes a typed route object instead of a string: a
                // RegisterSelection whose entry is RegisterSelectionEntry.SELLING, handed to
                // r_2.e.
                SellingRoute.RegisterSelection selectionRegister = new SellingRoute.RegisterSelection(RegisterSelectionEntry.SELLING);
                r_2.e(this.$navController, selectionRegister, null, 6);
                return Unit.INSTANCE;
            case 27:
                this.$navController.h();
                return Unit.INSTANCE;

            case 28:
                SearchCustomerRoute route28 = SearchCustomerRoute.route;
                String path28 = route28.name;
                I_2 navController11 = this.$navController;
                r_2.f(navController11, path28, null, 6);
                return Unit.INSTANCE;
            default:
                // Reached by variant 29 and by every value not listed above, so an out-of-range
                // number targets the customer details path.
                CustomerDetailsRoute route29 = CustomerDetailsRoute.route;
                String path29 = route29.name;
                I_2 navController12 = this.$navController;
                r_2.f(navController12, path29, null, 6);
                return Unit.INSTANCE;
        }
    }
}
