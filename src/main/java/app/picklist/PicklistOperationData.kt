package app.picklist

import l2.P_2

// The data of the picklist operations, as their adapters build them (written from the adapters;
// each holds the operation's one root field, null when the response left it out).

/** PickList: the picklist asked for. */
data class PicklistData(val picklist: PicklistNode?) : P_2

/** PicklistsPaged: one page of picklists. */
data class PicklistsPagedData(val picklistsPaged: PicklistsPaged?) : P_2

/** Outlets: one page of outlets (its readers, the sales filters and the outlets sync, call it the connection). */
data class OutletsData(val outlets: OutletConnection?) : P_2 {
    val connection: OutletConnection? get() = outlets
}

/** AssignPicklistUser: the updated picklist. */
data class UpdatePicklistData2(val updatePicklist: UpdatePicklistBody?) : P_2

/** SavePicklist: the updated picklist. */
data class UpdatePicklistData3(val updatePicklist: UpdatePicklist?) : P_2

/** CompletePicklist: the updated picklist. */
data class UpdatePicklistMutationData(val updatePicklist: UpdatePicklistWrapper2?) : P_2

/** UpdatePicklistLineItem: the updated picklist. */
data class UpdatePicklistWrapper(val updatePicklist: UpdatePicklistData?) : P_2

/** FulfilPicklist: the sale's fulfilments made from the picklist. */
data class FulfilPicklistData(val fulfilPicklist: FulfilPicklistPayload?) : P_2

data class FulfilPicklistPayload(val fulfillments: List<FulfillmentData>?)
