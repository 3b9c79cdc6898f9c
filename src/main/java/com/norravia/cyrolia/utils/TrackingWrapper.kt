package com.norravia.cyrolia.utils

/**
 * Class for tracking the information of the user actions.
 */
class TrackingWrapper(
    val parameters: MutableMap<String, Any> = mutableMapOf(),
    var trackStartAction: () -> Unit = {},
    var trackValidAction: (actionElement: String) -> Unit = {},
    var trackEditStartAction: () -> Unit = {},
    var trackEditValidAction: (actionElement: String) -> Unit = {},
    var trackOtherAction: () -> Unit = {},
)
