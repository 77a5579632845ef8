package com.renlario.core.models.exceptions

import p.t

class HttpException(response: t<*>,
                    val reason: String
) : RuntimeException("HTTP ${response.a.d} ${response.a.e}") {
    val statusCode = response.a.d
    /**
     * Overrides the superclass message, so message excludes the status code.
     */
    override val message: String = response.a.e

    companion object
}
