/*
 * Holds a thumbnail and a standard image string, with equality and hashing over both values.
 */
package app.graphql.model

class Images(val thumb: String, val standard: String)
{
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is Images) return false
        if (this.thumb != other.thumb) return false
        if (this.standard != other.standard) return false
        return true
    }
    override fun hashCode(): Int
    {
        var result = thumb.hashCode()
        // thumb "a" and standard "b" hash to 97 * 31 + 98 = 3105; larger values wrap around on Int
        // overflow.
        result = result * 31 + standard.hashCode()
        return result
    }
    override fun toString(): String
    {
        return "Images(thumb=$thumb, standard=$standard)"
    }
}
