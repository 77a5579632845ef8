/*
 * Passes each ChargerSummary it receives to the presenter's handleStation.
 */
package app.charge.wait;

import app.charger.ChargerSummary;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ResultConsumer implements Consumer {
    public final StationWaitPresenter presenter;

    @Override
    public final void accept(Object value) {
        StationWaitPresenter presenter = this.presenter;
        ChargerSummary summary = (ChargerSummary) value;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        // A null summary throws NullPointerException here, so handleStation never receives null.
        Intrinsics.checkNotNullExpressionValue(summary, "it");
        presenter.handleStation(summary);
    }

    public ResultConsumer(StationWaitPresenter presenter) {
        this.presenter = presenter;
    }
}
