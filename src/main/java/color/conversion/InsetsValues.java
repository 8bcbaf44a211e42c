/*
 * Immutable left, top, right and bottom offsets with value equality, convertible to and from
 * android.graphics.Insets. The factory of returns the shared EMPTY for an all-zero input, and max
 * and fromPlatform go through it. The public constructor can still make a distinct all-zero
 * instance, so compare with equals rather than ==.
 */
package color.conversion;

import android.graphics.Insets;

import app.helpers.ValueHelpers;

public final class InsetsValues {
    public static final InsetsValues EMPTY = new InsetsValues(0, 0, 0, 0);
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public InsetsValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Takes the maximum edge by edge: (1, 5, 0, 2) and (3, 4, 0, 2) give (3, 5, 0, 2).
     */
    public static InsetsValues max(InsetsValues a, InsetsValues b) {
        return of(Math.max(a.left, b.left), Math.max(a.top, b.top), Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
    }

    public static InsetsValues of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        }
        return new InsetsValues(left, top, right, bottom);
    }

    public static InsetsValues fromPlatform(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public Insets toPlatform() {
        // Builds the platform object through CardSerializer.createInsets in the same edge order.
        return CardSerializer.createInsets(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && InsetsValues.class == o.getClass()) {
            InsetsValues insetsValues = (InsetsValues) o;
            return this.bottom == insetsValues.bottom && this.left == insetsValues.left && this.right == insetsValues.right && this.top == insetsValues.top;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the edges in the order left, top, right, bottom with factor 31; (1, 2, 3, 4) gives
        // ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Insets{left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        return ValueHelpers.appendIntChar(sb, this.bottom, '}');
    }
}
