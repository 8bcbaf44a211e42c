/*
 * An AppError that carries a plain text message given by its creator.
 */
package com.garbenia.scanner.core.shared.util

class MessageException(val message: String) : AppError()
