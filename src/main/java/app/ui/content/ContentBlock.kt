package app.ui.content

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import com.garbenia.scanner.features.count.ui.create.CreateConsignmentFilterItem

/**
 * Flow-row content in compiled shape, chosen by [kind]: 5 (the one ComposeBlock builds) is a count's chosen filter,
 * its title.
 */
class ContentBlock(private val captured: Any?, private val kind: Int) : Function3<FlowRowScope, Composer, Int, Unit> {
    override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) = invokeComposable(composer) {
        Text((captured as CreateConsignmentFilterItem).title)
    }
}
