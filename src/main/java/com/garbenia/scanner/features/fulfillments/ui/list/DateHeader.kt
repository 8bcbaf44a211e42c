/*
 * List row holding an already formatted date, which addHeadersSeparator inserts between rows.
 */
package com.garbenia.scanner.features.fulfillments.ui.list

data class DateHeader(val dateString: String) : PicklistActionBase()
