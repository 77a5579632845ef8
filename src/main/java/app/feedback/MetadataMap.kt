/*
 * Builds the request metadata as a single additional_info entry with fixed app version text,
 * device brand, device name and Android release.
 */
package app.feedback

import android.os.Build

class MetadataMap(val config: TagBuilder) : HashMap<String, String>() {

    init {
        put("additional_info", String.format("App version: %s(%s) %s; Device: %s %s; Android version: %s",
            "3.2.1794",
            1794,
            "prod",
            Build.BRAND,
            Build.DEVICE,
            Build.VERSION.RELEASE))

    }
}
