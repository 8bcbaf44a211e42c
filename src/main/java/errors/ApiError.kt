package errors

/** An error item of a collection result; CollectionResult reads its first item as one. */
class ApiError
