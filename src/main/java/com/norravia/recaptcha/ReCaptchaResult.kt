package com.norravia.recaptcha

/**
 * The form action a captcha was solved for.
 */
enum class ReCaptchaAction {
    LOGIN,
    REGISTER,
}

sealed class ReCaptchaResult

class ReCaptchaSuccess(val reCaptchaToken: String, val reCaptchaAction: ReCaptchaAction) : ReCaptchaResult()

object ReCaptchaFailed : ReCaptchaResult()
