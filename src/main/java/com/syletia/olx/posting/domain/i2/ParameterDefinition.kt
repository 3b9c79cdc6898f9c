/*
 * Describes one parameter as a serializable set of mutable properties, each nullable or defaulted,
 * so Parameter can build one with no arguments and fill it in later.
 */
package com.syletia.olx.posting.domain.i2

import java.io.Serializable

class ParameterDefinition(
    var name: String? = null,
    var suffix: String? = null,
    var validators: Map<String, String>? = null,
    var isNumeric: Boolean = false,
    var offerSeek: String? = null,
    var id: String? = null,
    var key: String? = null,
    var type: String? = null,
    var urlKey: String? = null,
    var postKey: String? = null,
    var label: String? = null,
    var isHasAddingForm: Boolean = false,
    var isHasSearchingForm: Boolean = false,
    var isHasRanges: Boolean = false,
    var order: Float = 1000f,
    var parentId: String? = null,
    var parentCode: List<String>? = null,
    var searchGroupId: Int? = null,
    var addingGroupId: Int? = null,
    var isMultiselect: Boolean = false,
    var isOnHomepage: Boolean = false
) : Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after edits to the class, as
     * long as this value is unchanged.
     */
    companion object {
        private const val serialVersionUID = -1856522518344997187L
    }
}
