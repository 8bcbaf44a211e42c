package app.search

import com.apollographql.apollo.api.Query

// ----------------------
// Root Data structure
// ----------------------

data class Data(
    val suggest: ArrayList<Suggest>
) : Query.Data
