/*
 * Parcelable reason record whose children list nests further Reason objects, forming a tree.
 */
package com.norravia.adreport.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * parentKey and children are mutable, so both can be filled in after construction; children starts
 * empty.
 */
@Parcelize
data class Reason(
    val key: String,
    var parentKey: String? = null,
    val path: String,
    val level: Int,
    val reportType: String,
    val content: Content,
    val userNote: FieldConfig,
    val config: Config,
    var children: List<Reason> = arrayListOf()
) : Parcelable
