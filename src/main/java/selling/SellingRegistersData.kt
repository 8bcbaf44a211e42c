package selling

/** SellingRegisters' data under the name the sell repository reads it by. */
typealias SellingRegistersData = app.selling.RegistersQuery
