package listener

import capture.CameraFrame
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

/**
 * The frame analysis' task listeners, by kind: 11 hands a detection's result to [target] (a function), 12 closes the
 * frame [target] once its detection has completed either way.
 */
class ListenerLambda(val target: Any, val kind: Int) : OnSuccessListener<Any?>, OnCompleteListener<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        if (kind == 11) (target as (Any?) -> Any?).invoke(result)
    }

    override fun onComplete(task: Task<Any?>) {
        if (kind == 12) (target as CameraFrame).close()
    }
}
