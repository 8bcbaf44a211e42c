/*
 * Abstract base that adds no members, so subclasses must supply all of Parcelable's methods
 * themselves.
 */
package inventory.report;

import android.os.Parcelable;

public abstract class ParcelableModel implements Parcelable {
}
