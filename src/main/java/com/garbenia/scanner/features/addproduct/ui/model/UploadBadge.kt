package com.garbenia.scanner.features.addproduct.ui.model

import upload.BadgeList

/** An image that was already on the product; [isFailed] once it was removed or could not be kept. */
data class UploadBadge(val isFailed: Boolean) : BadgeList()
