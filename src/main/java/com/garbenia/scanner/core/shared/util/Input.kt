package com.garbenia.scanner.core.shared.util

// Common base of the form field input states
abstract class Input
