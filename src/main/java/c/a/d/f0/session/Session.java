/*
 * Holds a session token and a label; the five-argument constructor keeps only the first two
 * arguments and ignores the rest.
 */
package c.a.d.f0.session;

import java.io.Serializable;

import org.threeten.bp.OffsetDateTime;

public class Session implements Serializable {

    public String token;

    public String label;

    public Session(String token, String label, String unused, OffsetDateTime unused2, boolean unused3) {
        this.token = token;
        this.label = label;
    }

    public Session() {
    }

}
