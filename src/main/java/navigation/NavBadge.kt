package navigation

/** A bottom navigation entry's badge: its presence marks the tab (NavigationItem.hasBadge). */
class NavBadge
