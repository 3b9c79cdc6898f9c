/*
 * Builds key and value pairs for a registration request. Each subclass fixes its key from the
 * lowercased Key enum name, so USERNAME gives "username".
 */
package pl.velvolin.profile.login.network

sealed class RegistrationParam(val key: String, val param: Any) {

    class Username(param: String) : RegistrationParam(Key.USERNAME.name.lowercase(), param)

    class Password(param: String) : RegistrationParam(Key.PASSWORD.name.lowercase(), param)

    /**
     * Takes no argument, and its value is always true.
     */
    class Terms : RegistrationParam(Key.TERMS_ACCEPTED.name.lowercase(), true)

    class Newsletter(param: Boolean) : RegistrationParam(Key.NEWSLETTER_ACCEPTED.name.lowercase(), param)

    class Captcha(param: String) : RegistrationParam(Key.CAPTCHA_TOKEN.name.lowercase(), param)

    class ContextData(param: String) : RegistrationParam(Key.CONTEXT_DATA.name.lowercase(), param)

    /**
     * Its key is a fixed string, not taken from Key.
     */
    class ReCaptchav3(param: String) : RegistrationParam("g-recaptcha-response", param)
}
