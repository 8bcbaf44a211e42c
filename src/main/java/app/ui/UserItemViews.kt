/*
 * Renders a user row: a 44dp avatar showing initials on a background color chosen from the name's
 * hash, then a text column with a display title built by formatUserDisplayText from userName and
 * name, plus an optional entered-by line. UserItem only passes the nullable name down, and Avatar
 * derives both the initials and the color from it, so the same name always gets the same avatar.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.colors.ColorTokens
import app.ui.text.MetaText
import app.ui.text.TitleText
import app.ui.theme.AppDimens
import com.google.accompanist.flowlayout.FlowRow
import kotlin.math.absoluteValue

@Composable
fun UserItem(
    userName: String,
    name: String?,
    enteredBy: String?,
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null name gives empty initials and the fallback avatar color.
        Avatar(name = name)

        // weight(1f) gives this column whatever width the avatar leaves, so long titles stay
        // inside the row instead of pushing it wider.
        Column(
            modifier = Modifier
                .padding(start = AppDimens.horizontalPadding)
                .weight(1f),
            verticalArrangement = Arrangement.Center
        ) {
            // FlowRow wraps its children onto new lines with AppDimens.spacing between them, both
            // along and across rows.
            FlowRow(
                mainAxisSpacing = AppDimens.spacing,
                crossAxisSpacing = AppDimens.spacing
            ) {
                TitleText(
                    text = formatUserDisplayText(userName = userName, name = name)
                )
            }
            // Only null hides the meta line; an empty string still adds the spacer and an empty
            // MetaText.
            if (enteredBy != null) {
                Spacer(Modifier.height(AppDimens.spacing))
                MetaText(
                    text = enteredBy,
                    modifier = Modifier
                )
            }
        }
    }
}

@Composable
fun Avatar(name: String?) {
    // Splits on single spaces and keeps each part's first character, uppercased, so "ada lovelace"
    // gives "AL". Empty parts from repeated spaces add nothing, and a three-word name gives three
    // letters.
    val initials = name
        ?.splitToSequence(" ")
        ?.joinToString(separator = "") { part -> part.firstOrNull()?.uppercaseChar()?.toString().orEmpty() }
        .orEmpty()
    // Picks a stable palette color from the name's hash.
    val backgroundColor = name
        ?.hashCode()
        ?.absoluteValue
        ?.let { hash ->
            AvatarColorPalette[hash % AvatarColorPalette.size]
        }
        ?: ColorTokens.avatarFallback
    val avatarSize = 44.dp

    // Width and height are both 44dp, making a square avatar with extraSmall corners.
    // clearAndSetSemantics removes the avatar and its initials from the accessibility tree.
    Column(
        modifier = Modifier
            .background(backgroundColor, MaterialTheme.shapes.extraSmall)
            .width(avatarSize)
            .height(avatarSize)
            .clearAndSetSemantics { },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Initials are centered and drawn in the surface color so they contrast with the palette
        // background.
        TitleText(
            text = initials,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.surface
        )
    }
}
