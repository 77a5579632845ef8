/*
 * View contract: loading indicator on and off, error message display, presenter injection.
 */
package app.core;

public interface LoadingView<T> {
    void hideLoadingIndicator();

    void setPresenter(T t);

    void showErrorMessage(String message);

    void showLoadingIndicator();
}
