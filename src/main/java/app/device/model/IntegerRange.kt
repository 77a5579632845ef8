package app.device.model

import java.io.Serializable

/**
 * A serializable pair of optional Int bounds; either bound may be null.
 */
class IntegerRange(
    var min: Int?,
    var max: Int?
) : Serializable
