package app.ui.callbacks

import app.actions.ActionWithFlags

// ComposeBlock's kind 2 reads a filter section from its captured ActionWithFlags, which holds only an action and
// its label resource (nothing in the program builds a kind-2 block). The section is that one action: its label is
// the title and its only option, and nothing is selected.
internal val ActionWithFlags.title: Int get() = flags
internal val ActionWithFlags.selected: ActionWithFlags? get() = null
internal val ActionWithFlags.options: List<ActionWithFlags> get() = listOf(this)
