/*
 * Presenter contract for attaching a view with takeView and detaching it with dropView.
 */
package app.core;

public interface PresenterView<T> {
    void dropView();

    void takeView(T t);
}
