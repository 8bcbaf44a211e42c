package app.selling

import l2.P_2

// The data of the selling operations, as their adapters in app.graphql6 read and write them.

/** SellingCreateOrUpdateCustomer's data: the customerCreateOrUpdate response. */
data class CustomerCreateOrUpdate(val data: Data?) : P_2

/** The customerCreateOrUpdate response: the customer it created or updated. */
data class Data(val customer2: Customer2?)

/** ReceiptTemplates' data: the receipt templates. */
data class ReceiptsQuery(val receipts: List<Receipt>?) : P_2

/** GetSellingRegister's data: the register, null when there is none with that id. */
data class RegisterQuery(val register: Register?) : P_2

/** SellingRegisters' data: one page of registers. */
data class RegistersQuery(val registers: Registers?) : P_2
