/*
 * Turns incoming socket JSON text into typed objects. parseEventType reads the eventType field,
 * and parseList uses that value to choose how the data field is decoded by a shared Gson
 * configured for lowercase underscore field names, written nulls and OffsetDateTime values. A
 * subscribed message yields one object per element of the data array. An itemChanged message
 * yields a list of one object. Every other event, a missing eventType and null input all give an
 * empty list.
 */
package app.ws.message

import app.ws.model.event.EventType
import io.swagger.client.JSON.OffsetDateTimeAdapter
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.json.JSONObject
import org.threeten.bp.OffsetDateTime

class MessageParser<T> {

    val gson: Gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .serializeNulls()
        .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeAdapter())
        .create()

    fun parseEventType(wsMsg: String?): EventType? {
        // A null message gives null, but text that is not a JSON object makes the JSONObject
        // constructor throw.
        if (wsMsg == null) return null
        val wsMsgJson = JSONObject(wsMsg)

        var eventType: EventType? = null
        // A missing key and a name that matches no enum constant both leave the result null.
        if (wsMsgJson.has("eventType")) {
            eventType = EventType.fromName(wsMsgJson.getString("eventType"))
        }

        return eventType
    }

    fun parseList(wsMsg: String?, cls: Class<T>): List<T> {
        var parsedList: List<T>? = null
        if (wsMsg != null) {

            val eventType = this.parseEventType(wsMsg)
            when (eventType) {
                EventType.subscribed -> {
                    parsedList = mutableListOf()
                    val wsMsgJson = JSONObject(wsMsg)

                    if (wsMsgJson.has("data")) {
                        val dataArray = wsMsgJson.getJSONArray("data")

                        for (index in 0 until dataArray.length()) {
                            val data = gson.fromJson(dataArray[index].toString(), cls)
                            parsedList.add(data)
                        }
                    }
                }
                EventType.itemChanged -> {
                    var parsedObj: T? = null
                    val wsMsgJson = JSONObject(wsMsg)
                    if (wsMsgJson.has("data")) {
                        val dataObj = wsMsgJson.getJSONObject("data")
                        parsedObj = gson.fromJson(dataObj.toString(), cls)
                    }
                    // Without a data object, parsedList stays null and the final fallback turns it
                    // into an empty list.
                    if (parsedObj != null) {
                        parsedList = mutableListOf(parsedObj)
                    }
                }
                else -> {
                    parsedList = mutableListOf()
                }
            }
        }
        return parsedList ?: mutableListOf()
    }

}
