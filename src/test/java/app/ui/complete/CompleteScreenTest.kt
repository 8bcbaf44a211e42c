package app.ui.complete

import androidx.activity.ComponentActivity
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The end of a receive names what was received; its button finishes the flow. */
@RunWith(RobolectricTestRunner::class)
class CompleteScreenTest {
    private fun show(isPurchaseOrder: Boolean, onDone: () -> Unit): List<androidx.compose.ui.semantics.SemanticsNode> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        view.setContent { MaterialTheme { CompleteScreen(onDone, {}, "PO-7", isPurchaseOrder) } }
        ShadowLooper.idleMainLooper()
        return (view.getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(true)
    }

    private fun texts(nodes: List<androidx.compose.ui.semantics.SemanticsNode>) =
        nodes.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun namesThePurchaseOrderOrTransferAndDoneFinishes() {
        var done = 0
        val nodes = show(true) { done++ }
        assertTrue("Purchase order PO-7 received" in texts(nodes))
        nodes.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && "OK" in texts(listOf(node)) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, done)
        assertTrue("Stock transfer PO-7 received" in texts(show(false) {}))
    }
}
