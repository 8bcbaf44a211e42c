/*
 * Sets an activity's Compose content from an untyped value, which is cast to a composable lambda
 * before reaching setContent.
 */
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable

/** Shrunk activity-compose entry: a = ComponentActivity.setContent(content). */
object e_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(activity: ComponentActivity, content: Any) {
        activity.setContent(content = content as @Composable () -> Unit)
    }
}
