/*
 * Renders text content inside Compose from a captured label and value, with the id choosing the
 * layout. Every branch first skips when the changed flags' low two bits equal 2 and the composer
 * is skipping. Id 0 shows two body texts, id 1 shows a title plus an optional caption, and any
 * other id lays out a header and detail in a column, or a header alone when the label is null or
 * empty.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import components.CaptionText
import theme.TextStyles
import widgets.BodyText
import widgets.DetailText
import widgets.HeaderText
import widgets.TitleText

/**
 * label and value may be null, and each branch treats null differently, so changing the branches
 * changes what a null shows.
 */
class TextContent(
  @JvmField
  val label: String?,
  @JvmField
  val value: String?,
  @JvmField
  val id: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    when (id) {
      0 -> {
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // A null label turns into the text "null" here, and a null value appears as "(null)".
          val labelText = label.toString()
          val modifier: Modifier = Modifier
          BodyText(labelText, 0, null, 0L, false, modifier, composer, 196608, 30)
          // Example: label "Stock" and value "12" render "Stock" and then "(12)".
          BodyText("($value)", 0, null, 0L, false, modifier, composer, 196608, 30)
        }
      }
      1 -> {
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val modifier: Modifier = Modifier
          TitleText(label, 0, null, 0L, 0, false, modifier, composer, 1572864, 62)
          val caption = value
          // The caption is omitted only for null; an empty string still emits a CaptionText.
          if (caption != null) {
            CaptionText(caption, null, composer, 0, 2)
          }
        }
      }
      else -> {
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val detail = label
          if (detail != null && detail.length != 0) {
            // The two branches use different replace-group keys, so switching between them
            // replaces the slot contents instead of reusing them.
            composer.startReplaceGroup(-1026170855)
            val modifier: Modifier = Modifier
            // Column layout node holding the header and the detail text
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            // A new layout node is created on first insertion; on recomposition the existing node
            // is reused.
            if (composer.inserting) {
              composer.createNode(factory)
            } else {
              composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when it changed, which avoids
            // reapplying an unchanged value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
              composer.updateRememberedValue(compositeKeyHash)
              composer.apply(compositeKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val headerStyle = TextStyles.header
            HeaderText(value, false, 0L, null, headerStyle, composer, 24576, 14)
            DetailText(detail, 0, null, 0L, null, composer, 0, 30)
            // The node must be ended before the replace group, mirroring the order in which they
            // were started.
            composer.endNode()
            composer.endReplaceGroup()
          } else {
            composer.startReplaceGroup(-1026236575)
            // Without a detail, the header is drawn on its own using its default style.
            HeaderText(value, false, 0L, null, null, composer, 0, 30)
            composer.endReplaceGroup()
          }
        }
      }
    }
  }
}
