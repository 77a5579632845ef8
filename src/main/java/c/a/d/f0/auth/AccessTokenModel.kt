/*
 * Holds the subject that Gson reads from the "sub" JSON key; equality, hash code and text form
 * depend only on that value, and a null subject hashes to 0.
 */
package c.a.d.f0.auth

import com.google.gson.annotations.SerializedName

class AccessTokenModel {
    @SerializedName("sub")
    val subject: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessTokenModel) return false

        if (subject != other.subject) return false

        return true
    }

    override fun hashCode(): Int {
        return subject?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "AccessTokenModel(sub=$subject)"
    }
}
