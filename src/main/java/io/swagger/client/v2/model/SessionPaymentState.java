package io.swagger.client.v2.model;

import c.j.d.r;
import c.j.d.t.a;
import c.j.d.w.c_2;

/**
 * The wire text is the lowercase value, not the constant name. Renaming a constant leaves the JSON
 * unchanged, but editing a value string changes it.
 */
@a(SessionPaymentState.Adapter.class)
public enum SessionPaymentState {
    NONE("none"),
    PREAUTH("preauth"),
    COMPLETED("completed"),
    ERROR("error");

    private String value;

    SessionPaymentState(String str) {
        this.value = str;
    }

    /**
     * The match is exact and case-sensitive. Unknown or null text returns null instead of
     * throwing.
     */
    public static SessionPaymentState fromValue(String str) {
        for (SessionPaymentState sessionPaymentState : values()) {
            if (String.valueOf(sessionPaymentState.value).equals(str)) {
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

    public static class Adapter extends r {
        @Override
        public Object b(c.j.d.w.a reader) {
            return SessionPaymentState.fromValue(String.valueOf(reader.Z()));
        }

        @Override
        public void d(c_2 writer, Object value) {
            writer.S(((SessionPaymentState) value).getValue());
        }
    }
}
