package actions

/**
 * The click wrapper the compiled slot lambdas remember around a callback: the merged Function0 that runs the wrapped
 * action and returns Unit, whatever its variant (ListActionRunner).
 */
typealias OnClickLambda = com.garbenia.scanner.features.receive.ui.list.ListActionRunner
