package app.ui.composables

import androidx.compose.runtime.Composer
import details.DetailItem
import texts.valueText

/** The body of section [index] of a details entry: each of its lines as a value, "-" when it has none. */
class DetailSectionContent(val item: DetailItem, val index: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val lines = item.sections.getOrNull(index).orEmpty().ifEmpty { listOf("-") }
        for (line in lines) {
            valueText(line, 0, null, 0L, false, null, composer, 0, 62)
        }
    }
}
