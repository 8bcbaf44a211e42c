package com.garbenia.scanner.features.consignments.base.ui.scanner

import com.google.android.gms.tasks.Task
import continuation.DetectionContinuation

/**
 * Chains the detection continuation onto a detection task of any result type, as BarcodeImageAnalyzer does
 * (Kotlin cannot hand a typed continuation to the own onSuccessTask of a Task<*>); the chained task's result is the
 * detected barcodes.
 */
@Suppress("UNCHECKED_CAST")
internal fun Task<*>.onSuccessTask(continuation: DetectionContinuation): Task<Any?> =
    (this as Task<Any?>).onSuccessTask(continuation)
