/*
 * Shows the tutorial pages in a pager with a circle indicator and a next button. Button clicks go
 * to the presenter, which calls back showNextPage or openChargers. Page selections restyle the
 * button, with one style for the first page and another for later ones. The binding is created in
 * onCreateView and every later method reads it, so none of them may run before the view exists.
 */
package app.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.ui.base2.BaseScreenFragment;
import app.ui.binding.PagerBinding;
import app.guide.adapter.GuidePagerAdapter;

import com.renlario.juicenetenterprise.R;
import com.renlario.juicenetenterprise.my_chargers.MyChargersActivity;
import com.viewpagerindicator.CirclePageIndicator;

public class TutorialsFragment extends BaseScreenFragment implements TutorialView, ViewPager.OnPageChangeListener {

    // ------ ATTRIBUTES ------

    public TutorialPresenter presenter;
    /**
     * Built with the child fragment manager, so the page fragments are nested inside this
     * fragment.
     */
    public GuidePagerAdapter pagerAdapter;

    // Views of the inflated layout
    public PagerBinding binding;

    // ------ LIFECYCLE METHODS ------

    /**
     * Inflates the layout and sets up the page adapter, view pager, page indicator and next button.
     * Throws if a required view is missing from the layout.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorials, container, false);
        // missingId always holds the ID about to be looked up, so a failure names the first absent
        // view. Example: indicator found but no button gives R.id.next.
        int missingId = R.id.indicator;
        CirclePageIndicator indicator = view.findViewById(R.id.indicator);
        if (indicator != null) {
            missingId = R.id.next;
            Button nextButton = view.findViewById(R.id.next);
            if (nextButton != null) {
                missingId = R.id.pager;
                ViewPager pager = view.findViewById(R.id.pager);
                if (pager != null) {
                    binding = new PagerBinding((ConstraintLayout) view, indicator, nextButton, pager);

                    pagerAdapter = new GuidePagerAdapter(getChildFragmentManager());
                    binding.viewPager.setAdapter(pagerAdapter);
                    binding.pageIndicator.setViewPager(binding.viewPager);

                    // The button is styled for page 0 directly, because no page change has
                    // happened yet to trigger onPageSelected.
                    binding.pageIndicator.setCurrentItem(0);
                    // The listener is registered on the indicator, which setViewPager has just
                    // bound to the pager.
                    binding.pageIndicator.setOnPageChangeListener(this);

                    binding.nextButton.setOnClickListener(new NextButtonListener(this));
                    updateNextButton(0);

                    return binding.rootLayout;
                }
            }
        }
        // getResourceName returns the full "package:type/entry" name, which makes the error
        // message readable.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Pairs with takeView in onResume, so the view stays attached while the fragment is
        // paused.
        presenter.dropView();
    }

    @Override public void onResume() {
        super.onResume();
        // Runs on every resume, so the presenter field must be assigned before the fragment first
        // resumes.
        presenter.takeView(this);
    }

    // ------ INTERFACE METHODS ------

    @Override public void showNextPage() {
        int currentItemIndex = binding.viewPager.getCurrentItem();
        // There is no bounds check here; ViewPager clamps the index to the adapter's last page.
        binding.viewPager.setCurrentItem(currentItemIndex + 1);
    }

    @Override public void openChargers(boolean shouldShowAddVehicle) {
        Intent intent = new Intent(getActivity(), MyChargersActivity.class);
        // Uses the same extra key that ShowAlertFlagProvider reads.
        intent.putExtra("SHOULD_SHOW_ADD_VEHICLE_ALERT", shouldShowAddVehicle);
        startActivity(intent);
        // Finishing the host activity takes the tutorial off the back stack after the switch.
        getActivity().finish();
    }

    // ------ HELPER METHODS ------

    public final void updateNextButton(int position) {
        // Page 0 gets the got-it text on an outlined background; every other page gets the
        // lowercased next text in white on a filled background.
        if (position == 0) {
            binding.nextButton.setText(getString(R.string.got_it));
            binding.nextButton.setTextColor(getResources().getColor(R.color.dark_violet));
            binding.nextButton.setBackground(getResources().getDrawable(R.drawable.dark_violet_stroke_rounded_background));
        } else {
            binding.nextButton.setText(getString(R.string.intro_setup_next_page_btn_text).toLowerCase());
            binding.nextButton.setTextColor(getResources().getColor(R.color.white));
            binding.nextButton.setBackground(getResources().getDrawable(R.drawable.dark_violet_rounded_background));
        }
    }

    @Override public void onPageScrollStateChanged(int state) {}

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    /**
     * Only page selection changes the button; the scroll callbacks above are left empty.
     */
    @Override public void onPageSelected(int position) {
        updateNextButton(position);
    }

    @Override public String getScreenName() {
        return "Tutorials";
    }

}
