/*
 * Spannable text whose link spans turn a tap into a status action. Each StatusLinkSpan carries the
 * name of a StatusView.MessageKind and a host that must be a StatusView.StatusViewHost. On a
 * click, the status page registered as the link listener gets the first chance, and kinds it does
 * not take run a default action on the status view's connection or context.
 */
package app.imagepicker;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.View;

import app.box.cache.ChargeOverride;
import app.box.cache.Connection;
import app.core.Section;
import app.core.ViewManager;
import app.enterprise.common.UtilsKt;
import app.unit.ui.UnitFragment;

import com.renlario.drasatra.StatusPage;
import com.renlario.drasatra.StatusView;
import com.renlario.drasatra.overviewPage.MultiOverviewPage;
import com.renlario.drasatra.schedule.ScheduleActivity;
import com.renlario.juicenetenterprise.R;

public class LinkedStatusText extends SpannableStringBuilder
{
    
    public static class StatusLinkSpan extends ClickableSpan
    {
        /**
         * Must match a MessageKind constant name exactly, or valueOf throws
         * IllegalArgumentException on click.
         */
        public String actionName;
        public StatusLinkHost host;
        
        public StatusLinkSpan(final String actionName, final StatusLinkHost host) {
            this.actionName = actionName;
            this.host = host;
        }
        
        @Override
        public void onClick(final View view) {
            final StatusLinkHost host = this.host;
            final String actionName = this.actionName;
            // Because of this cast, StatusViewHost is the only host type that works.
            final StatusView.StatusViewHost statusViewHost = (StatusView.StatusViewHost)host;
            final StatusView.MessageKind value = StatusView.MessageKind.valueOf(actionName);
            final StatusView.LinkTapListener linkTapListener = statusViewHost.statusView.linkTapListener;
            if (linkTapListener != null) {
                final StatusPage statusPage = (StatusPage)linkTapListener;
                boolean handled;
                // With a listener, both target-time kinds switch the overview page to the control
                // section and last-session shows an under-construction dialog; these kinds never
                // reach the default actions below.
                if (value != StatusView.MessageKind.TARGET_TIME && value != StatusView.MessageKind.TARGET_TIME_DELAY) {
                    if (value != StatusView.MessageKind.LAST_SESSION) {
                        handled = false;
                    }
                    else {
                        UtilsKt.createAlertDialog(statusPage.getContext(), statusPage.getContext().getString(R.string.under_construction), statusPage.getContext().getString(R.string.jump_to_last_session)).show();
                        handled = true;
                    }
                }
                else {
                    final ViewManager manager = statusPage.manager;
                    final Section section = Section.CONTROL;
                    final UnitFragment unitFragment = (UnitFragment)manager;
                    final MultiOverviewPage overviewPage = unitFragment.overviewPage;
                    if (overviewPage != null) {
                        overviewPage.setCurrentPageByFacility(section);
                        unitFragment.overviewPage.getFacility();
                    }
                    handled = true;
                }
                // Any other kind, or no listener at all, falls through to the default switch.
                if (handled) {
                    return;
                }
            }
            // Cases are MessageKind ordinals
            switch (value.ordinal()) {
                case 0: {
                    UtilsKt.createAlertDialog(statusViewHost.statusView.getContext(), R.string.help_offline_title, R.string.help_offline).show();
                    break;
                }
                case 1: {
                    // The view's context must be an Activity for this cast; 100 is the request
                    // code that comes back with the activity result.
                    ScheduleActivity.start((Activity)statusViewHost.statusView.getContext(), statusViewHost.statusView.box.getId(), 100);
                    break;
                }
                case 2: {
                    // Ordinals 2 and 3 enable and disable the connection.
                    statusViewHost.statusView.box.setEnabled(true);
                    break;
                }
                case 3: {
                    statusViewHost.statusView.box.setEnabled(false);
                    break;
                }
                case 4: {
                    // Ordinals 4 and 6 open the same target-time dialog and differ only in the
                    // flag.
                    StatusView.showTargetTimeDialog(statusViewHost.statusView, false);
                    break;
                }
                case 5: {
                    final Connection box = statusViewHost.statusView.box;
                    final ChargeOverride chargeOverride = new ChargeOverride();
                    // Ordinal 5 sends the connection an override with energy 0.
                    chargeOverride.setEnergy(0);
                    box.setOverride(chargeOverride);
                    break;
                }
                case 6: {
                    StatusView.showTargetTimeDialog(statusViewHost.statusView, true);
                    break;
                }
                case 8: {
                    UtilsKt.createAlertDialog(statusViewHost.statusView.getContext(), R.string.help_not_charging_title, R.string.help_not_charging).show();
                    break;
                }
                // Ordinal 7 and anything above 8 do nothing.
                default: {
                    break;
                }
            }
        }
    }
    
    public interface StatusLinkHost
    {
    }
}
