package io.swagger.client.v2.model;

import c.j.d.r;
import c.j.d.t.a;
import c.j.d.w.c_2;

/**
 * The wire text is the lowercase value, and "canceled" is spelled with one l. fromValue must see
 * that exact spelling.
 */
@a(SessionState.Adapter.class)
public enum SessionState {
    ACTIVE("active"),
    COMPLETED("completed"),
    CANCELED("canceled");

    private String value;

    SessionState(String str) {
        this.value = str;
    }

    /**
     * Unknown or null text returns null rather than throwing.
     */
    public static SessionState fromValue(String str) {
        for (SessionState sessionState : values()) {
            if (String.valueOf(sessionState.value).equals(str)) {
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

    public static class Adapter extends r {
        @Override
        public Object b(c.j.d.w.a reader) {
            return SessionState.fromValue(String.valueOf(reader.Z()));
        }

        @Override
        public void d(c_2 writer, Object value) {
            writer.S(((SessionState) value).getValue());
        }
    }
}
