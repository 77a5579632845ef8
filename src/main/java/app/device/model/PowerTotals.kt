/*
 * Four nullable unit counts. total sums them only when all four are set and is 0 otherwise, so 4,
 * 2, 1 and null give 0.
 */
package app.device.model

import java.io.Serializable

class PowerTotals(var first: Int?, var second: Int?, var third: Int?, var fourth: Int?) :
    Serializable {
    val total: Int
        get() = if (first != null && second != null && third != null && fourth != null)
            first!! + second!! + third!! + fourth!!
        else 0
}
