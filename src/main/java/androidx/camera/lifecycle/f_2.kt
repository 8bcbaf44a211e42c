package androidx.camera.lifecycle

import com.google.android.gms.tasks.OnFailureListener

/** A task failure listener over a function, under the shrunk name the frame analysis uses. */
class f_2(val block: (Exception) -> Unit) : OnFailureListener {
    override fun onFailure(e: Exception) = block(e)
}
