package scratch

import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.k
import androidx.compose.ui.platform.ComposeView
import com.google.common.util.concurrent.c_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ScratchBridgeTest {
    @Test
    fun bridges() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var text = ""
        var surface = 0L
        val view = ComposeView(activity)
        activity.setContentView(view)
        view.setContent {
            MaterialTheme {
                val composer: Composer = currentComposer
                text = c_2.C(composer, android.R.string.ok)
                surface = (composer.k(androidx.compose.material3.A_2.a) as androidx.compose.material3.y_2).p
                androidx.compose.material3.Q1_2.b("hello", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                c_2.d("Label", "Value", true, composer, 0)
            }
        }
        ShadowLooper.idleMainLooper()
        assertEquals("OK", text)
        println("surface=" + java.lang.Long.toHexString(surface))
    }
}
