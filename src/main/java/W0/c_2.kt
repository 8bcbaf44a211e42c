package W0

import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat

/** ContentInfoCompat.BuilderCompat under its shrunk name: build_2 builds, g sets the link URI, q the flags. */
interface c_2 {
    fun build_2(): ContentInfoCompat

    fun g(uri: Uri)

    fun q(wrapper: Int)

    fun setExtras(extras: Bundle)
}
