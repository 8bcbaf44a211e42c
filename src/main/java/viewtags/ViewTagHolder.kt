package viewtags

/** The per-view holder that a view keeps under its own tag id, created on first use (b_2.i). */
class ViewTagHolder
