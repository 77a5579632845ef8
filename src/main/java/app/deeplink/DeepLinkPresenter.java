/*
 * Presenter contract for deep-link routing; it is bound to a DeepLinkView and adds no methods.
 */
package app.deeplink;

import mvp.base.Presenter;

public interface DeepLinkPresenter extends Presenter<DeepLinkView> {
}
