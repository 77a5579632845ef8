/*
 * Shows a paged, pull-to-refresh news list and opens a details activity for a tapped item.
 * onCreateView inflates the layout and rebuilds the list controller, onViewCreated attaches the
 * presenter and requests the first page, and onDestroy detaches it. Scroll-to-end and item taps go
 * to the presenter, which answers through showNews to replace the list or appendNews to add a
 * page.
 */
package app.obriza.news.list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.news.item.NewsItemDelegate
import app.news.item.NewsItemListener
import app.news.item.NewsItemModel
import app.ui.base.list.RowListController
import app.ui.base2.BaseScreenFragment
import app.ui.binding.RecyclerFragmentBinding
import ui.recycler.adapter.LoadMoreCallback
import ui.recycler.holder.ViewHolderCreator
import ui.recycler.progress.ProgressItemCreator
import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.menu.news.obriza.details.ObriZaNewsDetailsActivity
import ui.extensions.setTextOrHide
import javax.inject.Inject

class NewsListFragment : BaseScreenFragment(), NewsListView, NewsItemListener, LoadMoreCallback {

    @Inject lateinit var mPresenter: NewsListPresenter

    override fun getScreenName(): String = "ObriZa news list"

    lateinit var binding: RecyclerFragmentBinding

    override fun onLoadMore() {
        mPresenter.loadMore()
    }

    override fun onItemEvent(position: Int) {
        mPresenter.openArticle(position)
    }

    companion object{
        const val DEFAULT_POSITION = 0
    }

    /**
     * Rebuilt in each onCreateView so the controller uses the current binding's RecyclerView
     * rather than one from an earlier view; lazy delays creation until binding is set.
     */
    private var adapterHolder = newAdapterHolder()
    private val adapter get() = adapterHolder.value

    private fun newAdapterHolder() = lazy {
        RowListController(
            recyclerView = binding.recyclerView,
            rows = arrayListOf<ViewHolderCreator>(
                NewsItemDelegate(),
                ProgressItemCreator()
            ),
            listener = this,
            callback = this
        )
    }

    override fun showNews(news: List<NewsItemModel>) {
        binding.refreshContainer.isRefreshing = false

        // An empty result shows the no-news message and a non-empty one hides it; the list is
        // replaced either way.
        if (news.isNotEmpty()){
            binding.emptyListMessage.visibility = View.GONE
        } else {
            showEmptyMessage(R.string.rss_news_id_no_news_view_text)
        }

        adapter.setData(news)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerFragmentBinding.inflate(inflater)
        adapterHolder = newAdapterHolder()
        binding.refreshContainer.setOnRefreshListener(RefreshListener(this))
        adapter.addDividerRes(R.drawable.news_divider)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.dropView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.takeView(this)
        mPresenter.loadNews()
    }

    override fun openNewsDetails(position: Int) {
        val intent = Intent(activity, ObriZaNewsDetailsActivity::class.java)
        // The value received is the article id chosen by the presenter, not a list position.
        intent.putExtra("EXTRA_ARTICLE_ID", position)
        startActivity(intent)
    }

    override fun appendNews(news: List<NewsItemModel>) {
        // The local name shadows the property: this.adapter is the list controller, while the
        // local is its RecyclerView adapter.
        var adapter = adapter.getAdapter()
        // the trailing progress row is dropped before the new page is added
        if (this.adapter.getHasProgressItem()){
            adapter.items.removeAt(adapter.itemCount - 1)
            // After the removal itemCount equals the removed row's index, so 21 rows become 20 and
            // row 20 is reported removed.
            adapter.notifyItemRemoved(adapter.itemCount)
        }
        // New rows start after the last remaining row; with 20 rows and a 20-item page, rows 20 to
        // 39 are reported inserted.
        val position = adapter.itemCount
        adapter.items.addAll(news)
        adapter.notifyItemRangeInserted(position, news.size)
    }

    override fun showEmptyMessage(messageRes: Int) {
        binding.emptyListMessage.setTextOrHide(getString(messageRes))
    }
}
