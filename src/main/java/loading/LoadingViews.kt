package loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.invokeComposable

/** Loading screens in compiled shape. */
object LoadingViews {
    /** A progress indicator centred in the screen's space. */
    @JvmStatic
    fun LoadingScreen(composer: Composer?, changed: Int) = invokeComposable(composer) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
