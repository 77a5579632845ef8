/*
 * Holds one news row's data, every field nullable, and reports news_item as its layout.
 */
package app.news.item

import androidx.annotation.LayoutRes
import com.renlario.juicenetenterprise.R
import java.util.Date
import ui.recycler.holder.ListItem

data class NewsItemModel(
    val thumbnail: String?,
    val title: String?,
    val shortDescription: String?,
    val publicationTime: Date?
) : ListItem {

    @LayoutRes
    override fun getLayoutResId() = R.layout.news_item
}
