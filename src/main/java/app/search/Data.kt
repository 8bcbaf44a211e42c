package app.search

import graphql.QueryData

// ----------------------
// Root Data structure
// ----------------------

data class Data(
    val suggest: ArrayList<Suggest>
) : QueryData
