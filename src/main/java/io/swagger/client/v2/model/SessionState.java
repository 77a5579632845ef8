/*
 * Maps the three session state strings in JSON (active, completed, canceled) to enum constants and
 * back through the nested Gson Adapter.
 */
package io.swagger.client.v2.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(SessionState.Adapter.class)
public enum SessionState {
    ACTIVE("active"),
    COMPLETED("completed"),
    CANCELED("canceled");

    private String value;

    SessionState(String value) {
        this.value = value;
    }

    /**
     * Returns the constant whose wire string exactly equals the input; any other text, including a
     * different case or null, returns null.
     */
    public static SessionState fromValue(String value) {
        for (SessionState sessionState : values()) {
            if (String.valueOf(sessionState.value).equals(value)) {
                return sessionState;
            }
        }
        return null;
    }

    public String getValue() {
        return this.value;
    }

    public String toString() {
        return String.valueOf(this.value);
    }

    public static class Adapter extends TypeAdapter {
        @Override
        public Object read(JsonReader reader) throws IOException {
            // Reads the next JSON string and looks it up, so an unknown state becomes null instead
            // of failing the parse.
            return SessionState.fromValue(String.valueOf(reader.nextString()));
        }

        @Override
        public void write(JsonWriter writer, Object value) throws IOException {
            writer.value(((SessionState) value).getValue());
        }
    }
}
