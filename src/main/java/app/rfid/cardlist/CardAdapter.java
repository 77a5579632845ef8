/*
 * Adapter that lists Session items as RFID card rows. Each row shows the session's token and
 * label, and a tap on it goes through a CardClickListener holding the row's position. The adapter
 * keeps the given list itself, and rows and clicks read from it.
 */
package app.rfid.cardlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import util.view.ActivityLauncher;
import app.ui.binding.TextPairBinding;
import c.a.d.f0.session.Session;

import com.renlario.juicenetenterprise.R;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter {
    /**
     * Stored as passed. getItemCount and the click listeners read it when called, so it must not
     * be null.
     */
    public List<Session> cards;
    /**
     * Must be an RfidListFragment, because CardClickListener casts it to one.
     */
    public OnCardClickListener listener;

    /**
     * Declares no methods; CardClickListener calls into the fragment through a cast instead.
     */
    public interface OnCardClickListener {
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {
        public TextPairBinding binding;

        public CardViewHolder(TextPairBinding textPairBinding) {
            super(textPairBinding.rootView);
            this.binding = textPairBinding;
        }
    }

    @Override
    public int getItemCount() {
        return this.cards.size();
    }

    public CardAdapter(List<Session> list, OnCardClickListener onCardClickListener) {
        this.cards = list;
        this.listener = onCardClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ActivityLauncher.inflate(viewGroup, R.layout.rfid_card_item, viewGroup, false);
        // missingId follows each lookup so the exception names the first absent view.
        int missingId = R.id.arrow;
        ImageView arrow = view.findViewById(R.id.arrow);
        if (arrow != null) {
            missingId = R.id.text;
            TextView text = view.findViewById(R.id.text);
            if (text != null) {
                missingId = R.id.title;
                TextView title = view.findViewById(R.id.title);
                if (title != null) {
                    TextPairBinding binding = new TextPairBinding((ConstraintLayout) view, arrow, text, title);
                    return new CardViewHolder(binding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CardViewHolder cardViewHolder = (CardViewHolder) holder;
        // The token goes into the second text view and the label into the first.
        cardViewHolder.binding.secondText.setText(this.cards.get(i).token);
        cardViewHolder.binding.firstText.setText(this.cards.get(i).label);
        // Each bind creates a new listener that holds this position, so a row must be rebound
        // whenever the list shifts.
        cardViewHolder.binding.rootView.setOnClickListener(new CardClickListener(this, i));
    }
}
