package adjustment

/** What a finished inventory adjustment hands back to the screen that opened it: the adjusted product's name. */
typealias AdjustmentResult = String
