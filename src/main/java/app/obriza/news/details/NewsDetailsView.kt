/*
 * View for the details screen: a BaseView that can render an HTML string.
 */
package app.obriza.news.details

import mvp.base.BaseView

interface NewsDetailsView : BaseView{
    fun showHtml(html: String)
}
