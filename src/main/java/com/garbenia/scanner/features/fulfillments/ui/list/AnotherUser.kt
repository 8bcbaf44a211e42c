/*
 * Holds a user name as an Optional2 value, which can serve as a row's assignment header.
 */
package com.garbenia.scanner.features.fulfillments.ui.list

import assignment.Optional2

data class AnotherUser(val userName: String) : Optional2()
