package com.garbenia.scanner.features.lists.ui.list

/** What the lists screen hands on when a list is picked: the event carrying the list's id. */
typealias CountList = NavigateToNewList
