/*
 * Maps the four payment state strings used in JSON to enum constants and back, and Gson uses the
 * nested Adapter wherever this type is read or written.
 */
package io.swagger.client.v2.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(SessionPaymentState.Adapter.class)
public enum SessionPaymentState {
    NONE("none"),
    PREAUTH("preauth"),
    COMPLETED("completed"),
    ERROR("error");

    private String value;

    SessionPaymentState(String value) {
        this.value = value;
    }

    /**
     * Searches in order for an exact, case-sensitive match on the wire string; an unknown or null
     * input returns null instead of throwing, so "Completed" yields null.
     */
    public static SessionPaymentState fromValue(String value) {
        for (SessionPaymentState sessionPaymentState : values()) {
            if (String.valueOf(sessionPaymentState.value).equals(value)) {
                return sessionPaymentState;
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
            return SessionPaymentState.fromValue(String.valueOf(reader.nextString()));
        }

        @Override
        public void write(JsonWriter writer, Object value) throws IOException {
            // Writes the wire string, not the constant name, so COMPLETED is written as
            // "completed".
            writer.value(((SessionPaymentState) value).getValue());
        }
    }
}
