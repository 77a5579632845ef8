/*
 * Handles the outcome of an asynchronous rewards cancellation for a UnitFragment. An error shows a
 * short toast with the error's message. Success reloads the rewards page when the overview has
 * one, then shows a success toast.
 */
package app.unit.ui;

import android.widget.Toast;

import app.core.Section;
import app.device.add.AsyncResult;

import com.renlario.drasatra.rewards.RewardsPage;


/**
 * Reports the result of cancelling rewards and reloads the rewards page on success.
 */
public final class RewardsCancelCallback
        implements AsyncResult.ResultCallback {
    public final UnitFragment fragment;

    public RewardsCancelCallback(UnitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(AsyncResult result) {
        UnitFragment fragment = this.fragment;

        if (result.getError() != null) {
            Toast.makeText(
                fragment.getActivity(),
                new StringBuilder("Can't cancel rewards: ").append(result.getError().getMessage()).toString(),
                Toast.LENGTH_SHORT
            ).show();
        } else {
            // Any failure while reloading is printed and swallowed, so the success toast still
            // appears.
            try {
                // Without a rewards page in the overview there is nothing to reload, so only the
                // toast follows.
                if (fragment.overviewPage.findPageByFacility(Section.REWARDS) != null) {
                    RewardsPage rewardsPage = (RewardsPage) fragment.overviewPage.findPageByFacility(Section.REWARDS);
                    rewardsPage.loadRewardsPage();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Toast.makeText(
                fragment.getActivity(),
                "The rewards has been successfully canceled",
                Toast.LENGTH_SHORT
            ).show();
        }
    }
}
