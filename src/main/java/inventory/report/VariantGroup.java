/*
 * Value type for a variant child count. Two instances are equal exactly when their counts match,
 * and hashCode is taken from the same int, so equal objects hash alike. toString builds its text
 * from the prefix, the count and a closing parenthesis.
 */
package inventory.report;

import app.bravilio.ProductUtils;
import com.google.common.util.concurrent.c_2;

public final class VariantGroup extends c_2 {
    public final int variantChildCount;

    public VariantGroup(int variantChildCount) {
        this.variantChildCount = variantChildCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) is false.
        if (!(obj instanceof VariantGroup)) {
            return false;
        }
        return this.variantChildCount == ((VariantGroup) obj).variantChildCount;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.variantChildCount);
    }

    @Override
    public final String toString() {
        // Hands the prefix, the count and ")" to ProductUtils.appendIntAndString.
        return ProductUtils.appendIntAndString(new StringBuilder("VariantGroup(variantChildCount="), this.variantChildCount, ")");
    }
}
