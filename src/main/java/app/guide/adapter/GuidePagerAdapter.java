package app.guide.adapter;

import e.p.b.h0;
import e.p.b.z;

public class GuidePagerAdapter extends h0 {

    public GuidePagerAdapter(z fm) {
        super(fm);
    }

    // a single guide page
    @Override
    public int c() {
        // Fixed at 1; it does not follow the number of GuideItem constants.
        return 1;
    }

}
