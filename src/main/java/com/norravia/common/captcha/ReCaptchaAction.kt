/*
 * Enumerates five action names: login, registration, password reset, email reset and messaging.
 */
package com.norravia.common.captcha

enum class ReCaptchaAction {
    LOGIN,
    REGISTER,
    RESET_PASSWORD,
    RESET_EMAIL,
    SEND_MESSAGE
}
