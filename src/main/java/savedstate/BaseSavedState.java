/*
 * Parcelable base for saved state that wraps a parent state, with EMPTY_STATE standing for no
 * parent so that callers never pass null.
 */
package savedstate;

import parcel.SavedStateCreator;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseSavedState implements Parcelable {
    public static final EmptySavedState EMPTY_STATE;
    public static final Parcelable.Creator<BaseSavedState> CREATOR;
    public final Parcelable superState;

    static {
        EMPTY_STATE = new EmptySavedState();
        CREATOR = new SavedStateCreator(6);
    }

    public BaseSavedState() {
        super();
        this.superState = null;
    }

    public BaseSavedState(Parcelable parcelable) {
        super();
        // Callers that have no parent state pass EMPTY_STATE, never null.
        if (parcelable == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        // the empty marker state is stored as no state
        this.superState = parcelable == EMPTY_STATE ? null : parcelable;
    }

    public BaseSavedState(Parcel parcel, ClassLoader loader) {
        super();
        Parcelable parcelable = parcel.readParcelable(loader);
        // A null read back from the parcel becomes EMPTY_STATE, which reverses the constructor
        // above: EMPTY_STATE is stored as null, written as null and read back as EMPTY_STATE.
        this.superState = parcelable == null ? EMPTY_STATE : parcelable;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.superState, i);
    }
}
