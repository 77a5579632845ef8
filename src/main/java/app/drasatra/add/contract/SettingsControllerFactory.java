/*
 * Dagger factory for SettingsController that takes the four sub-presenters from their providers on
 * each get call. It passes them to the constructor in the order details, summary, actions and
 * limit. settingsControllerProvider supplies the details presenter, not a SettingsController. Each
 * provider is called exactly once per controller, so a device lookup behind them runs again for
 * each new controller.
 */
package app.drasatra.add.contract;

import app.charge.actions.ChargeActionsPresenter;
import app.ui.wiring.details.BaseDetailsPresenter;
import app.charge.limit.ChargeLimitPresenter;
import app.charge.summary.SummaryPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsControllerFactory implements Factory<SettingsController> {
    public final Provider<BaseDetailsPresenter> settingsControllerProvider;

    public final Provider<SummaryPresenter> chargeInfoProvider;

    public final Provider<ChargeActionsPresenter> scheduleProvider;

    public final Provider<ChargeLimitPresenter> powerProvider;

    public SettingsControllerFactory(Provider<BaseDetailsPresenter> settingsControllerProvider, Provider<SummaryPresenter> chargeInfoProvider,
                                     Provider<ChargeActionsPresenter> scheduleProvider,
                                     Provider<ChargeLimitPresenter> powerProvider) {
        this.settingsControllerProvider = settingsControllerProvider;
        this.chargeInfoProvider = chargeInfoProvider;
        this.scheduleProvider = scheduleProvider;
        this.powerProvider = powerProvider;
    }

    @Override
    public SettingsController get() {
        BaseDetailsPresenter baseDetailsPresenter = settingsControllerProvider.get();
        SummaryPresenter chargeInfo = chargeInfoProvider.get();
        ChargeActionsPresenter schedule = scheduleProvider.get();
        ChargeLimitPresenter power = powerProvider.get();
        // Each argument has a distinct type, so a wrong order fails to compile.
        return new SettingsController(baseDetailsPresenter, chargeInfo, schedule, power);
    }
}
