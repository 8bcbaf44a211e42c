package com.garbenia.scanner.features.fulfillments.ui.transfers

import countmodel.ConsignmentSummary

/** A transfer card of a transfers list: the consignment it stands for (name, status, dates). */
data class TransferRow(val consignment: ConsignmentSummary)
