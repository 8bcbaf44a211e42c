package mapping

import app.graphql2.StockTransferLineItem
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import common.toReceiveItemFromLine

/** A stock transfer's line as receiving counts it (common.toReceiveItemFromLine under the name the receive screen imports). */
fun StockTransferLineItem.toReceiveItem(): LocalCountLineItem = toReceiveItemFromLine()
