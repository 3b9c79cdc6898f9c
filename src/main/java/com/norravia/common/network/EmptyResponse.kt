package com.norravia.common.network

import kotlinx.serialization.Serializable

/**
 * Serializable model for an empty JSON object.
 */
@Serializable
class EmptyResponse
