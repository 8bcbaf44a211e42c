package labels

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import navigation.BottomNavigationItem

/** A label slot in compiled shape; [kind] 16 is a bottom-bar item's label, its title. */
class LabelContent(private val item: Any?, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = invokeComposable(composer) {
        Text((item as BottomNavigationItem).title)
    }
}
