package androidx.lifecycle

import android.os.Looper

/**
 * Shrunk name of androidx.lifecycle.MutableLiveData. Its shrunk member is the extension below (Kotlin callers import
 * it: `import androidx.lifecycle.i`): i = set the value, at once on the main thread, else posted to it.
 */
typealias M_2<T> = MutableLiveData<T>

fun <T> MutableLiveData<T>.i(value: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
}
