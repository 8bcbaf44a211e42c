/*
 * Lets this package refer to the session package's AuthSession type.
 */
package com.garbenia.scanner.core.auth

typealias AuthSession = session.AuthSession
