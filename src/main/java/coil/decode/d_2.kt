package coil.decode

import coil.request.Options

/** Shrunk BitmapFactoryDecoder: a = the image source, b = the decode options, d = the EXIF orientation policy. */
class d_2(
    @JvmField val a: ImageSource,
    @JvmField val b: Options,
    @JvmField val d: ExifOrientationPolicy = ExifOrientationPolicy.RESPECT_PERFORMANCE,
)
