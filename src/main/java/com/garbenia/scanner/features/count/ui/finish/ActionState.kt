package com.garbenia.scanner.features.count.ui.finish

/** The finish screen's upload state: Uploading until the counted items are sent (then UploadComplete). */
abstract class ActionState

object Uploading : ActionState()
