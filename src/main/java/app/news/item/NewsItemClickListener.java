/*
 * Click handler bound to one news item and the position given at construction, which reports that
 * position to the item's event listener.
 */
package app.news.item;

import android.view.View;

import com.renlario.juicenetenterprise.menu.news.obriza.list.adapter.items.news_item.NewsItem;

import ui.recycler.holder.ItemEventListener;

public final class NewsItemClickListener implements View.OnClickListener {
    public final NewsItem item;
    public final int position;

    public NewsItemClickListener(NewsItem newsItem, int position) {
        this.item = newsItem;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ItemEventListener listener = this.item.getListener();
        // Items that have no listener ignore the click instead of throwing NullPointerException.
        if (listener != null) {
            listener.onItemEvent(this.position);
        }
    }
}
