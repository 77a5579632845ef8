/*
 * Receives an event for the row at the given adapter position.
 */
package ui.recycler.holder

interface ItemEventListener {
    fun onItemEvent(position: Int)
}
