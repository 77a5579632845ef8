/*
 * Decodes a JWT's middle segment from URL-safe Base64 into UTF-8 text, returning null when that
 * segment is absent or cannot be decoded.
 */
package app.cache

import android.util.Base64
import java.io.UnsupportedEncodingException

open class JwtDecoder {
    fun decodePayload(jwt: String): String? {
        try {
            val parts = jwt.split("\\.".toRegex()).toTypedArray()
            return Base64.decode(parts[1], Base64.URL_SAFE)?.let { String(it, charset("UTF-8")) }
        } catch (e: UnsupportedEncodingException) {
            return null
        } catch (e: ArrayIndexOutOfBoundsException) {
            // A token without a dot has no parts[1].
            return null
        } catch (e: IllegalArgumentException) {
            return null
        }
    }
}
