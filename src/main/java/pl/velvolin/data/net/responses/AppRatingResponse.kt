package pl.velvolin.data.net.responses

import kotlinx.serialization.Serializable

/** The site API's answer to a sent app rating (I2Service.sendAppRate); nothing reads it yet. */
@Serializable
class AppRatingResponse(val status: String? = null)
