package W0

import android.view.ContentInfo
import androidx.core.view.ContentInfoCompat

/** androidx.core's ContentInfoCompat under its shrunk name; f_2(info) wraps a platform ContentInfo. */
typealias f_2 = ContentInfoCompat

fun f_2(contentInfo: ContentInfo): ContentInfoCompat = ContentInfoCompat.toContentInfoCompat(contentInfo)
