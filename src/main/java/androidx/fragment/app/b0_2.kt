package androidx.fragment.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Merged activity-result contracts, picked by kind. 7 and 2: start an activity for its result (the intent in, the
 * ActivityResult out), as the main screen launches the product windows whose results it routes and the screens
 * launch the camera scanner; 8: take a picture into the given Uri (true when one was taken); 4: pick an image
 * (a mime type in, its Uri or null out); 1: the picked image for the form (its Uri in, the same Uri out at once:
 * there is no cropping step).
 */
@Suppress("UNCHECKED_CAST")
class b0_2(private val kind: Int) : ActivityResultContract<Any?, Any?>() {
    private val delegate: ActivityResultContract<Any?, Any?>? = when (kind) {
        8 -> ActivityResultContracts.TakePicture()
        4 -> ActivityResultContracts.GetContent()
        1 -> null
        else -> ActivityResultContracts.StartActivityForResult()
    } as ActivityResultContract<Any?, Any?>?

    override fun createIntent(context: Context, input: Any?): Intent =
        delegate?.createIntent(context, if (kind == 4) input ?: "image/*" else input)
            ?: Intent(Intent.ACTION_VIEW, input as Uri?)

    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? =
        if (delegate == null) SynchronousResult(input) else null

    override fun parseResult(resultCode: Int, intent: Intent?): Any? =
        delegate?.parseResult(resultCode, intent) ?: intent?.data
}
