package navigation

/** The main screen's navigation controller as the shared screen content names it. */
typealias AppNavigator = v1.I_2
