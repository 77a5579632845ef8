/*
 * Carries one device info row: an icon resource, a title, the subtitle pieces and optional click
 * listeners for the title and the subtitle. Equality, hash and string form are written out over
 * all five fields, so two models match only when their listeners are equal too. For listeners that
 * do not override equals, that means the same instance.
 */
package app.charge.deviceinfo

import android.view.View

class DeviceInfoWidgetModel(
        @JvmField val icon: Int,
        @JvmField val title: String,
        @JvmField val subtitleParts: List<String>,
        listener: View.OnClickListener? = null,
        @JvmField val subtitleOnClickListener: View.OnClickListener? = null) {

    // Holds the listener argument
    @JvmField val titleOnClickListener: View.OnClickListener? = listener

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DeviceInfoWidgetModel) {
            return false
        }
        return icon == other.icon &&
                title == other.title &&
                subtitleParts == other.subtitleParts &&
                titleOnClickListener == other.titleOnClickListener &&
                subtitleOnClickListener == other.subtitleOnClickListener
    }

    override fun hashCode(): Int {
        var result = icon
        result = 31 * result + title.hashCode()
        // List hashing follows element order, so the same parts in another order give a different
        // hash and also fail equals.
        result = 31 * result + subtitleParts.hashCode()
        // A missing listener adds 0, so null title and subtitle listeners hash alike.
        result = 31 * result + (titleOnClickListener?.hashCode() ?: 0)
        result = 31 * result + (subtitleOnClickListener?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeviceInfoWidgetModel(icon=$icon, title=$title, subtitleParts=$subtitleParts, " +
                "titleOnClickListener=$titleOnClickListener, subtitleOnClickListener=$subtitleOnClickListener)"
    }
}
