package app.guide.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class GuidePagerAdapter extends FragmentStatePagerAdapter {

    public GuidePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    // a single guide page
    @Override
    public int getCount() {
        // Fixed at 1; it does not follow the number of GuideItem constants.
        return 1;
    }

}
