/*
 * Shows one guide page. onCreate copies the resource IDs and the scale type from the arguments
 * into fields. onCreateView then inflates the page layout, checks that its four views exist, wraps
 * them in a GuideFragmentBinding and fills title, text, image and header from those fields. This
 * depends on the framework calling onCreate before onCreateView, and a missing view ends in an
 * exception naming its resource.
 */
package app.guide.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.ui.binding.GuideFragmentBinding;

import com.renlario.juicenetenterprise.R;

public class GuideFragment extends Fragment {
    public static final int DEFAULT_POSITION = 0;
    public GuideFragmentBinding binding;
    public int titleRes;
    public int textRes;
    public int imgRes;
    public int headRes;
    public ImageView.ScaleType scaleType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These keys match those written by GuidePagerAdapter; an absent int key reads as 0.
        titleRes = getArguments().getInt("TITLE_RES");
        textRes = getArguments().getInt("TEXT_RES");
        imgRes = getArguments().getInt("IMG_RES");
        headRes = getArguments().getInt("HEAD_RES");
        // valueOf needs an exact ScaleType constant name such as CENTER_INSIDE. Any other string
        // throws IllegalArgumentException, and a missing one throws NullPointerException.
        scaleType = ImageView.ScaleType.valueOf(getArguments().getString("SCALE_TYPE"));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView =  inflater.inflate(R.layout.fragment_guide, container, false);
        int id;
        // Each failed lookup breaks out with id still holding the missing view's ID. The block
        // itself ends in a return, so the code after it runs only after a break.
        missingId: {
            id = R.id.head;
            final ImageView head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }

            id = R.id.img;
            final ImageView img = rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            id = R.id.text;
            final TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            id = R.id.title;
            final TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            binding = new GuideFragmentBinding((ConstraintLayout) rootView, head, img, text, title);

            final TextView titleTextView = binding.title;
            titleTextView.setText(getString(titleRes));

            final TextView textView = binding.text;
            textView.setText(getString(textRes));

            final ImageView imgView = binding.img;
            imgView.setImageDrawable(getResources().getDrawable(imgRes));
            imgView.setScaleType(scaleType);

            // -1 marks an item without a header image; the head view is then cleared rather than
            // keeping what the layout gave it.
            if (headRes != -1) {
                binding.head.setImageDrawable(getResources().getDrawable(headRes));
            } else {
                binding.head.setImageDrawable(null);
            }

            return binding.rootView;
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
