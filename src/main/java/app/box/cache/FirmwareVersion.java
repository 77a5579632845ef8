/*
 * Reads the four version parts from the "_Major", "_Minor", "_Build" and "_Revision" keys, each
 * defaulting to an empty string. It prints them dotted as major.minor.build.revision.
 */
package app.box.cache;

import org.json.JSONObject;

public class FirmwareVersion {
    public String major;
    public String build;
    public String revision;
    public String minor;

    public FirmwareVersion(JSONObject json) {
        major = json.optString("_Major", "");
        build = json.optString("_Build", "");
        revision = json.optString("_Revision", "");
        minor = json.optString("_Minor", "");
    }

    @Override
    public String toString() {
        return String.format("%s.%s.%s.%s", major, minor, build, revision);
    }
}
