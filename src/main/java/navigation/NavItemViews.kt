package navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import com.garbenia.scanner.NavItem

/** The rows of the inventory tabs (Count, Receive, List, Pack) as the compiled-shape list calls them. */
object NavItemViews {
    /** One tab's row: its icon in the tab's colour and its title; a tap hands the tab's route to [onItemClick]. */
    @JvmStatic
    fun navItem(item: NavItem, onItemClick: (Any?) -> Unit, composer: Composer, changed: Int) =
        invokeComposable(composer) { NavItemRow(item, onItemClick) }
}

// The tabs pass (title, description, icon, colour, route) to NavItem, whose second and third fields hold the
// description and the icon.
@Composable
private fun NavItemRow(item: NavItem, onItemClick: (Any?) -> Unit) {
    val title = stringResource(item.titleRes)
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onItemClick(item.route) }.padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(item.subtitleRes),
            contentDescription = stringResource(item.iconRes),
            tint = Color(item.stableId.toULong()),
        )
        Column(modifier = Modifier.padding(start = 16.dp)) {
            Text(text = title, style = MaterialTheme.typography.titleMedium)
        }
    }
}
