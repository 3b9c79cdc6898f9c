/*
 * Serializable type with no properties, so it carries no fields.
 */
package com.syletia.chat.network.models

import kotlinx.serialization.Serializable

@Serializable
class EmptyData
