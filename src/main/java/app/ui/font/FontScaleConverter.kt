/*
 * Maps font sizes between sp and dp through a pair of parallel lookup tables. interpolate does the
 * work in both directions by swapping which table is the source.
 */
package app.ui.font

import app.ui.math.interpolate

/**
 * Converts between sp and dp values by interpolating over a lookup table.
 */
internal class FontScaleConverter(
    private val fromSpValues: FloatArray,
    private val toDpValues: FloatArray
) : FloatConverter {
    /**
     * Both tables index the same points, so they must have equal, nonzero length.
     */
    init {
        if (fromSpValues.size != toDpValues.size || fromSpValues.isEmpty()) {
            throw IllegalArgumentException("Array lengths must match and be nonzero")
        }
    }

    override fun convertToSp(dimenDp: Float) =
        interpolate(dimenDp, toDpValues, fromSpValues)

    override fun convertToDp(dimenSp: Float) =
        interpolate(dimenSp, fromSpValues, toDpValues)

    /**
     * Compares table contents rather than array identity, and hashCode combines the same contents
     * so equal converters hash alike.
     */
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other == null -> false
            other !is FontScaleConverter -> false
            else ->
                fromSpValues.contentEquals(other.fromSpValues) &&
                    toDpValues.contentEquals(other.toDpValues)
        }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{fromSpValues=" + fromSpValues.contentToString() +
            ", toDpValues=" + toDpValues.contentToString() + "}"
    }
}
