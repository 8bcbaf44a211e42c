/*
 * Holds an outlet's id and name as a value compared by both fields.
 */
package com.mitenex.lightbox

class Outlet(
    val id: String,
    val name: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is Outlet) {
            return (this.id == other.id) &&
                    (this.name == other.name)
        }
        return false
    }

    /**
     * Hashes the same two fields that equals compares, so equal outlets hash alike.
     */
    override fun hashCode(): Int = 31 * id.hashCode() + name.hashCode()

    override fun toString(): String {
        return "Outlet(id=$id, name=$name)"
    }
}
