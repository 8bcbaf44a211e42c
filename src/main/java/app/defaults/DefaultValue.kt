package app.defaults

/** The app's default value holder (its one instance is DefaultValues.instance). */
interface DefaultValue
