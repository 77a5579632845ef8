package com.renlario.juicenetenterprise.menu.news.obriza.list.adapter.items.news_item

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import ui.extensions.setTextOrHide
import app.news.item.NewsItemClickListener
import app.news.item.NewsItemListener
import app.news.item.NewsItemModel
import app.util.android.ext.lazyFindView
import app.util.android.ext.setVisibleOrGone
import com.renlario.juicenetenterprise.R
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.Locale

class NewsItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val newImage: ImageView by lazyFindView(R.id.news_image)
    private val publicationTime: TextView by lazyFindView(R.id.rss_date)
    private val newsTitle: TextView by lazyFindView(R.id.news_title)
    private val newsDescription: TextView by lazyFindView(R.id.news_description)

    var listener: NewsItemListener? = null

    /**
     * Called again for each reused row, so every field is set on each call.
     */
    fun bind(position: Int, item: NewsItemModel) {

        val imageUrl = item.thumbnail
        // A null or empty thumbnail hides the image view instead of loading it.
        val isImageEnabled = !imageUrl.isNullOrEmpty()
        if (isImageEnabled) {
            Picasso.get().load(imageUrl)
                .fit()
                .centerCrop()
                .into(newImage, null)
        }
        newImage.setVisibleOrGone(isImageEnabled)

        val ctx = context
        SimpleDateFormat("d MMM yyyy", Locale.getDefault())
        val timeFormat = android.text.format.DateFormat.getTimeFormat(ctx)

        // Shown as month, day and year, then " | " and the time in the device's 12- or 24-hour
        // setting. A null time shows the not_available text.
        val time = item.publicationTime?.let {
            val date = SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(it)
            val time = timeFormat.format(it)
            "$date | $time"
        } ?: ctx.getString(R.string.not_available)
        publicationTime.setTextOrHide(time)

        newsTitle.setTextOrHide(item.title)
        newsDescription.setTextOrHide(item.shortDescription)

        // Set again on every bind so a recycled view reports its current position.
        setOnClickListener(
            NewsItemClickListener(this, position)
        )
    }

    companion object {
        const val defaultIndex = 0
    }
}
