package v1

import androidx.navigation.AnimBuilder

/** AnimBuilder's enter and exit animations under the names the callbacks use. */
var AnimBuilder.enterAnim: Int
    get() = enter
    set(value) { enter = value }

var AnimBuilder.exitAnim: Int
    get() = exit
    set(value) { exit = value }
