/*
 * Holds the fields of an OAuth authorization-code token request, which Gson writes under each
 * annotated snake_case name.
 */
package app.api.v2.auth.model

import com.google.gson.annotations.SerializedName

/**
 * JvmOverloads lets Java callers omit the last argument and get the default redirect URI.
 */
class TokenRequest @JvmOverloads constructor(
        @SerializedName("grant_type")
        private val grantType: String,
        @SerializedName(value = "client_id")
        private val clientId: String,
        @SerializedName(value = "code")
        private val code: String,
        @SerializedName(value = "code_verifier")
        private val codeVerifier: String,
        @SerializedName(value = "redirect_uri")
        private val redirectURi: String = "https://auth.tesla.com/void/callback"
)
