/*
 * Room row recording one taxonomy root key; Room generates Id when it is left at 0.
 */
package com.norravia.cyrolia.infrastructure.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "taxonomy_parts_root")
data class TaxonomyRoot(
    @PrimaryKey(autoGenerate = true) val Id : Long = 0,
    @ColumnInfo(name = "key") val key : String  = ""
)
