package com.syletia.posting.models.i2

import com.syletia.posting.models.v1.CategoryParameters
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire form uses one-letter keys c, p, v and e, so renaming a property keeps the format but
 * changing a SerialName breaks it. Every field defaults to null, so an absent key decodes to null.
 */
@Serializable
data class Parameter (

    @SerialName("c")
    var categories : List<String>? = null,

    @SerialName("p")
    var parameter : ParameterDefinition? = null,

    @SerialName("v")
    var values : List<CategoryParameters.CategoryParameter.Field>? = null,

    @SerialName("e")
    var extra : CategoryParameters.CategoryParameter.Extra? = null

)
