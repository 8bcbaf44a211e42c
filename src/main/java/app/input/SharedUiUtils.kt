package app.input

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.text.BodyText
import app.ui.text.CaptionText
import app.ui.text.TitleText
import app.ui.theme.AppDimens
import com.apollographql.apollo.api.BPossibleTypes
import com.apollographql.apollo.api.BooleanExpression
import com.apollographql.apollo.api.DeferredFragmentIdentifier
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes

/**
 * Helpers shared by the screens and the GraphQL adapters. A screen's own composables that callers reach through here
 * are added by that screen's part.
 */
object SharedUiUtils {
    /** The add/edit product route (productroute.AddEditProductRoute) as the app graph's destination calls it. */
    @JvmStatic
    fun AddProductRoute(
        viewModel: com.garbenia.scanner.features.addproduct.shared.AddEditProductViewModel?,
        locationViewModel: com.garbenia.scanner.features.addproduct.locations.AddProductLocationViewModel?,
        onBack: Function0<*>, onProductChosen: Function2<*, *, *>?, onProductAdded: Function1<*, *>,
        onProductEdited: Function2<*, *, *>, composer: androidx.compose.runtime.Composer?, changed: Int, defaults: Int,
    ) = productroute.AddEditProductRoute(viewModel, locationViewModel, onBack, onProductChosen, onProductAdded, onProductEdited, composer, changed, defaults)

    /**
     * A banner listing the changes made (one line each) with an OK button that runs [onDismiss]; nothing when there
     * are none. As the restart lambda (app.ui.callbacks.ComposableLambdaAdapter) calls it, composer in hand.
     */
    @JvmStatic
    fun ChangesBanner(onDismiss: () -> Unit, changes: List<*>, composer: androidx.compose.runtime.Composer?, changed: Int) =
        app.compose.invokeComposable(composer) {
            if (changes.isNotEmpty()) {
                androidx.compose.material3.Surface(
                    color = androidx.compose.material3.MaterialTheme.colorScheme.secondaryContainer,
                ) {
                    androidx.compose.foundation.layout.Column(
                        androidx.compose.ui.Modifier.fillMaxWidth().padding(app.ui.theme.AppDimens.spacing),
                    ) {
                        for (change in changes) androidx.compose.material3.Text(change.toString())
                        androidx.compose.material3.TextButton(onClick = onDismiss) {
                            androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(android.R.string.ok))
                        }
                    }
                }
            }
        }

    /** The fragment condition "the object is one of these types". */
    @JvmStatic
    fun ofTypeNames(vararg typeNames: String): BooleanExpression<BPossibleTypes> = possibleTypes(*typeNames)

    /** Whether a fragment applies to an object of [typename] under the operation's variables. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun matchesState(
        condition: BooleanExpression<BPossibleTypes>,
        falseVariables: Set<String>?,
        typename: String?,
        deferredFragmentIdentifiers: Set<DeferredFragmentIdentifier>?,
    ): Boolean = condition.evaluate(falseVariables ?: emptySet(), typename, deferredFragmentIdentifiers, null)

    /** A title over its value (Java callers reach it in compiled shape: title, value, composer, changed). */
    @JvmStatic
    @Composable
    fun TitleValue(title: String, value: String?) {
        Column(verticalArrangement = Arrangement.spacedBy(AppDimens.textSpacing)) {
            TitleText(title)
            value?.let { BodyText(it) }
        }
    }

    /** A small label over its value. */
    @JvmStatic
    @Composable
    fun LabeledValue(label: String, value: String?) {
        Column(verticalArrangement = Arrangement.spacedBy(AppDimens.textSpacing)) {
            CaptionText(label)
            value?.let { BodyText(it) }
        }
    }

    /** A tappable row: title, subtitle and detail lines, and a trailing value. */
    @JvmStatic
    @Composable
    fun ClickableTitleRow(title: String, subtitle: String?, detail: String?, value: String?, onClick: () -> Unit) {
        Column(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(AppDimens.spacing),
            verticalArrangement = Arrangement.spacedBy(AppDimens.textSpacing),
        ) {
            TitleText(title)
            subtitle?.let { CaptionText(it) }
            detail?.let { CaptionText(it) }
            value?.let { BodyText(it, bold = true) }
        }
    }

    /**
     * The lightbox's bin-location sheet as its compiled caller (the lightbox sheet content) calls it, composer in
     * hand: one line a location the product is kept at, nothing while [hidden]; a tap on a line runs [onClick].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun LocationsSheet(locations: List<*>, hidden: Boolean, onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = {
            if (!hidden) {
                Column(Modifier.fillMaxWidth().padding(AppDimens.contentPadding), verticalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing)) {
                    locations.forEach { location ->
                        val name = (location as? inventory.report.LocationSublevel)?.name ?: location.toString()
                        BodyText(name, modifier = Modifier.clickable(onClick = onClick))
                    }
                }
            }
        }
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
    }

    /**
     * The add/edit product destination's body as its compiled callers (AddProductNavContent, AddProductScreenContent
     * kind 0) call it, composer in hand: a progress indicator while the form loads, else the add/edit screen with
     * the destination's callbacks: back cancels, [onProductAdded] gets the added product, [onProductEdited] the
     * edited product's id and type, [onEditLocation] a chosen outlet location, [onAddLocation] asks for a new one.
     * [onProductChosen] (a product picked by id and type, after the form is reset) belongs to the variant choice,
     * which the form does not show yet.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun AddEditContent(
        viewModel: com.garbenia.scanner.features.addproduct.shared.AddEditProductViewModel,
        fieldState: jalderel.form.FieldState?,
        onBack: () -> Unit,
        onProductChosen: Function2<*, *, *>,
        onProductAdded: Function1<*, *>,
        onProductEdited: Function2<*, *, *>,
        onEditLocation: Function1<*, *>,
        onAddLocation: () -> Unit,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            val loading = fieldState == null
            if (loading) {
                androidx.compose.foundation.layout.Box(Modifier.fillMaxWidth().padding(AppDimens.contentPadding)) {
                    androidx.compose.material3.CircularProgressIndicator()
                }
            } else {
                com.garbenia.scanner.features.addproduct.shared.AddEditProductScreen(
                    viewModel = viewModel,
                    onCancel = onBack,
                    onProductsAdded = { product -> (onProductAdded as (Any?) -> Any?)(product) },
                    onProductEdited = { id, type -> (onProductEdited as (Any?, Any?) -> Any?)(id, type) },
                    onAddLocationSelected = onAddLocation,
                    onEditLocationSelected = { location -> (onEditLocation as (Any?) -> Any?)(location) },
                )
            }
        }
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
    }
}
