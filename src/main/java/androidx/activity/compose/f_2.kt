package androidx.activity.compose

import android.app.Activity
import androidx.compose.runtime.ProvidableCompositionLocal

/** Shrunk activity-compose composition local: a = LocalActivity. */
object f_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Activity?> = LocalActivity
}
