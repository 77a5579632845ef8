/*
 * Creates view holders for news_item rows and binds them by handing the row's NewsItemModel and
 * listener to the NewsItem view. An item of any other type throws ClassCastException in bind.
 */
package app.news.item

import android.view.View
import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.menu.news.obriza.list.adapter.items.news_item.NewsItem
import ui.recycler.holder.BaseViewHolder
import ui.recycler.holder.ItemEventListener
import ui.recycler.holder.ListItem
import ui.recycler.holder.ViewHolderCreator

class NewsItemDelegate : ViewHolderCreator(R.layout.news_item) {

    override fun createViewHolder(itemView: View): BaseViewHolder {
        return ViewHolder(itemView)
    }

    class ViewHolder(rootView: View) : BaseViewHolder(rootView) {

        val newsItemView: NewsItem by bindView<NewsItem>(R.id.news_item)

        override fun bind(position: Int, item: ListItem, listener: ItemEventListener?) {
            val newsItem = item as NewsItemModel
            // The nullable cast lets a null listener through, while a non-null listener of another
            // type throws.
            val newsItemListener = listener as NewsItemListener?

            newsItemView.listener = newsItemListener
            newsItemView.bind(position, newsItem)
        }
    }

}
