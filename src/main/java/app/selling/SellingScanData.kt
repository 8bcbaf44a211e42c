/*
 * Response data of the scan query: the list of scan results, with equality and hash taken from
 * that list.
 */
package app.selling

import app.bravilio.ProductUtils
import java.util.ArrayList
import l2.P_2

class SellingScanData(val scan: ArrayList<Scan>) : P_2 {

    /**
     * The text is built from the "Data(scan=" prefix, then the list, then a closing parenthesis.
     */
    override fun toString(): String =  ProductUtils.appendListAndSuffix(")", StringBuilder("Data(scan="), this.scan)

    override fun equals(other: Any?): Boolean {
        return this === other || (other is SellingScanData && this.scan == other.scan)
    }

    override fun hashCode(): Int = this.scan.hashCode()

}
