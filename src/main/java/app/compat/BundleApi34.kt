package app.compat

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.RequiresApi

/** The typed Bundle look-ups of API 33 and later (BundleCompat's Api33 path). */
@RequiresApi(33)
object BundleApi34 {
    @JvmStatic
    fun <T : Parcelable> getParcelableArrayList(bundle: Bundle, key: String, clazz: Class<T>): ArrayList<T>? =
        bundle.getParcelableArrayList(key, clazz)
}
