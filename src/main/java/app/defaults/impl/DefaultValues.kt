/*
 * Holds one shared DefaultValue, an anonymous object with no members.
 */
package app.defaults.impl

import app.defaults.DefaultValue

object DefaultValues {
    @JvmField
    val instance: DefaultValue = object : DefaultValue {}
}
