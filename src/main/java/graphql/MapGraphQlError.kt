package graphql

import app.graphql.response.GraphQlError
import transfer.DraftItems

/** A failed create or send of a draft transfer, as the draft form shows it. */
fun GraphQlError.mapGraphQlError(): DraftItems = DraftItems.CompletionError
