package coil.decode

/** Shrunk name of coil.decode.DecodeResult (drawable, isSampled). */
typealias f_2 = DecodeResult
