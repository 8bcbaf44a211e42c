/*
 * The action state that carries a ConsignmentData; FinishScreen hides its spinner once uiState
 * holds it.
 */
package com.garbenia.scanner.features.count.ui.finish

data class UploadComplete(val consignmentData: ConsignmentData) : ActionState()
