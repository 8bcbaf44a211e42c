package composeutil

/** The compiled-shape composition helpers under the name these files import (one set: outlined.ComposeOutlines). */
typealias ComposeNodes = outlined.ComposeOutlines
