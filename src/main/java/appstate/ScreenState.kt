package appstate

/** A screen's state as the compiled app bar actions read it (ComposeSlotLambda kind 1): loaded or not. */
abstract class ScreenState

/** The screen has loaded [content]. */
class LoadedState(val content: LoadedContent) : ScreenState()

/**
 * What a loaded screen's app bar acts on: whether it is being edited, a change waiting to be confirmed (null when
 * none), and its items.
 */
class LoadedContent(val isEditing: Boolean, val pending: Any?, val items: List<*>)
