package model

/** A user or customer found by a sales filter search: the same record as a selected filter entry. */
typealias SearchItem = models.EntityRef
