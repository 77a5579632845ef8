/*
 * Records one point in a session: when it happened, by which method and with which token, as read
 * from JSON by Gson. Only time has a getter. The method field uses the nested MethodEnum, whose
 * Adapter converts wire strings such as "mobileApp" to constants and back. All three fields feed
 * equality, hashing and toString.
 */
package io.swagger.client.v2.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

public class SessionPoint {

    @SerializedName("time")
    private OffsetDateTime time = null;

    @SerializedName("method")
    private MethodEnum method = null;

    @SerializedName("token")
    private String token = null;

    public OffsetDateTime getTime() {
        return time;
    }

    /**
     * Indents every line after the first by four spaces so that multi-line values nest under their
     * label; null becomes the text "null".
     */
    public final String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SessionPoint sessionPoint = (SessionPoint) o;
        // OffsetDateTime equality includes the offset, so the same instant given as 10:00Z and as
        // 12:00+02:00 makes two points unequal.
        return Objects.equals(time, sessionPoint.time)
                && Objects.equals(method, sessionPoint.method)
                && Objects.equals(token, sessionPoint.token);
    }

    @Override
    public int hashCode() {
        return Objects.hash(time, method, token);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder().append("class SessionPoint {\n").append("    time: ");
        sb.append(toIndentedString(this.time)).append("\n").append("    method: ");
        sb.append(toIndentedString(this.method)).append("\n").append("    token: ");
        sb.append(toIndentedString(this.token)).append("\n").append("}");
        return sb.toString();
    }

    @JsonAdapter(MethodEnum.Adapter.class)
    public enum MethodEnum {
        NONE("none"),
        RFID("rfid"),
        DASHBOARD("dashboard"),
        MOBILEAPP("mobileApp"),
        PAYMENTTERMINAL("paymentTerminal");

        private String value;

        MethodEnum(String value) {
            this.value = value;
        }

        /**
         * The match is exact and case-sensitive on the wire string: "mobileApp" gives MOBILEAPP,
         * while "mobileapp" or null gives null.
         */
        public static MethodEnum fromValue(String value) {
            for (MethodEnum methodEnum : values()) {
                if (String.valueOf(methodEnum.value).equals(value)) {
                    return methodEnum;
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
                // An unrecognised string becomes a null method rather than an error.
                return MethodEnum.fromValue(String.valueOf(reader.nextString()));
            }

            @Override
            public void write(JsonWriter writer, Object value) throws IOException {
                // Writes the wire string, so PAYMENTTERMINAL is written as "paymentTerminal".
                writer.value(((MethodEnum) value).getValue());
            }
        }
    }
}
