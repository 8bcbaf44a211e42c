package com.canhub.cropper

// The members of the image cropper's crop result that the form reads, under their shrunk names.

/** The cropped image's address. */
val CropImageView.CropResult.b: android.net.Uri? get() = uriContent

/** Why the crop failed (null: it did not). */
val CropImageView.CropResult.c: Exception? get() = error
