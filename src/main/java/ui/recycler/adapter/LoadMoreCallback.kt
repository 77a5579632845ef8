/*
 * Signals that the list reached its end and more rows are wanted.
 */
package ui.recycler.adapter

interface LoadMoreCallback {
    fun onLoadMore()
}
