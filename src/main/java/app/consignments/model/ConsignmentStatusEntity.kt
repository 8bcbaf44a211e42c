package app.consignments.model

/** A consignment's row without its local completion and count, under the name the merged DAO lambdas give it (the update adapter's kind 0 entity). */
typealias ConsignmentStatusEntity = ConsignmentSansFinishedAndCounted
