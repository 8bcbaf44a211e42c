package app.activity.result

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

/**
 * A simple data type that can be used with the Activity Result APIs that contains both result
 * code and an Intent.
 *
 * @param resultCode  The integer result code returned by the child activity through its setResult().
 * @param data An Intent, which can return result data to the caller (various data can be
 * attached to Intent "extras").
 */
public class ActivityResult(
    public val resultCode: Int,
    public val `data`: Intent?
) : Parcelable {
    /**
     * Returns 0 because no special objects such as file descriptors are written.
     */
    public override fun describeContents(): Int = 0


    override fun toString(): String {
        // RESULT_OK and RESULT_CANCELED are shown by name; any other code is shown as its number.
        val resultCodeStr = if (resultCode == Activity.RESULT_OK) {
            "RESULT_OK"
        } else if (resultCode == Activity.RESULT_CANCELED) {
            "RESULT_CANCELED"
        } else {
            "$resultCode"
        }
        return "ActivityResult{resultCode=$resultCodeStr, data=$data}"
    }
    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        // A 0/1 presence flag comes before the Intent, so a reader knows whether Intent data
        // follows; the reading side must use this same order.
        dest.writeInt(if (`data` == null) 0  else 1)
        if (`data` != null) {
            `data`.writeToParcel(dest, flags)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ActivityResult> = ParcelCreator(28)
    }
}
