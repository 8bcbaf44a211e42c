package coil.decode

import coil.request.Options

/** Shrunk MovieDecoder (animated GIFs): a = the image source, b = the decode options. */
class s_2(@JvmField val a: ImageSource, @JvmField val b: Options)
