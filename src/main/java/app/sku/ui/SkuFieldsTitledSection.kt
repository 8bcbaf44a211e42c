package app.sku.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.compose.invokeComposable

/**
 * Top app bar section with a title and optional actions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun titledSection(
  title: String,
  actions: @Composable RowScope.() -> Unit = {},
  modifier: Modifier = Modifier.fillMaxWidth(),
): Unit {
  Column(modifier = modifier.background(MaterialTheme.colorScheme.background, RectangleShape)) {
    TopAppBar(
      title = { Text(text = title) },
      modifier = modifier,
      actions = actions,
      colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background),
    )
  }
}

/** The sections of SkuFieldsKt.kt as the compiled-shape callers reach them (defaults mask as the compiler passes it). */
object SkuFieldsKt {
  /** [titledSection] with [actions] as a RowScope content; a null [modifier] keeps the full-width default. */
  @JvmStatic
  fun titledSection(title: String, actions: Any?, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
    invokeComposable(composer) {
      @Suppress("UNCHECKED_CAST")
      val content = actions?.let { app.navigation.uncheckedCast<@Composable RowScope.() -> Unit>(it) }
      titledSection(title, content ?: {}, modifier ?: Modifier.fillMaxWidth())
    }
}
