package request

// The search requests under the package their callers import (one family in app.search.request).
typealias SearchRequest = app.search.request.SearchRequest
typealias CatalogSearchRequest = app.search.request.CatalogSearchRequest
typealias ReceivingSearchRequest = app.search.request.ReceivingSearchRequest
