/*
 * Models the server's reply to an ad submission, mapping JSON keys such as "status_details",
 * "user_id" and "formErrors" onto Kotlin properties. The maps default to empty, and the flags
 * default to false.
 */
package com.syletia.posting

import com.syletia.posting.models.i2.Ad
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The generated serializer treats every constructor parameter as optional because each has a
 * default, so any key may be absent from the input.
 */
@Serializable
data class AddAdResponse(
	@SerialName("id")
	var adId: String? = null,
	@SerialName("status_details")
	var statusDetails: String? = null,
	@SerialName("formErrors")
	var errors: Map<String, String>? = mutableMapOf(),
	var status: String? = null,
	var errorKey: String? = null,
	var message: String? = null,
	@SerialName("is_logged")
	var isLogged: Boolean? = false,
	@SerialName("user_id")
	var userId: String? = null,
	var links: Map<String, String>? = mutableMapOf(),
	var params: Map<String, String>? = null,
	var coupon: String? = null,
	@SerialName("sms_status")
	private var smsStatus: String? = null,
	var ad: Ad? = null,
	@SerialName("need_sms_verification")
	var isSmsVerification: Boolean? = false
)
{
	enum class UserStatus {
		LOGGED, NOTLOGGED
	}
}
