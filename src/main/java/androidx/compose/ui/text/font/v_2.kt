package androidx.compose.ui.text.font

/** A compose font interface under its shrunk name whose members all have defaults: its implementer overrides none. */
interface v_2
