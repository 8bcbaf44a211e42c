package com.garbenia.scanner.features.receive.ui.create

/** A state of the create-receive screen: InitialState, FormState or one of the CreateOption outcomes. */
abstract class ClearedState
