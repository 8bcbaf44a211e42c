package com.garbenia.scanner.features.count.ui.scanner

import com.garbenia.scanner.features.count.ui.create.CreateActionCallback

/** The count scanner's back action (the NavHost's top bar builds it with (callback, 1)): it runs the callback once,
 *  as every kind of the count's action callback does. */
typealias ScannerScreenCallback = CreateActionCallback
