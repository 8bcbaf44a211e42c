package outlet

/** An outlet the sales history can be filtered by (one class: models.OutletRef). */
typealias OutletOption = models.OutletRef
