/*
 * Marks the details screen's view as a LoadingView typed on DetailsView.
 */
package app.details;

import app.core.LoadingView;

public interface DetailsContainer extends LoadingView<DetailsView> {}
