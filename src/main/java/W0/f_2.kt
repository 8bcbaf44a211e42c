package W0

import android.view.ContentInfo
import androidx.core.view.ContentInfoCompat

/** ContentInfoCompat.toContentInfoCompat under its shrunk name: f_2(info) wraps a platform ContentInfo. */
fun f_2(contentInfo: ContentInfo): ContentInfoCompat = ContentInfoCompat.toContentInfoCompat(contentInfo)
