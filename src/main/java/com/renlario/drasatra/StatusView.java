/*
 * Keeps a status view bound to one charger Connection and renders that charger's ChargerStatus as
 * text. setBox and the window attach and detach callbacks register and unregister boxListener and
 * the session-tracker entry. boxListener events and attachBox call refresh, which does nothing
 * until the view has a window token. refresh rebuilds the text on every call: it either writes the
 * title and subtitle directly or assembles the shared builder field through appendText,
 * appendMessage and appendNewline and shows it at the end. The static showTargetTimeDialog and
 * applyTargetTime let other code edit the target time, the latter ending in a ChargeOverride sent
 * to the box.
 */
package com.renlario.drasatra;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.core.StatusViewPresenter;
import app.box.cache.ChargeOverride;
import app.box.cache.ChargeSessionTracker;
import app.box.cache.ChargerListenerAdapter;
import app.box.cache.ChargerStatus;
import app.box.cache.Connection;
import app.box.cache.DeviceInfo;
import device.notification.AppHelper;
import app.schedule.tou.TimeFormatter;
import app.schedule.tou.TimeSeekConfirmListener;
import app.schedule.tou.TimeSeekListener;
import app.device.add.UnitSystem;
import app.imagepicker.AlertDialogBuilder;
import app.imagepicker.LinkedStatusText;
import app.imagepicker.TypefaceSpanCompat;

import com.renlario.juicenetenterprise.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows charger status in two modes. Passive mode writes straight into the title and subtitle
 * views. Otherwise a LinkedStatusText is built and shown in the title view, where some parts carry
 * tappable spans keyed by MessageKind. It registers for connection and session-tracker events only
 * while attached to a window.
 */
public class StatusView extends LinearLayout
    implements ChargeSessionTracker.SessionListener
{
    /**
     * Declares no methods of its own. Passive standby rendering casts the stored listener to
     * StatusPage to read the value and its units, and when that cast or call fails the branch
     * falls back to the unplugged-time text.
     */
    public interface LinkTapListener
    {
    }

    /**
     * appendMessage uses the constant's name as the uid of each link span, so renaming a constant
     * changes the key stored on its span.
     */
    public enum MessageKind
    {
        OFFLINE,
        TOU,
        TOU_OVERRIDE_ON,
        TOU_OVERRIDE_OFF,
        TARGET_TIME,
        TARGET_TIME_OVERRIDE_OFF,
        TARGET_TIME_DELAY,
        ENERGY_UNITS,
        NOT_CHARGING,
        LAST_SESSION,
    }

    public TextView titleView;
    public TextView subTitleView;
    /**
     * Updated at the end of each refresh to the title view's current plain text when it differs.
     */
    public String lastTitle;

    public LinkTapListener linkTapListener;

    /**
     * Lazily created by getBuilder. Most refresh branches set it to null first, so their appends
     * start a new text rather than extending the previous one.
     */
    public LinkedStatusText builder;
    public Connection box;
    /**
     * Copied from the box's DeviceInfo together with touEnabled in attachBox and onChargeChanged.
     * It stays null until that info is available, and showTargetTimeDialog dereferences it without
     * a check.
     */
    public DeviceInfo.ChargePolicy schedule;
    public boolean touEnabled;

    /**
     * One host shared by every link span that appendMessage creates.
     */
    public LinkedStatusText.StatusLinkHost linkListener =
            new StatusViewHost(this);

    /**
     * Registered on the current box by attachBox and removed by detachBox; both callbacks funnel
     * into refresh.
     */
    public Connection.Listener boxListener =
            new ChargerListenerAdapter() {
            @Override
            public void onStatusChanged(Connection connection, ChargerStatus status)
            {
                refresh();
            }

            @Override
            public void onChargeChanged(Connection connection, DeviceInfo charge)
            {
                // Ignores events from a connection other than the current box and events without
                // charge info.
                if(box == connection && charge != null)
                {
                    touEnabled = charge.isLegacyServer();
                    schedule = charge.policy;
                    refresh();
                }
            }
        };

    /**
     * Counts consecutive non-passive refreshes in PLUGGED state that reach the plug check. Because
     * of the post-increment, counts 0, 1 and 2 fail the test, and the fourth such refresh (count
     * 3) is the first to add the fully-charged line. Any other state resets it to 0 in either
     * mode.
     */
    public int pluggedTicks;

    /**
     * Read only by refresh, so a change shows after the next refresh.
     */
    public boolean passiveMode;

    public StatusView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates with attachToRoot set to true, so the layout's views become children of this
        // LinearLayout and the findViewById calls below can resolve them.
        inflater.inflate(R.layout.status_view, this, true);

        this.titleView = findViewById(R.id.status_title);
        this.subTitleView = findViewById(R.id.sub_status_title);
    }

    /**
     * Forwards the value to the private setTargetTime, which sends it as the override energy.
     */
    public static void applyTargetTime(StatusView statusView, int energy)
    {
        statusView.setTargetTime(energy);
    }

    /**
     * Requires the view's box to be set with a current state and schedule to be non-null, since
     * both are dereferenced. The seek bar holds an hour offset from zeroHour, the start of the
     * charger's current hour, in the range 0 to 24. Its initial position comes from the stored
     * target time, plus two hours when onlyTimeForm is true. The OK button hands the seek bar, a
     * new StatusViewPresenter and zeroHour to TimeSeekConfirmListener.
     */
    public static void showTargetTimeDialog(StatusView statusView, boolean onlyTimeForm)
    {
        Context context = statusView.getContext();
        StatusViewPresenter strategy = new StatusViewPresenter(statusView);

        Connection box = statusView.box;
        ChargerStatus status = box.getState();
        DeviceInfo.ChargePolicy charge = statusView.schedule;

        // Seconds per hour, so unitTime and targetTime are treated as counts of seconds.
        long hour = 60 * 60;
        // Integer division drops the partial hour: a unitTime of 7,250 gives 2 × 3,600 = 7,200.
        long zeroHour = (status.unitTime / hour) * hour;
        long targetTime = status.targetTime;

        // Whole hours from zeroHour to the target, truncated. A targetTime of 18,000 with a
        // zeroHour of 7,200 gives 3, or 5 with onlyTimeForm, and the seek bar clamps anything
        // outside 0 to 24.
        int time = (int) ((targetTime - zeroHour) / hour);
        if(onlyTimeForm)
            time = time + 2;

        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.dialog_target_time_override, null);

        AlertDialog.Builder dialogBuilder = new AlertDialogBuilder(context).setView(rootView);

        TextView timeTv = rootView.findViewById(R.id.time);
        SeekBar seekBar = rootView.findViewById(R.id.timeline);

        TimeSeekListener listener = new TimeSeekListener(timeTv, zeroHour, status);
        seekBar.setMax(24);
        seekBar.setProgress(time);
        seekBar.setOnSeekBarChangeListener(listener);
        // Fires the listener once by hand so the time label shows the initial position before the
        // user moves the bar.
        listener.onProgressChanged(seekBar, time, false);

        AlertDialog dialog = dialogBuilder
                .setTitle(charge.chargeControlType.label)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new TimeSeekConfirmListener(seekBar, strategy, zeroHour))
                .show();
        // Taps outside the dialog don't dismiss it.
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Re-registers with the current box whenever the view returns to a window.
        attachBox();
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Unregisters but keeps box, so a later attach restores the same registration.
        detachBox();
    }

    public void setBox(Connection value)
    {
        // Setting the same connection again is a no-op. Otherwise the old box is unregistered
        // before the new one is registered, even while the view is detached, in which case any
        // refresh it triggers returns early.
        if(this.box == value)
            return;

        detachBox();
        this.box = value;
        attachBox();
    }

    public final void attachBox()
    {
        if(this.box == null)
            return;

        this.box.setListener(boxListener);

        // Removing before adding keeps this view in the tracker's listener list only once, even
        // when attachBox runs twice, as with setBox followed by onAttachedToWindow.
        ChargeSessionTracker transport = this.box.getTransport();
        transport.listeners.remove(this);
        transport.listeners.add(this);
        onPhaseChanged(this.box, this.box.getTransport().phase, 0);

        DeviceInfo charge = this.box.getCharge();
        // Without charge info yet, nothing is refreshed here; rendering waits for onChargeChanged
        // or a status change.
        if(charge != null)
        {
            this.touEnabled = charge.isLegacyServer();
            this.schedule = charge.policy;
            refresh();
        }
    }

    public final void detachBox()
    {
        if(this.box == null)
            return;

        this.box.removeListener(boxListener);
        this.box.getTransport().listeners.remove(this);
    }

    public void setLinkTapListener(LinkTapListener value)
    {
        this.linkTapListener = value;
    }

    public void setPassiveMode(boolean value)
    {
        this.passiveMode = value;
    }

    @Override
    public void onStatusChanged(Connection device, ChargeSessionTracker chargeSessionTracker)
    {
        // nop
    }

    @Override
    public void onPhaseChanged(Connection connection, ChargeSessionTracker.SessionPhase phase, int serverUnixTime)
    {
        // nop
    }

    private void setTitle(SpannableStringBuilder title)
    {
        if (this.titleView!=null) {
            this.titleView.setText(title);
        }

    }

    /**
     * Switches on the state's ordinal, so reordering the ChargeState constants changes the colors.
     * Ordinal 0 gets its own color, 1 through 4 get white, and any other ordinal keeps the
     * previous color.
     */
    private void setTitleColor(ChargerStatus status) {
        switch (status.state.ordinal()) {
            case 0:
                titleView.setTextColor(Color.parseColor("#7bc03d"));
                break;
            case 1:
            case 2:
                titleView.setTextColor(Color.parseColor("#ffffff"));
                break;
            case 3:
            case 4:
                // The same color as the case above.
                titleView.setTextColor(Color.WHITE);
                break;
        }
    }

    /**
     * setTextSize(float) uses sp, so STANDBY shows a 45sp title and every other state a 25sp one.
     */
    private void setTitleSizeByState(ChargerStatus status) {
        ChargerStatus.ChargeState chargeState = status.state;
        if (chargeState == ChargerStatus.ChargeState.STANDBY) {
            titleView.setTextSize(45f);
        } else {
            titleView.setTextSize(25f);
        }

    }

    /**
     * Compares plain characters with the current text and skips setText when they are equal, so an
     * existing styled title with the same characters keeps its spans.
     */
    private void setTitle(String title)
    {
        if(!titleView.getText().toString().equals(title))
            titleView.setText(title);
    }

    private void setSubTitle(String subTitle) {
        if (!subTitleView.getText().toString().equals(subTitle))
            subTitleView.setText(subTitle);
    }

    /**
     * Only the subtitle's color is set: a dark color for STANDBY, white for every other state.
     */
    private void setSubTitleSizeColor(ChargerStatus status) {
        if (status.state == ChargerStatus.ChargeState.STANDBY) {
            subTitleView.setTextColor(Color.parseColor("#303137"));
        } else {
            subTitleView.setTextColor(Color.WHITE);
        }
    }

    /**
     * Returns without sending anything when the box has no state; a value equal to
     * defaultTargetTime is sent as 0.
     */
    private void setTargetTime(int value)
    {
        ChargerStatus status = this.box.getState();
        if(status == null)
            return;

        if(value == status.defaultTargetTime)
            value = 0;

        ChargeOverride override = new ChargeOverride();
        override.setEnergy(value);

        this.box.setOverride(override);
    }

    public void refresh()
    {
        // Without a window token the view isn't attached, so events before attachment render
        // nothing; attachBox renders again on attach when charge info exists.
        if(getWindowToken() == null)
            return;

        // Each branch may leave this block early with break update and jump straight to the shared
        // tail, which installs the builder and records lastTitle.
        update:
        {
            if (this.passiveMode)
            {
                ChargerStatus status = this.box.getState();
                // Both views are cleared first, so a branch that writes nothing leaves them blank,
                // and the equality checks in setTitle and setSubTitle compare against empty text.
                subTitleView.setText("");
                titleView.setText("");
                if(status != null)
                {
                    this.builder = null;
                    setTitleColor(status);
                    setTitleSizeByState(status);
                    setSubTitleSizeColor(status);
                    // Offline: the title is the charger's message, or the offline string when it
                    // has none.
                    if(status.state == ChargerStatus.ChargeState.DISCONNECT)
                    {
                        String message = status.message;
                        if(message == null)
                            message = getContext().getString(R.string.jn_device_offline);

                        appendText(message).append("\n");

                        message = status.message;
                        if(message == null)
                            message = getContext().getString(R.string.jn_device_offline);

                        setTitle(message);
                    }
                    else if(!status.isConnected())
                    {
                        // Standby shows a number from StatusPage as a bold title, with its units
                        // in the subtitle; an empty or unreadable value shows as 0. For example, a
                        // value of 12.5 gives a bold title of 12.5 and a subtitle of
                        // formatTitle(12.5). If the cast, the parse or the font load throws, the
                        // outer catch lets control fall through to the unplugged-time check below.
                        if (status.state == ChargerStatus.ChargeState.STANDBY) {
                            String temp = "0";
                            try {
                                try {
                                    String value = ((StatusPage)linkTapListener).formatValue().toString();
                                    if (value != null && !value.isEmpty()) {
                                        temp = value;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                double energy = Double.parseDouble(temp);
                                String units = ((StatusPage)linkTapListener).formatTitle(energy);
                                Typeface typefaceBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Bold.ttf");
                                SpannableStringBuilder ssbTitle = new SpannableStringBuilder(temp);
                                ssbTitle.setSpan(new TypefaceSpanCompat("", typefaceBold), 0, temp.length(), 0);
                                setTitle(ssbTitle);

                                setSubTitle(units);
                                break update;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The elapsed-time title appears only when plugUnplugTime is positive and
                        // below energyAtPlugin; otherwise the title stays blank.
                        if(status.plugUnplugTime > 0 && status.plugUnplugTime < status.energyAtPlugin)
                        {
                            String time = getContext().getString(R.string.status_unplugged) +
                                    AppHelper.formatElapsedTime(status.plugUnplugTime, status.unitTime);
                            setTitle(time);
                        }
                    }
                    else if(status.state == ChargerStatus.ChargeState.CHARGING && status.timeLeft != null) {
                        // time format from the unit settings
                        UnitSystem unitSystem = UnitSystem.load(getContext().getApplicationContext());
                        String pattern = unitSystem.timeFormat;

                        // Spaces are stripped from the unit system's time pattern, so a pattern
                        // such as h:mm a becomes h:mma and the lowercased result reads like
                        // 3:45pm.
                        pattern = pattern.replaceAll(" ", "");

                        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
                        // The finish time is now plus timeLeft seconds, formatted in the device's
                        // default locale and time zone.
                        String timeZoneFormatted = format.format(new Date(System.currentTimeMillis() + status.timeLeft.intValue() * 1000)).toLowerCase();

                        String title = String.format(getContext().getString(R.string.status_view_charging_by), timeZoneFormatted);

                        Typeface typefaceMedium = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Medium.ttf");
                        Typeface typefaceRegular = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Regular.ttf");

                        // set custom typeface
                        SpannableStringBuilder ssbTitle = new SpannableStringBuilder(title);
                        // The boundary sits one character before the time. The medium span covers
                        // the text before that character, and the regular span runs from it up to,
                        // but not including, the title's last character.
                        int timeZoneStartAt = title.indexOf(timeZoneFormatted) - 1;
                        ssbTitle.setSpan(new TypefaceSpanCompat("", typefaceMedium), 0, timeZoneStartAt, 0);
                        ssbTitle.setSpan(new TypefaceSpanCompat("", typefaceRegular), timeZoneStartAt, title.length() - 1, 0);

                        setTitle(ssbTitle);
                    }
                    else
                    {
                        // Connected without a charging estimate: with time-of-use handling on, an
                        // override or a ready-to-charge state sets a fixed title and stops.
                        if(this.touEnabled)
                        {
                            if(status.overridden)
                            {
                                setTitle(getContext().getString(R.string.overriding_time_of_use));
                                break update;
                            }

                            if(status.isReadyToCharge())
                            {
                                setTitle(getContext().getString(R.string.waiting_on_tos));
                                break update;
                            }
                        }
                        else
                        {
                            // Without time-of-use handling, the title is the charger's message
                            // with each time-of-use replaced by a quoted Time of use; when this
                            // yields any text, the branch stops.
                            if(status.message != null)
                                setTitle(status.message.replace("time-of-use", "\"Time of use\""));

                            if(titleView.getText().length() > 0)
                                break update;
                        }

                        // Reached with time-of-use handling on but neither overridden nor ready,
                        // or otherwise with an empty title; the message is applied again with the
                        // same replacement.
                        if(status.message != null)
                            setTitle(status.message.replace("time-of-use", "\"Time of use\""));

                        // Passive mode only resets the plug counter and never advances it.
                        if(status.state != ChargerStatus.ChargeState.PLUGGED)
                            this.pluggedTicks = 0;
                    }
                }

            }
            else
            {
                ChargerStatus status = this.box.getState();
                // No state yet: the builder holds only the unavailable text.
                if(status == null)
                {
                    this.builder = null;
                    appendText(getContext().getString(R.string.status_view_state_unavailable));
                }
                else
                {
                    this.builder = null;
                    if(status.state == ChargerStatus.ChargeState.DISCONNECT)
                    {
                        String message = status.message;
                        if(status.message == null)
                            message = getContext().getString(R.string.jn_device_offline);

                        // Offline: the message or the offline string, a line break, then a help
                        // link tagged OFFLINE.
                        appendText(message).append("\n");
                        appendMessage(MessageKind.OFFLINE, getContext().getString(R.string.help));
                    }
                    else if(!status.isConnected())
                    {
                        // Same elapsed-time rule as in passive mode, but here the elapsed time
                        // becomes a LAST_SESSION link after the plain unplugged label.
                        if(status.plugUnplugTime > 0 && status.plugUnplugTime < status.energyAtPlugin)
                        {
                            String str = getContext().getString(R.string.status_unplugged);
                            appendText(str);

                            str = AppHelper.formatElapsedTime(status.plugUnplugTime, status.unitTime);
                            appendMessage(MessageKind.LAST_SESSION, str);
                        }

                        getBuilder();
                    }
                    else
                    {
                        String str;

                        if(this.touEnabled)
                        {
                            // With a time-of-use override, the text is followed by a cancel link
                            // tagged TOU_OVERRIDE_OFF; a ready state instead gets an override link
                            // tagged TOU_OVERRIDE_ON. Either case ends the branch.
                            if(status.overridden)
                            {
                                str = getContext().getString(R.string.overriding_time_of_use);
                                appendText(str);
                                appendNewline();

                                str = getContext().getString(android.R.string.cancel);
                                appendMessage(MessageKind.TOU_OVERRIDE_OFF, str);

                                break update;
                            }

                            if(status.isReadyToCharge())
                            {
                                str = getContext().getString(R.string.waiting_on_tos);
                                appendText(str);
                                appendNewline();

                                str = getContext().getString(R.string.status_view_override);
                                appendMessage(MessageKind.TOU_OVERRIDE_ON, str);
                                break update;
                            }
                        }
                        else
                        {
                            // The charger's message takes precedence; the overriding-schedule text
                            // is used only when there is no message and the status is overridden.
                            str = status.message;
                            if(str != null)
                                appendText(str);
                            else if(status.overridden)
                            {
                                str = getContext().getString(R.string.status_view_overriding_schedule);
                                appendText(str);
                            }

                            // An override always gets a cancel link tagged
                            // TARGET_TIME_OVERRIDE_OFF, separated from the text by a space.
                            if(status.overridden)
                            {
                                appendText(" ");

                                str = getContext().getString(android.R.string.cancel);
                                appendMessage(MessageKind.TARGET_TIME_OVERRIDE_OFF, str);
                            }

                            // the box's policy comes with its info, which may answer after its state
                            if(status.isChargeAllowed() && this.schedule != null)
                            {
                                // Adds a line with the schedule's control label followed by the
                                // target time as a TARGET_TIME link.
                                appendNewline();

                                str = this.schedule.chargeControlType.label;
                                appendText(str).append(": ");

                                str = TimeFormatter.formatScheduleTime(status.targetTime, status.unitTime);
                                appendMessage(MessageKind.TARGET_TIME, str);
                            }


                            // Any text from this branch ends it. Otherwise the message is null and
                            // the builder is empty, so the steps below add only the plug or
                            // charging lines.
                            if(getBuilder().length() > 0)
                                break update;
                        }

                        // Reached with time-of-use handling on and neither overridden nor ready,
                        // or from the empty non-TOU case, where the message is null.
                        if(status.message != null)
                            getBuilder().append(status.message);

                        if(status.state != ChargerStatus.ChargeState.PLUGGED)
                            this.pluggedTicks = 0;

                        if(status.state == ChargerStatus.ChargeState.PLUGGED)
                        {
                            // The fully-charged line, with a NOT_CHARGING link, appears from the
                            // fourth consecutive PLUGGED refresh onward.
                            if(this.pluggedTicks++ > 2)
                            {
                                appendNewline();

                                str = getContext().getString(R.string.status_view_fully_charged);
                                appendText(str);

                                str = getContext().getString(R.string.status_view_no);
                                appendMessage(MessageKind.NOT_CHARGING, str);
                            }
                        }
                        else if(status.state == ChargerStatus.ChargeState.CHARGING)
                        {
                            // Runs only without time-of-use handling. Since that path gets here
                            // only with an empty builder, appendNewline adds nothing and the text
                            // is just the TARGET_TIME_DELAY link.
                            if(!this.touEnabled)
                            {
                                appendNewline();

                                str = getContext().getString(R.string.status_view_hold_of_charging);
                                appendMessage(MessageKind.TARGET_TIME_DELAY, str);
                            }
                        }

                        getBuilder();
                    }
                }
            }
        }

        if(!this.passiveMode)
        {
            // The link movement method makes the StatusLinkSpans in the builder respond to taps;
            // it is set on every non-passive refresh before the builder is shown.
            this.titleView.setMovementMethod(LinkMovementMethod.getInstance());
            setTitle(getBuilder());
        }

        String title = this.titleView.getText().toString();
        // lastTitle is written only when the plain title text has changed.
        if(this.lastTitle == null || !this.lastTitle.equals(title))
        {
            this.lastTitle = title;
        }
    }

    public final LinkedStatusText getBuilder()
    {
        // Created on first use after refresh clears it, so each refresh's appends build one new
        // text.
        if(this.builder == null)
            this.builder = new LinkedStatusText();

        return this.builder;
    }

    /**
     * The span covers exactly the appended text and is exclusive at both ends, so text appended
     * afterwards is not pulled into the link. Its uid is the constant's name: TARGET_TIME, for
     * example, becomes the string TARGET_TIME.
     */
    public final LinkedStatusText appendMessage(MessageKind kind, String text)
    {
        LinkedStatusText builder = getBuilder();
        String uid = kind.toString();

        LinkedStatusText.StatusLinkHost listener = this.linkListener;

        int begin = builder.length();
        builder.append(text);
        int end = builder.length();

        builder.setSpan(new LinkedStatusText.StatusLinkSpan(uid, listener), begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }

    public final LinkedStatusText appendText(String text)
    {
        // Null or empty text is skipped, but the builder is still returned so callers can chain
        // further appends.
        if(text == null || text.length() == 0)
            return getBuilder();

        return (LinkedStatusText) getBuilder().append(text);
    }

    public final LinkedStatusText appendNewline()
    {
        LinkedStatusText builder = getBuilder();
        // Adds a line break only after existing content, so the text never starts with an empty
        // line.
        if(builder.length() > 0)
            appendText("\n");

        return getBuilder();
    }

    /**
     * The link host of a status view: a tapped link reaches the view it holds.
     */
    public static class StatusViewHost implements LinkedStatusText.StatusLinkHost
    {
        public final StatusView statusView;

        public StatusViewHost(StatusView statusView)
        {
            this.statusView = statusView;
        }
    }
}
