package listhashing

/** One step of a generated hashCode: the accumulated hash plus the field's, times the factor. */
object ListHashUtils {
    @JvmStatic
    fun hashCombine(value: Any?, accumulated: Int, factor: Int): Int = (accumulated + value.hashCode()) * factor
}
