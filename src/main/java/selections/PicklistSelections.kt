package selections

// The picklist operations' selections, under the names the operations import them by.
typealias PickListQuerySelections = app.picklist.query.PicklistQuery
typealias PicklistsPagedQuerySelections = app.picklist.query.PicklistsPagedQuery
typealias OutletsQuerySelections = app.picklist.query.OutletsQuery
typealias SavePicklistMutationSelections = app.picklist.query.UpdatePicklistWithNoteMutation
