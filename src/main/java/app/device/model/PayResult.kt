/*
 * Reads a string map from a payment call and sets status from its resultStatus entry alone. The
 * result and memo entries are read into locals, and nothing is stored from them.
 */
package app.device.model

import android.text.TextUtils

class PayResult {
    var status: ResultStatus? = null

    enum class ResultStatus(val code: String) {
        SUCCESS("9000"),
        OTHER("");

        companion object {
            /**
             * Scans values() in declaration order and returns the first constant whose code equals
             * the input; any code that matches none, for example "1234", yields OTHER.
             */
            fun fromCode(value: String): ResultStatus {
                for (statusValue in values()) {
                    if (statusValue.code == value) {
                        return statusValue
                    }
                }
                return OTHER
            }
        }
    }

    /**
     * A null map, or a map without a resultStatus key, leaves status null.
     */
    constructor(rawResult: Map<String, String>?) {
        if (rawResult == null) {
            return
        }

        for (key in rawResult.keys) {
            if (TextUtils.equals(key, "resultStatus")) {
                // A null value under resultStatus is looked up as an empty code instead of
                // failing.
                val value = rawResult[key] ?: ""
                status = ResultStatus.fromCode(value)
            } else if (TextUtils.equals(key, "result")) {
                val result = rawResult[key]
            } else if (TextUtils.equals(key, "memo")) {
                val memo = rawResult[key]
            }
        }
    }
}
