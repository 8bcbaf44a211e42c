/*
 * Holds five optional contact strings, and compares and hashes them by value so that equal data
 * matches in sets and maps.
 */
package app.sale

class Contact(
    val email: String?,
    val phone: String?,
    val mobile: String?,
    val fullPostalAddress: String?,
    val fullPhysicalAddress: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Contact) return false

        if (email != other.email) return false
        if (phone != other.phone) return false
        if (mobile != other.mobile) return false
        if (fullPostalAddress != other.fullPostalAddress) return false
        if (fullPhysicalAddress != other.fullPhysicalAddress) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0, so an all-null Contact hashes to 0; with only email "a" (hash 97) the
        // result is 97 * 31^4 = 89581537.
        var result = email?.hashCode() ?: 0
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (mobile?.hashCode() ?: 0)
        result = 31 * result + (fullPostalAddress?.hashCode() ?: 0)
        result = 31 * result + (fullPhysicalAddress?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Contact(email=$email, phone=$phone, mobile=$mobile, fullPostalAddress=$fullPostalAddress, fullPhysicalAddress=$fullPhysicalAddress)"
    }
}
