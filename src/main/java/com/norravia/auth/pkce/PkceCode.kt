package com.norravia.auth.pkce

/**
 * A PKCE pair: the secret [codeVerifier] kept on the device and the [codeChallenge] derived from it
 * that the authorize URL carries.
 */
data class PkceCode(
    val codeVerifier: String,
    val codeChallenge: String,
)
