package app.ui.font

/**
 * The non-linear font scaling tables of Android 14: for each font scale, the dp that the sp values
 * 8..100 take. Scales under 1.03 scale linearly (no table); scales between two tables blend them.
 */
object FontScaleConverterFactory {
    private val spValues = floatArrayOf(8f, 10f, 12f, 14f, 18f, 20f, 24f, 30f, 100f)

    private val tables = sortedMapOf(
        1.15f to floatArrayOf(9.2f, 11.5f, 13.8f, 16.4f, 19.8f, 21.8f, 25.2f, 30f, 100f),
        1.3f to floatArrayOf(10.4f, 13f, 15.6f, 18.8f, 21.6f, 23.6f, 26.4f, 30f, 100f),
        1.5f to floatArrayOf(12f, 15f, 18f, 22f, 24f, 26f, 28f, 30f, 100f),
        1.8f to floatArrayOf(14.4f, 18f, 21.6f, 24.4f, 27.6f, 30.8f, 32.8f, 34.8f, 100f),
        2f to floatArrayOf(16f, 20f, 24f, 26f, 30f, 34f, 36f, 38f, 100f),
    )

    @JvmStatic
    fun forScale(fontScale: Float): a_2? {
        if (fontScale < 1.03f) return null
        tables[fontScale]?.let { return FontScaleConverter(spValues, it) }
        val lower = tables.headMap(fontScale).let { if (it.isEmpty()) 1f to spValues else it.lastKey() to it[it.lastKey()]!! }
        val upperKeys = tables.tailMap(fontScale)
        if (upperKeys.isEmpty()) return FontScaleConverter(spValues, tables[tables.lastKey()]!!)
        val upperKey = upperKeys.firstKey()
        val upper = upperKeys[upperKey]!!
        val t = (fontScale - lower.first) / (upperKey - lower.first)
        val blended = FloatArray(spValues.size) { i -> lower.second[i] + (upper[i] - lower.second[i]) * t }
        return FontScaleConverter(spValues, blended)
    }
}
