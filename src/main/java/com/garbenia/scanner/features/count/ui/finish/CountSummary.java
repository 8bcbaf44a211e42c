/*
 * Immutable value holding three product tallies from a count, with equality, hashing and text all
 * built from the same three fields.
 */
package com.garbenia.scanner.features.count.ui.finish;

import androidx.compose.animation.G_2;

import util.StringHelpers;

public final class CountSummary {
    public final int countedProducts;
    public final int uncountedProducts;
    public final int zeroStockProducts;

    /**
     * The arguments come in the order counted, zero-stock, uncounted, which differs from the order
     * the fields are declared in; new CountSummary(5, 2, 3) sets zeroStockProducts to 2 and
     * uncountedProducts to 3.
     */
    public CountSummary(int countedProducts, int zeroStockProducts, int uncountedProducts) {
        this.countedProducts = countedProducts;
        this.zeroStockProducts = zeroStockProducts;
        this.uncountedProducts = uncountedProducts;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountSummary)) {
            return false;
        }

        CountSummary other = (CountSummary) obj;
        if (this.countedProducts != other.countedProducts) {
            return false;
        }
        if (this.zeroStockProducts != other.zeroStockProducts) {
            return false;
        }
        return this.uncountedProducts == other.uncountedProducts;
    }

    @Override
    public final int hashCode() {
        // Starts from countedProducts times 31, folds in zeroStockProducts through the helper,
        // then adds uncountedProducts, so it reads exactly the three fields that equals compares.
        int code = Integer.hashCode(this.countedProducts) * 31;
        code = G_2.c(this.zeroStockProducts, code, 31);
        return Integer.hashCode(this.uncountedProducts) + code;
    }

    @Override
    public final String toString() {
        return StringHelpers.appendAndBuild(new StringBuilder("CountSummary(countedProducts=").append(countedProducts).append(", zeroStockProducts=")
                .append(zeroStockProducts).append(", uncountedProducts="), uncountedProducts, ")");
    }
}
