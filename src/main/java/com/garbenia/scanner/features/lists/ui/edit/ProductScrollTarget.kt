package com.garbenia.scanner.features.lists.ui.edit

/** The browse list's scroll-and-highlight event (browseLayoutScrollEffect): the same event as [ScrollAndAnimate]. */
typealias ProductScrollTarget = ScrollAndAnimate
