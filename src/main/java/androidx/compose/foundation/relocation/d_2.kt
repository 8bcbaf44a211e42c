/*
 * Keeps a BringIntoViewRequester in o. H0 calls j and then b on the impl's a with this node, and
 * I0 calls only j; any other requester type is ignored.
 */
package androidx.compose.foundation.relocation

import androidx.compose.ui.q_2

internal class d_2 : q_2() {

    var o: BringIntoViewRequester? = null

    override fun E0(): Boolean = false

    override fun H0() {
        val requester = o
        (requester as? BringIntoViewRequesterImpl)?.a?.j(this)
        (requester as? BringIntoViewRequesterImpl)?.a?.b(this)
        o = requester
    }

    override fun I0() {
        (o as? BringIntoViewRequesterImpl)?.a?.j(this)
    }
}
