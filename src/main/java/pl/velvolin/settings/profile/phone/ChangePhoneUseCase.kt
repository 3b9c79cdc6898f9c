package pl.velvolin.settings.profile.phone

import com.norravia.useraccounts.profile.data.source.account.AccountI2Service
import javax.inject.Inject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import pl.velvolin.settings.profile.FormResult

/**
 * Asks the site to change the account's phone number; its refusal names the fields at fault.
 */
class ChangePhoneUseCase @Inject constructor(private val accountI2Service: AccountI2Service) {

    data class Params(val phone: String)

    suspend operator fun invoke(params: Params): Result<FormResult> = runCatching {
        val response = accountI2Service.changePhone(params.phone)
        FormResult(
            response.isSuccess(),
            response.formErrors?.mapValues { (_, error) -> (error as? JsonPrimitive)?.contentOrNull ?: error.toString() }
        )
    }
}
