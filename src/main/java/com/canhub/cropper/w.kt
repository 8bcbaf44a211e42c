package com.canhub.cropper

/** The image cropper's crop result under its shrunk name, with the members the form reads. */
typealias w = CropImageView.CropResult

/** The cropped image's address. */
val w.b: android.net.Uri? get() = uriContent

/** Why the crop failed (null: it did not). */
val w.c: Exception? get() = error
