/*
 * Wraps a failed Retrofit response, keeping its status code, reason phrase and a caller-given
 * reason.
 */
package com.renlario.core.models.exceptions

import retrofit2.Response

class HttpException(response: Response<*>,
                    val reason: String
) : RuntimeException("HTTP ${response.raw().code()} ${response.raw().message()}") {
    val statusCode = response.raw().code()
    /**
     * message returns only the reason phrase, e.g. "Not Found"; the code is in statusCode.
     */
    override val message: String = response.raw().message()

    companion object
}
