/*
 * Fills a spinner with one time zone per distinct raw UTC offset, sorted by each zone's offset at
 * the current moment, and labels each entry with a GMT offset. findClosestPosition depends on that
 * ascending order to pick the entry nearest a target offset. getView reuses the drop-down
 * rendering, so the closed spinner shows the same label as the list.
 */
package app.device.add;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

public class TimeZoneAdapter extends ArrayAdapter<TimeZone>
{
    public TimeZoneAdapter(Context ctx)
    {
        super(ctx, android.R.layout.simple_spinner_dropdown_item);

        this.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        Set<Integer> offsets = new HashSet<>();

        String[] tzs = TimeZone.getAvailableIDs();
        for (String s : tzs)
        {
            TimeZone tz = TimeZone.getTimeZone(s);
            int offset = tz.getRawOffset();
            // The first ID listed for each raw offset is kept; later zones with the same raw
            // offset are dropped even if their daylight rules differ.
            if (!offsets.contains(offset))
            {
                offsets.add(offset);
                this.add(tz);
            }
        }

        // Sorting uses the offset at the current time, which includes daylight saving, while
        // deduplication used the raw offset; two kept zones can therefore compare equal.
        sort(new Comparator<TimeZone>()
        {
            public int compare(TimeZone a, TimeZone b)
            {
                int offset1 = getCurrentOffset(a);
                int offset2 = getCurrentOffset(b);
                if (offset1 < offset2)
                {
                    return -1;
                } else if (offset1 > offset2)
                {
                    return 1;
                } else
                {
                    return 0;
                }
            }
        });
    }

    /**
     * Offset from UTC in milliseconds right now, with daylight saving included.
     */
    public static int getCurrentOffset(TimeZone tz)
    {
        return tz.getOffset(System.currentTimeMillis());
    }

    /**
     * Scans forward and stops once the difference starts to grow, relying on the ascending sort.
     * Example: offsets -3600000, 0 and 3600000 with a target of 600000 give differences 4200000,
     * 600000 and then 3000000, which is larger, so position 1 is returned. An exact match returns
     * at once, an empty list gives -1, and reaching the end gives the last position.
     */
    public int findClosestPosition(int targetOffset)
    {
        int smallestDiff = Integer.MAX_VALUE;
        int count = getCount();

        if (count == 0)
        {
            return -1;
        }

        for (int position = 0; position < count; position++)
        {
            TimeZone tz = getItem(position);
            int offset = getCurrentOffset(tz);
            int diff = Math.abs(offset - targetOffset);

            if (diff == 0)
            {
                return position;
            } else if (diff > smallestDiff)
            {
                return position - 1;
            }

            smallestDiff = diff;
        }

        return count - 1;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        View view = super.getDropDownView(position, convertView, parent);

        TimeZone tz = getItem(position);

        TextView tv = (TextView) view;

        // Uses the long display name, in its daylight variant when the zone is in daylight time
        // today.
        String text = tz.getDisplayName(tz.inDaylightTime(new Date()), TimeZone.LONG);

        if (!text.startsWith("GMT"))
        {
            StringBuilder sb = new StringBuilder();

            int offset = getCurrentOffset(tz);
            char sign = offset < 0 ? '-' : '+';

            if (offset < 0)
            {
                offset = -offset;
            }

            // Example: an offset of -12600000 gives sign '-', 3 hours, a remainder of 1800000 and
            // 30 minutes, so the text becomes "GMT-3:30, " followed by the name.
            int hours = offset / (60 * 60 * 1000);
            int rem = offset % (60 * 60 * 1000);
            int min = rem / (60 * 1000);

            text = sb.append(String.format("GMT%c%d:%02d", sign, hours, min))
                    .append(", ")
                    .append(text)
                    .toString();
        }

        tv.setText(text);
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        return getDropDownView(position, convertView, parent);
    }
}
