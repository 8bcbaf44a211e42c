/*
 * Mutable int holder whose count starts at 0 and defines its equality, hash and text form.
 * Changing count also changes the hash, so an instance changed while stored as a hash key stops
 * matching its bucket.
 */
package counter;

import app.helpers.ValueHelpers;

public final class DeltaCounter {
    public int count;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeltaCounter)) {
            return false;
        }
        return this.count == ((DeltaCounter) obj).count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return ValueHelpers.appendIntChar(new StringBuilder("DeltaCounter(count="), this.count, ')');
    }
}
