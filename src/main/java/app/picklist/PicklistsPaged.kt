/*
 * Carries one page of picklists in list order, together with the PageInfo2 cursors returned for
 * that page.
 */
package app.picklist

data class PicklistsPaged(
  val picklists: ArrayList<PicklistRef>,
  val pageInfo: PageInfo2
) {
  override fun toString(): String = "PicklistsPaged(picklists=$picklists, pageInfo=$pageInfo)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PicklistsPaged) return false
    // ArrayList equality goes element by element and depends on order, so the same picklists in a
    // different order are not equal.
    if (this.picklists != other.picklists) return false
    if (this.pageInfo != other.pageInfo) return false
    return true
  }

  override fun hashCode(): Int {
    var result = picklists.hashCode()
    result = 31 * result + pageInfo.hashCode()
    return result
  }
}
