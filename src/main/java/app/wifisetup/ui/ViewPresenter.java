/*
 * Generic contract with takeView and dropView for a view of type T.
 */
package app.wifisetup.ui;

public interface ViewPresenter<T> {

    void takeView(T t);

    void dropView();
}
