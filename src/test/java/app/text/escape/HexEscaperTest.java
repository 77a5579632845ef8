package app.text.escape;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The SSID / password escaping that the Wi-Fi setup sends to the charger (jobs 86 and 88). */
public class HexEscaperTest {
    @Test
    public void escapesMultibyteCharactersOnlyByteByByte() {
        assertEquals("caf\\\\xc3\\\\xa9 1", HexEscaper.INSTANCE.escapeMultibyte("café 1"));
        assertEquals("plain-ASCII_123", HexEscaper.INSTANCE.escapeMultibyte("plain-ASCII_123"));
    }
}
