package app.binlocation

// The adapters of app/graphql/adapter5 name the result objects of the bin-location mutations by
// these names.
typealias AssignProductToBinLocationBySublevelsInput = AssignProductToBinLocationBySublevels
typealias BinLocationSublevelCreateInput = BinLocationSublevelCreate
typealias ReassignProductBinLocationBySublevelsInput = ReassignProductBinLocationBySublevels
typealias RemoveProductFromBinLocationInput = RemoveProductFromBinLocation
