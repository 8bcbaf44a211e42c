package E1

// Shrunk name of Room's Migration (start and end version, migrate on the open database).
typealias a_2 = androidx.room.migration.Migration
