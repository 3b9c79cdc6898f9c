package core.data.remote.api.rest.client

import pl.norravia.base.data.EmptyResponse
import pl.velvolin.data.net.responses.openapi.SmsVerificationModel

/** The REST API's blocking calls that the loaders make; a refusal throws the call adapter's AdapterError. */
interface RestApi {
    /** Sends a code by SMS to [phoneNo] (its dialling prefix [countryCode]). */
    fun requestSmsCode(phoneNo: String, countryCode: String): EmptyResponse

    /** Confirms the phone number with the code that the SMS carried. */
    fun verifySmsCode(code: String): SmsVerificationModel
}
