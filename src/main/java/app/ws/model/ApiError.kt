/*
 * Open error shape with a private nullable code and message, both null unless set.
 */
package app.ws.model

import com.google.gson.annotations.SerializedName

open class ApiError {
    @SerializedName("code")
    private val code: Int? = null

    @SerializedName("message")
    private val message: String? = null
}
