package com.garbenia.scanner.features.lists.ui.updateorder

import org.slf4j.helpers.c_2

/** The submit states of the update-order screen: the three shared UpdateOrderStep instances, then Completed. */
object UpdateOrderSubmitState {
    val Initial: c_2 = UpdateOrderStep.INSTANCE
    val Loading: c_2 = UpdateOrderStep.INSTANCE2
    val Failed: c_2 = UpdateOrderStep.INSTANCE3
}
