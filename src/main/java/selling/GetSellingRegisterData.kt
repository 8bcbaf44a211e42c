package selling

/** GetSellingRegister's data under the name the sell repository reads it by. */
typealias GetSellingRegisterData = app.selling.RegisterQuery
