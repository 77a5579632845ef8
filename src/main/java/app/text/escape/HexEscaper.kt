/*
 * Escapes each code point whose UTF-8 form takes more than one byte as a run of escaped lowercase
 * hex bytes, and passes single-byte characters through unchanged; an empty input yields an empty
 * string.
 */
package app.text.escape

object HexEscaper {

    private val HEX_DIGITS = "0123456789abcdef".toCharArray()

    fun escapeMultibyte(password: String): String {
        val sb = StringBuilder()
        for (i in 0..password.length - 1) {
            // Skips the low half of a surrogate pair, since it was already emitted together with
            // its high half.
            if (i > 0 && password[i].isLowSurrogate() && password[i - 1].isHighSurrogate()) continue
            val ch = password.substring(i, password.offsetByCodePoints(i, 1))
            val bytes = ch.toByteArray()
            if (bytes.size > 1) {
                val sbBytes = StringBuilder()

                for (b in bytes) {
                    sbBytes.append("\\\\x")
                    // Masks, then shifts, to get the high nibble: byte 0xC3 gives 0xC0 ushr 4 =
                    // 12, which is 'c'.
                    sbBytes.append(HEX_DIGITS[b.toInt() and 0xf0 ushr 4])
                    sbBytes.append(HEX_DIGITS[b.toInt() and 0xf])
                }
                sb.append(sbBytes.toString())
            } else {
                sb.append(ch)
            }
        }
        return sb.toString()
    }
}
