package B8

/** Shrunk name of the merged insert adapter (brands, tags, outlets, list, product types, products, product codes, suppliers). */
typealias b_2 = app.data.generated.TableInsertAdapter
