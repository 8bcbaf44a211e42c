package com.garbenia.scanner.features.receive.ui.reconcile

/** No product is picked: the order's items and the search are shown. */
object ReconcileDefaults : ReconcileStateBase()
