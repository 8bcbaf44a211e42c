package jalderel.form

import com.garbenia.scanner.features.addproduct.ui.model.ViewState

/** Why a picked product image was not uploaded to the image host (the upload's errors, shown by the form). */
enum class UnavailableState : ViewState.Error {
    GENERIC_ERROR,
    FILE_TOO_LARGE,
    INVALID_FORMAT,
    DUPLICATE_IMAGE,
    TOKEN_UNAVAILABLE,
    UPLOAD_FAILED,
    NETWORK_ERROR,
}
