package app.device.model

import java.io.Serializable

/**
 * A serializable entry whose fields are all nullable except enabled.
 */
class RecordDetails(
    var type: CurrentType?,
    var title: String?,
    var subtitle: String?,
    var note: String?,
    var url: String?,
    var enabled: Boolean
) : Serializable {
}
