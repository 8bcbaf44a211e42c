/*
 * Holds shared building blocks for the screens: a rounded dialog, text and icon wrappers, a
 * product summary row, the finish bar and the top app bar. The text wrappers forward to
 * app.ui.text. TopBars.AppTopBar has an ordinary composable and a Composer-taking overload that
 * rebuilds its arguments and calls the first. A colour of Color.Unspecified means the theme or
 * style decides.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.compose.invokeComposable
import app.ui.theme.AppDimens
import coil.compose.AsyncImage

/** A dialog on the app's rounded surface. */
@Composable
fun AppDialog(onDismissRequest: () -> Unit, content: @Composable () -> Unit) {
    // A back press or outside tap only calls onDismissRequest; the dialog stays shown while the
    // caller keeps composing it.
    Dialog(onDismissRequest = onDismissRequest) {
        // Corners use AppDimens.medium, and the surface takes the theme's surface colour around
        // content.
        Surface(shape = RoundedCornerShape(AppDimens.medium), color = MaterialTheme.colorScheme.surface, content = content)
    }
}

/**
 * Forwards to app.ui.text.BodyText, passing colour and weight by name.
 */
@Composable
fun BodyText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, bold: Boolean = false) =
    app.ui.text.BodyText(text, modifier, color = color, bold = bold)

@Composable
fun CaptionText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, bold: Boolean = false) =
    app.ui.text.CaptionText(text, modifier, color = color, bold = bold)

/** A full-width divider between list rows. */
@Composable
fun ListDivider(modifier: Modifier = Modifier) = HorizontalDivider(modifier.fillMaxWidth())

/** The bottom bar of a finished flow: one button that closes it. */
@Composable
fun CompleteBottomBar(onDone: () -> Unit) {
    BottomAppBar {
        Button(onClick = onDone, modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.spacing)) {
            // The label is Android's built-in OK string, not an app resource.
            Text(stringResource(android.R.string.ok))
        }
    }
}

/** An icon drawn from a vector in the given tint. */
@Composable
fun VectorIcon(icon: ImageVector, modifier: Modifier = Modifier, contentDescription: String? = null, tint: Color = Color.Unspecified) =
    Icon(icon, contentDescription, modifier, if (tint == Color.Unspecified) MaterialTheme.colorScheme.onSurface else tint)

/** A product's image, name, caption and price; compact drops the image. */
@Composable
fun ProductSummary(name: String, imageUrl: String?, caption: String, price: String, compact: Boolean) {
    Row(horizontalArrangement = Arrangement.spacedBy(AppDimens.spacing), verticalAlignment = Alignment.CenterVertically) {
        // The image is left out when compact or when there is no URL; the text and price still
        // show.
        if (!compact && imageUrl != null) {
            // Coil loads the URL asynchronously and crops it into a 64 dp square.
            AsyncImage(model = imageUrl, contentDescription = name, contentScale = ContentScale.Crop, modifier = Modifier.size(64.dp))
        }
        // Name and caption take all width left over after the optional image and the price at the
        // row's end.
        Column(Modifier.weight(1f)) {
            BodyText(name, bold = true)
            CaptionText(caption)
        }
        BodyText(price)
    }
}

/**
 * The app's top bar in its ordinary and Composer-taking call forms.
 */
object TopBars {
    /** The screen's top bar: title, a back button when there is somewhere to go back to, and the actions. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun AppTopBar(
        title: String,
        navigationIcon: ImageVector? = null,
        onBack: (() -> Unit)?,
        showBack: Boolean = true,
        actions: @Composable RowScope.() -> Unit = {},
        modifier: Modifier = Modifier,
    ) {
        TopAppBar(
            title = { Text(title) },
            modifier = modifier,
            navigationIcon = {
                if (showBack && onBack != null) {
                    IconButton(onClick = onBack) {
                        // A given navigationIcon replaces the default arrow; the description stays
                        // the fixed text "Back".
                        Icon(navigationIcon ?: Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            },
            actions = actions,
        )
    }

    /** AppTopBar in compiled shape (defaults: bit 1 icon, bit 3 showBack, bit 4 actions, bit 5 modifier). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun AppTopBar(
        title: String, navigationIcon: ImageVector?, onBack: Function0<*>?, showBack: Boolean, actions: Any?, modifier: Modifier?,
        composer: Composer?, changed: Int, defaults: Int,
    ) = invokeComposable(composer) {
        // Mask value 8 forces showBack to true. A null actions value becomes an empty lambda, and
        // a null modifier becomes Modifier. navigationIcon is passed as given, so null gives the
        // default arrow.
        AppTopBar(
            title,
            navigationIcon,
            onBack as (() -> Unit)?,
            if (defaults and 8 != 0) true else showBack,
            (actions?.let { app.navigation.uncheckedCast<@Composable RowScope.() -> Unit>(it) }) ?: {},
            modifier ?: Modifier,
        )
    }
}
