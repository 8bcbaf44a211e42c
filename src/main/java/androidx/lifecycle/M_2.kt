package androidx.lifecycle

import android.os.Looper

/**
 * Shrunk name of androidx.lifecycle.MutableLiveData: the MutableLiveData itself, with its shrunk member i (set the
 * value, at once on the main thread, else posted to it) and post (postValue) as members, so Java callers reach it too. Kotlin callers
 * holding a plain MutableLiveData use the extension below (`import androidx.lifecycle.i`).
 */
open class M_2<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun i(value: T) = setOrPost(value)

    /** Hands the value to the main thread (postValue), as the list's order-added effects call it. */
    fun post(value: T) = postValue(value)
}

fun <T> MutableLiveData<T>.i(value: T) = setOrPost(value)

private fun <T> MutableLiveData<T>.setOrPost(value: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
}
