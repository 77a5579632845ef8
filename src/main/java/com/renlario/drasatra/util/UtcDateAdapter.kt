package com.renlario.drasatra.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads and writes dates as ISO 8601 text in UTC, e.g. "2021-03-04T05:06:07Z"; fractional seconds
 * are accepted when reading. Text that is not such a date reads as null.
 */
class UtcDateAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {

    private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(format("yyyy-MM-dd'T'HH:mm:ss'Z'").format(src))

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date? {
        // Offsets other than Z are not expected; the text up to the seconds is read as UTC.
        val text = json.asString.substringBefore('.').removeSuffix("Z")
        return try {
            format("yyyy-MM-dd'T'HH:mm:ss").parse(text)
        } catch (e: ParseException) {
            null
        }
    }
}
