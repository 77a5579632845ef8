/*
 * Presenter for the article details screen, bound to NewsDetailsView and adding no members.
 */
package app.obriza.news.details

import mvp.base.Presenter

interface NewsDetailsPresenter : Presenter<NewsDetailsView>
