package com.norravia.cyrolia.infrastructure.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * Room skips childrens, so it is neither stored in nor read back from the table.
 */
@Entity(tableName = "taxonomy_item_parts")
data class TaxonomyItem(
    @PrimaryKey(autoGenerate = true)
    var taxonomyItemId: Long = 0,
    @ColumnInfo(name = "label") var label: String = "",
    @ColumnInfo(name = "key") var key : String  = "",
    @Ignore val childrens : List<String>  = arrayListOf<String>(),
)
