package B4

/** A gesture listener handed to the merged helper's gesture constructor (shrunk name). */
interface f_2
