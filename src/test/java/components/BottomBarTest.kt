package components

import androidx.activity.ComponentActivity
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import navigation.BottomNavigationItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The main screen's bottom bar: the selected tab is marked and a tap hands on the tab's route and index. */
@RunWith(RobolectricTestRunner::class)
class BottomBarTest {
    @Test
    fun marksTheSelectedTabAndHandsOnTheTappedTab() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        val items = listOf(
            BottomNavigationItem("Products", ColorPainter(Color.Red), "products_root", null),
            BottomNavigationItem("Sell", ColorPainter(Color.Blue), "sell_root", null),
        )
        val tapped = mutableListOf<Pair<Any?, Any?>>()
        view.setContent {
            MaterialTheme { BottomBarKt.BottomBar(items, 0, { route, index -> tapped += route to index }, currentComposer, 0) }
        }
        ShadowLooper.idleMainLooper()
        val nodes = (view.getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(true)
        val tabs = nodes.filter { it.config.getOrNull(SemanticsProperties.Selected) != null }
        assertEquals(listOf(true, false), tabs.map { it.config[SemanticsProperties.Selected] })
        tabs[1].config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf<Pair<Any?, Any?>>("sell_root" to 1), tapped)
    }
}
