/*
 * Marker type for news row listeners, adding no members to ItemEventListener.
 */
package app.news.item

import ui.recycler.holder.ItemEventListener

interface NewsItemListener : ItemEventListener
