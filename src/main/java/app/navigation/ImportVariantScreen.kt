package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import com.garbenia.scanner.features.jalderel.importvariant.JaldeRelImportVariantViewModel
import com.garbenia.scanner.features.jalderel.importvariant.VariantDetailScreen

/**
 * The view-imported-variant destination (ViewImportedVariantRoute) of the import flow: the variant the import form
 * chose to look at, from the view model the flow shares on the SelectVariantsRoute entry; back pops the screen.
 */
class ImportVariantScreen(private val navController: v1.I_2) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        app.compose.invokeComposable(p3 as androidx.compose.runtime.Composer) { Content(p2 as NavBackStackEntry) }

    @Composable
    fun Content(entry: NavBackStackEntry) {
        val flowEntry = remember(entry) { navController.getBackStackEntry(SelectVariantsRoute.INSTANCE.route as String) }
        val viewModel = hiltViewModel<JaldeRelImportVariantViewModel>(flowEntry)
        val familyState by viewModel.familyState.collectAsStateWithLifecycle()
        val variant = familyState.variantToEdit ?: return
        VariantDetailScreen(variant, NavigationActionCallback(navController, 24))
    }
}
