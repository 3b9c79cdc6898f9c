package pl.velvolin.logic.connection.services.oauth

/**
 * Interface for checking OAuth response errors
 */
interface OAuthErrorInterface  {


    /**
     * Checks for password reset required.
     */
    fun isResetPasswordRequired(exception: Exception): Boolean
}
