package coil.decode

import okio.ForwardingSource
import okio.Source

/** Shrunk FrameDelimiterRewritingSource: the GIF bytes on their way to Movie (passed through unchanged here). */
class p_2(delegate: Source) : ForwardingSource(delegate)
