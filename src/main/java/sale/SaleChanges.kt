package sale

import org.slf4j.helpers.c_2

// What a change of a sale did (SaleChange.action, shown by the changes route), and where a sale came from
// (SalesHistoryDetailsResult picks the user it shows by it).

/** The sale was voided. */
object VoidChange : c_2() {
    override fun toString() = "Sale Voided"
}

/** The layby was completed. */
object LaybyChange : c_2() {
    override fun toString() = "Layby Completed"
}

/** A payment was edited. */
object PaymentChange : c_2() {
    override fun toString() = "Payment Edited"
}

/** The sale's date was changed. */
object DateChange : c_2() {
    override fun toString() = "Sale Date Updated"
}

/** Where a sale came from. */
sealed class SaleOrigin

/** Entered by a user of the app: the user is the sale's staff member. */
object ManualSaleOrigin : SaleOrigin()

/** Came from an integrated sales channel: the channel is shown as the user. */
object IntegratedSaleOrigin : SaleOrigin()
