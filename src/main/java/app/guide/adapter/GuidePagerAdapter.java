/*
 * Supplies the guide pager's page fragments. For a position it looks up the matching GuideItem and
 * packs that item's resources and scale-type name into a new GuideFragment's arguments, under the
 * keys the fragment reads back.
 */
package app.guide.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.guide.fragment.GuideFragment;
import app.guide.model.GuideItem;

public class GuidePagerAdapter extends FragmentStatePagerAdapter {

    public GuidePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    // a single guide page
    @Override
    public int getCount() {
        return 1;
    }

    // The page of the guide item at this position, its resources passed as arguments
    @Override
    public Fragment getItem(int position) {
        // byPosition gives null outside positions 0 and 1, so every position passed here must stay
        // in that range.
        GuideItem item = GuideItem.byPosition(position);
        Bundle args = new Bundle();
        args.putInt("TITLE_RES", item.titleRes);
        args.putInt("TEXT_RES", item.textRes);
        args.putInt("IMG_RES", item.imgRes);
        args.putInt("HEAD_RES", item.headRes);
        // The scale type is sent as a name, and the fragment turns it back with ScaleType.valueOf.
        args.putString("SCALE_TYPE", item.scaleType);
        GuideFragment fragment = new GuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
