package com.mitenex.lightbox.ui.standard.expanded

/** The main graph builder (kind 1 of ExpandedRoutesContent) under the name MainScreenHost uses. */
typealias ExpandedLambdaGroup = ExpandedRoutesContent
