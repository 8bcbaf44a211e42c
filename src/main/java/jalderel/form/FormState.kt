package jalderel.form

import com.garbenia.scanner.core.shared.util.StringInput

/**
 * Like JaldeRelImportFormState, plus a description held as a plain String, not StringInput.
 */
data class FormState(
    val productName: StringInput,
    val productDescription: String,
    val pricingInfo: PricingInfo
)
