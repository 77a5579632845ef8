/*
 * Builds the Gson the client reads and writes bodies with, with one adapter registered for
 * OffsetDateTime and one for Date. DateAdapter does no formatting of its own: it converts to or
 * from OffsetDateTime and hands the work to an OffsetDateTimeAdapter. Both adapters pass JSON null
 * through in each direction.
 */
package io.swagger.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * The Gson the API client converts bodies with. Dates travel as ISO-8601 text with an offset,
 * e.g. "2021-03-01T10:15:30Z", both as OffsetDateTime and as Date fields.
 */
public class JSON {
    public Gson gson;

    public JSON() {
        gson = new GsonBuilder()
                .registerTypeAdapter(OffsetDateTime.class, new OffsetDateTimeAdapter())
                .registerTypeAdapter(Date.class, new DateAdapter())
                .create();
    }

    public static class OffsetDateTimeAdapter extends TypeAdapter<OffsetDateTime> {
        @Override
        public void write(JsonWriter out, OffsetDateTime value) throws IOException {
            // A null value writes JSON null. Any other value keeps its offset, so "+02:00" stays
            // "+02:00".
            out.value(value == null ? null : DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value));
        }

        @Override
        public OffsetDateTime read(JsonReader in) throws IOException {
            // The null token must be consumed so that the reader moves on to the next value.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // Text without an offset, such as "2021-03-01T10:15:30", fails to parse and throws.
            return OffsetDateTime.parse(in.nextString(), DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        }
    }

    /**
     * Written in UTC.
     */
    public static class DateAdapter extends TypeAdapter<Date> {
        private final OffsetDateTimeAdapter adapter = new OffsetDateTimeAdapter();

        @Override
        public void write(JsonWriter out, Date value) throws IOException {
            // A Date has no zone, so its instant is placed at UTC and written with "Z".
            adapter.write(out, value == null ? null : DateTimeUtils.toInstant(value).atOffset(ZoneOffset.UTC));
        }

        @Override
        public Date read(JsonReader in) throws IOException {
            OffsetDateTime time = adapter.read(in);
            // Only the instant is kept: "10:15:30+02:00" becomes the Date for 08:15:30 UTC.
            return time == null ? null : DateTimeUtils.toDate(time.toInstant());
        }
    }
}
