package app.value

/** The type ValueWrapper stands as. */
interface BarcodeNotFound
