package R0

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

/** ContentInfoCompat's API 31 helpers under their shrunk name: f a platform ContentInfo.Builder, u/v/w its flags, link URI, extras. */
object f_2 {
    @JvmStatic
    fun f(clip: ClipData, source: Int): ContentInfo.Builder = ContentInfo.Builder(clip, source)

    @JvmStatic
    fun u(builder: ContentInfo.Builder, flags: Int) {
        builder.setFlags(flags)
    }

    @JvmStatic
    fun v(builder: ContentInfo.Builder, uri: Uri?) {
        builder.setLinkUri(uri)
    }

    @JvmStatic
    fun w(builder: ContentInfo.Builder, extras: Bundle?) {
        builder.setExtras(extras)
    }
}
