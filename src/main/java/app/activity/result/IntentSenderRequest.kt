/*
 * Carries an IntentSender, an optional fill-in Intent and two flag integers across a Parcel.
 * writeToParcel emits the four fields in declaration order, and whatever reads that Parcel must
 * take them back in the same order.
 */
package app.activity.result

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

/**
 * Request that wraps the necessary data for a intent sender. See [startIntentSenderForResult][Activity.startIntentSenderForResult] for details on each parameter.
 */
public class IntentSenderRequest(
    public val intentSender: IntentSender,
    public val fillInIntent: Intent?,
    public val flagsMask: Int,
    public val flagsValues: Int
) : Parcelable {
    public override fun describeContents(): Int = 0


    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intentSender, flags)
        // fillInIntent may be null, and writeParcelable records a null marker in that case.
        dest.writeParcelable(fillInIntent, flags)
        dest.writeInt(flagsMask)
        dest.writeInt(flagsValues)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<IntentSenderRequest> = ParcelCreator(29)
    }
}
