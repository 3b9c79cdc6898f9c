package com.syletia.olx.posting.widgets

/**
 * An input of the posting form: a [ParameterFieldOwner] whose value the form reads and writes.
 */
interface PostingInput : ParameterFieldOwner {
    fun getValue(): String?
    fun setValue(value: String?)
}
