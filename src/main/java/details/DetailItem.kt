package details

/** One entry of a details list: the lines of its four sections, in the order the list shows them. */
data class DetailItem(val sections: List<List<String>>)
