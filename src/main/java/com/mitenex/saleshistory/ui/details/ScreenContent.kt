package com.mitenex.saleshistory.ui.details

/** The details/list content lambda under the name the add-to-existing transfer list builds it by (kind 5). */
typealias ScreenContent = DetailsContentLambda
