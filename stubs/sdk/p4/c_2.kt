// Stand-in for Firebase Performance's settings parser (Firebase Performance is not served), under its shrunk name.
package p4

import app.inventory.ProductHelper
import org.json.JSONObject

/** k = the settings a fetched JSON gives. */
interface c_2 {
    fun k(helper: ProductHelper, json: JSONObject): b_2
}
