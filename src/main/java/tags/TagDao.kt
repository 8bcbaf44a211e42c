package tags

/** The DAO of the tags table. */
typealias TagDao = app.db.holders.TagUpdateDao
