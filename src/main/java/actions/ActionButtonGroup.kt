package actions

/**
 * Common supertype of the bin-location changes the add and edit product form sends (assign, reassign, remove a
 * product's location); declares no members.
 */
abstract class ActionButtonGroup
