package androidx.navigation.compose;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import java.util.Collection;
import java.util.List;

/** Navigation-compose's DialogHost.kt functions under their shrunk name (o_2), in compiled shape. */
public final class o_2 {
    private o_2() {
    }

    /**
     * PopulateVisibleList: keeps [visible] in step with the entries that are at least STARTED, and keeps the ones
     * still in a transition (library-internal in Kotlin, public in the class file).
     */
    @SuppressWarnings("unchecked")
    public static void b(List<?> visible, Collection<?> transitionsInProgress, Composer composer, int changed) {
        DialogHostKt.PopulateVisibleList((List<NavBackStackEntry>) visible,
                (Collection<NavBackStackEntry>) transitionsInProgress, composer, changed);
    }
}
