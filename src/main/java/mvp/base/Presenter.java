package mvp.base;

/**
 * Holds a view of type T between takeView and dropView. A presenter may take its view typed or as
 * a plain Object: the typed takeView hands the view on to the Object one, so either override is
 * reached whichever form the caller uses.
 */
public interface Presenter<T extends BaseView> {
    default void takeView(T view) {
        takeView((Object) view);
    }

    default void takeView(Object view) {
    }

    /**
     * After this the presenter must not touch the view it held.
     */
    default void dropView() {
    }
}
