package B8

/** Shrunk name of the merged update adapter. */
typealias c_2 = app.data.generated.EntityUpdateAdapter
