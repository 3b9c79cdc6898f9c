/*
 * Holds one option decoded from JSON: an optional value and label, with the "default" field kept
 * as a raw JSON primitive.
 */
package pl.velvolin.data.delivery.adding

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive

@Serializable
class ServicesParamDefinitionResponse(val value: String? = null,
                                      val label: String? = null,
                                      @SerialName("default") val isDefault: JsonPrimitive? = null)
