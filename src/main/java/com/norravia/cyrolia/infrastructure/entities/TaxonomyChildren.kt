/*
 * Room row storing a children string for an owner id.
 */
package com.norravia.cyrolia.infrastructure.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id starts at 0 so Room generates it on insert.
 */
@Entity(tableName = "taxonomy_children_parts")
data class TaxonomyChildren(
    @PrimaryKey(autoGenerate = true) var taxonomyChildrendId: Long = 0L,
    @ColumnInfo(name = "taxonomyChildrenOwnerId") var taxonomyChildrenOwnerId: Long = 0L,
    @ColumnInfo(name = "children") var children: String = ""
)
