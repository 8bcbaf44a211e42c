/*
 * Holds product name inputs, the variant list, the selected variant ids and the variant being
 * edited, if any.
 */
package jalderel.form

import com.garbenia.scanner.core.shared.util.StringInput
import com.garbenia.scanner.features.jalderel.importvariant.B2bVariant

data class JaldeRelImportVariantFormState(
    val immutableProductName: StringInput?,
    val productName: StringInput,
    val variants: List<B2bVariant>,
    val selectedVariantIds: List<String>,
    val variantToEdit: B2bVariant?
) {

    /**
     * Returns a new list of the variants with a non-null xSeriesId, leaving variants as it is.
     */
    fun filterVariants(): List<B2bVariant> {
        return variants.filter { it.xSeriesId != null }
    }
}
