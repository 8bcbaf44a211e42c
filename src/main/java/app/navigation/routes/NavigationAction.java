/*
 * Turns a fixed integer action id into one navigation step on a held NavController, so a single
 * Function0 type can serve as the callback for many screens. Each invoke switches on actionId and
 * performs one navigation: going to a route path or typed route through NavActions, popping the
 * back stack, navigating up, or popping back to a named destination. The controller and id are set
 * at construction and never change, so repeated invocations repeat the same step. Ids above 28,
 * and negative ids, reach the default branch and pop the back stack.
 */
package app.navigation.routes;

import com.garbenia.scanner.core.navigation.parameters.AccountRoute;
import com.garbenia.scanner.core.navigation.parameters.RegisterSelectionEntry;
import com.garbenia.scanner.core.navigation.parameters.SellingRoute;

import app.navigation.AccountRootRoute;
import app.navigation.AddProductsToCountRoute;
import app.navigation.CountListRoute;
import app.navigation.CountRootRoute;
import app.navigation.CreateCountRoute;
import app.navigation.LoginRoute;
import app.navigation.NavConfigurator;
import androidx.navigation.NavOptionsBuilderKt;

import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import v1.NavActions;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;

public final class NavigationAction implements Function0<Unit> {
    /**
     * Chooses the branch taken by invoke; ids 1, 3 to 6, 9 and 26 to 28, as well as any unlisted
     * id, all pop the back stack once.
     */
    public final int actionId;
    /**
     * Controller that every branch acts on, held as given with no null check.
     */
    public final NavController navigator;

    public NavigationAction(NavController navController, int i) {
        this.actionId = i;
        this.navigator = navController;
    }

    /**
     * Returns Unit so the object fits Kotlin callbacks of type () -> Unit; ids 8, 16, 17, 19 and
     * 25 call navigateUp instead of popBackStack.
     */
    @Override
    public final Unit invoke() {
        NavController navController = this.navigator;
        switch (this.actionId) {
            case 0:
                // Ids 0, 2 and 21 navigate by a route's path or content with null in the options
                // slot.
                NavActions.navigateToPath(navController, SalesHistoryFilters.INSTANCE.getContent(), null, 6);
                return Unit.INSTANCE;
            case 1:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 2:
                NavActions.navigateToPath(navController, SalesHistoryChanges.INSTANCE.getContent(), null, 6);
                return Unit.INSTANCE;
            case 3:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 4:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 5:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 6:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 7:
                // Typed-route navigation to outlet selection with null options; id 13 reaches the
                // same route but with options built from NavConfigurator(32).
                NavActions.navigateToRoute(navController, AccountRoute.OutletSelection.INSTANCE, null, 6);
                return Unit.INSTANCE;
            case 8:
                navController.navigateUp();
                return Unit.INSTANCE;
            case 9:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 10:
                // Ids 10 and 24 both navigate to the login route's path; id 14 passes the literal
                // "login" instead.
                NavActions.navigateToPath(navController, LoginRoute.route.path, null, 6);
                return Unit.INSTANCE;
            case 11:
                // Opens register selection with ACCOUNT as its entry value and options built from
                // NavConfigurator(31) through the navOptions builder.
                SellingRoute.RegisterSelection registerSelection = new SellingRoute.RegisterSelection(RegisterSelectionEntry.ACCOUNT);
                NavOptions buildNavOptions = NavOptionsBuilderKt.navOptions(new NavConfigurator(31));
                NavActions.navigateToRoute(navController, registerSelection, buildNavOptions, 4);
                return Unit.INSTANCE;
            case 12:
                // Pop back to the nearest destination whose route ends with "root".
                NavController controller = navController;
                // Reads the current back stack, which NavController orders from bottom to top.
                List list = (List) controller.getCurrentBackStack().getValue();
                // Starting the iterator at size() makes previous() walk from the top entry down,
                // so the nearest matching root wins over deeper ones.
                ListIterator listIterator = list.listIterator(list.size());
                Object previous;
                while (true) {
                    // Reaching the bottom without a match leaves previous null, which selects the
                    // fallback below.
                    if (!listIterator.hasPrevious()) {
                        previous = null;
                        break;
                    }
                    previous = listIterator.previous();
                    String str = ((NavBackStackEntry) previous).getDestination().getRoute();
                    // Entries with a null route are skipped; the match is case-sensitive, so
                    // "count_root" matches but "COUNT_ROOT" would not.
                    if (str != null && StringsKt.endsWith(str, "root", false)) {
                        break;
                    }
                }
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) previous;
                NavDestination navDestination;
                String str2;
                // Falls back to "account_root" when nothing matched. Example: the stack login,
                // account_root, outlets, details is scanned as details, outlets, account_root and
                // stops there; the stack login, details has no match and uses the fallback.
                if (navBackStackEntry == null || (navDestination = navBackStackEntry.getDestination()) == null || (str2 = navDestination.getRoute()) == null) {
                    AccountRootRoute.route.getClass();
                    str2 = "account_root";
                }
                // With inclusive false the found destination stays and only entries above it are
                // removed; if the top entry itself ends with "root", nothing is popped, and if the
                // route is not on the stack NavController leaves the stack unchanged.
                controller.popBackStack(str2, false);
                return Unit.INSTANCE;
            case 13:
                AccountRoute.OutletSelection outletSelection = AccountRoute.OutletSelection.INSTANCE;
                NavOptions buildNavOptions2 = NavOptionsBuilderKt.navOptions(new NavConfigurator(32));
                NavActions.navigateToRoute(navController, outletSelection, buildNavOptions2, 4);
                return Unit.INSTANCE;
            case 14:
                LoginRoute.route.getClass();
                NavActions.navigateToPath(navController, "login", null, 6);
                return Unit.INSTANCE;
            case 15:
                CreateCountRoute.route.getClass();
                NavActions.navigateToPath(navController, "create_count", null, 6);
                return Unit.INSTANCE;
            case 16:
                navController.navigateUp();
                return Unit.INSTANCE;
            case 17:
                navController.navigateUp();
                return Unit.INSTANCE;
            case 18:
                CountRootRoute.route.getClass();
                NavConfigurator navConfigurator = new NavConfigurator(2);
                // Uses NavController's own navigate with a builder from NavConfigurator(2) rather
                // than going through NavActions.
                navController.navigate("count_root", navConfigurator);
                return Unit.INSTANCE;
            case 19:
                navController.navigateUp();
                return Unit.INSTANCE;
            case 20:
                // Pops everything above the count list while keeping it; id 22 does the same for
                // the create-count route.
                navController.popBackStack(CountListRoute.route.path, false);
                return Unit.INSTANCE;
            case 21:
                NavActions.navigateToPath(navController, AddProductsToCountRoute.route.path, null, 6);
                return Unit.INSTANCE;
            case 22:
                navController.popBackStack(CreateCountRoute.route.path, false);
                return Unit.INSTANCE;
            case 23:
                NavActions.navigateToPath(navController, AccountRootRoute.route.path, null, 6);
                return Unit.INSTANCE;
            case 24:
                NavActions.navigateToPath(navController, LoginRoute.route.path, null, 6);
                return Unit.INSTANCE;
            case 25:
                navController.navigateUp();
                return Unit.INSTANCE;
            case 26:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 27:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 28:
                navController.popBackStack();
                return Unit.INSTANCE;
            default:
                navController.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
