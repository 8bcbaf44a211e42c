package app.navigation

/** The add/edit product flow's destinations under the name its handlers read them (LocationSelectHandler). */
object Screen {
    /** The bin-location input for the chosen outlet ("location_input"). */
    @JvmField
    val locationInput: AppRoute = LocationInputRoute.instance
}
