package androidx.datastore.preferences

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.core.os.HandlerCompat
import com.google.common.util.concurrent.MoreExecutors
import java.util.concurrent.Executor

/**
 * A merged class of shrunk library helpers (the app composables merged into it are added by the parts that call
 * them): B = painterResource with the composer passed by hand, p = HandlerCompat.createAsync, q = the direct executor.
 */
object a_2 {
    @Suppress("UNCHECKED_CAST")
    private fun <T> run(composer: Composer, content: @Composable () -> T): T =
        (content as (Composer, Int) -> T).invoke(composer, 0)

    @JvmStatic
    fun B(id: Int, changed: Int, composer: Composer): Painter = run(composer) { painterResource(id) }

    @JvmStatic
    fun p(looper: Looper): Handler = HandlerCompat.createAsync(looper)

    @JvmStatic
    fun q(): Executor = MoreExecutors.directExecutor()
}
