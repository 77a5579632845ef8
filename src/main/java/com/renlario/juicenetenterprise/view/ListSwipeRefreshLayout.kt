package com.renlario.juicenetenterprise.view

import android.content.Context
import android.util.AttributeSet
import android.widget.AbsListView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull to refresh around a list that is not its direct child: the pull starts only once the list
 * is scrolled to its top.
 */
class ListSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {

    private var listView: AbsListView? = null

    fun setListView(listView: AbsListView) {
        this.listView = listView
    }

    override fun canChildScrollUp(): Boolean {
        return listView?.canScrollList(-1) ?: super.canChildScrollUp()
    }
}
