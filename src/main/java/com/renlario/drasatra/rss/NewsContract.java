/*
 * Defines the two sides of the news screen: a Presenter that loads, pages and opens news, and a
 * View that displays lists, indicators, errors and detail pages. Presenter extends PresenterView
 * and View extends LoadingView, which ties both into the app's shared contracts.
 */
package com.renlario.drasatra.rss;

import app.core.LoadingView;
import app.core.PresenterView;

import java.util.ArrayList;

public interface NewsContract {
    interface Presenter extends PresenterView {

        void loadNews();

        void loadMoreNews();

        void onScrollDown();

        void openNewsDetails(NewsModel news);

        void start();

        void dropView();

        void takeView(Object view);

    }

    interface View extends LoadingView<Presenter> {
        void showNews(ArrayList<NewsModel> news);

        void showMoreNews(ArrayList<NewsModel> news);

        void showLoadingNewsError(String alertText);

        void showLoadingMoreIndicator(boolean value);

        void showRefreshIndicator(boolean value);

        void showNewsDetailsUI(String newsUrl);

        void setPresenter(NewsContract.Presenter presenter);

        void hideLoadingIndicator();

        void showErrorMessage(String message);

        void showLoadingIndicator(String tag);

        void showLoadingIndicator();
    }
}
