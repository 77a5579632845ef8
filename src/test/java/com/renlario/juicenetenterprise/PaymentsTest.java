/*
 * Drives the payment-card screens under Robolectric against a cloud object whose JSON state the
 * tests seed and read back. setUp starts the device and cloud, signs in and seeds two cards owned
 * by USER, one of them marked default. Each test then opens the cards list, acts through its
 * views, and checks both the rendered texts and the cloud's stripeCards array. runFor advances
 * time so that replies and UI updates land before the asserts. The cloud is stopped after each
 * test, so the next test starts from freshly seeded state.
 */
package com.renlario.juicenetenterprise;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renlario.juicenetenterprise.payments.AddCardActivity;
import com.renlario.juicenetenterprise.payments.list.CardsListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.payments.cards.ui.CardsListFragment;
import standin.cloud.CloudStandIn;

import static com.renlario.juicenetenterprise.StandIns.runFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 45-46: the user's payment cards are listed with the default first, another card is made the
 * default and a card deleted on the cloud; a card typed into the add-card form is saved at the cloud.
 */
@RunWith(AppTestRunner.class)
public class PaymentsTest
{
    /**
     * Owner id for the seeded cards. The add-card test expects the cloud to stamp a new card with
     * this same id, so it has to match the id of the account that setUp signs in.
     */
    private static final String USER = "1b2c3d4e-5f60-4718-92a3-b4c5d6e7f809";

    private Application app;
    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception
    {
        app = RuntimeEnvironment.getApplication();
        cloud = StandIns.deviceAtCloud(app);
        StandIns.signIn(app, "driver@example.com", "Secret123");
        // Seeds two cards: 4242, which is the default, and 5556. The first test relies on their
        // positions in the list, and the second relies on the array holding exactly two entries
        // before a card is added.
        cloud.state.add("stripeCards", JsonParser.parseString("["
                + "{\"id\": \"card-1\", \"last4\": \"4242\", \"$owner\": \"" + USER + "\", \"$default\": true},"
                + "{\"id\": \"card-2\", \"last4\": \"5556\", \"$owner\": \"" + USER + "\", \"$default\": false}]"));
    }

    @After
    public void tearDown() throws Exception
    {
        cloud.stop();
    }

    private CardsListFragment openCards() throws InterruptedException
    {
        FragmentActivity screen = Robolectric.buildActivity(CardsListActivity.class).setup().get();
        // Gives the list a second to load the cards from the cloud before its first fragment is
        // taken as the cards fragment.
        runFor(1000);
        return (CardsListFragment) screen.getSupportFragmentManager().getFragments().get(0);
    }

    /** The list's texts, top to bottom: section headers and the cards' numbers. */
    private static List<String> texts(CardsListFragment cards)
    {
        // Header rows are bare TextViews and card rows are layouts holding a card_number view, so
        // each child is read one way or the other.
        List<String> out = new ArrayList<>();
        ViewGroup list = cards.binding.cardsListView;
        for (int i = 0; i < list.getChildCount(); i++)
        {
            TextView text = list.getChildAt(i) instanceof TextView ? (TextView) list.getChildAt(i)
                    : (TextView) list.getChildAt(i).findViewById(R.id.card_number);
            out.add(text.getText().toString());
        }
        return out;
    }

    private JsonObject card(String id)
    {
        // Linear search by id. It returns null once the card is gone, which the delete check
        // relies on.
        for (JsonElement e : cloud.state.getAsJsonArray("stripeCards"))
        {
            if (id.equals(e.getAsJsonObject().get("id").getAsString()))
            {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void cardsListShowsTheDefaultFirstThenSetsAndDeletesCards() throws Exception
    {
        CardsListFragment cards = openCards();
        // Children 0 to 3 are a header, the default card, a header and the other card, so index 3
        // is the non-default card at each step below.
        assertEquals(List.of("Default card", "Card ending in 4242", "Other cards", "Card ending in 5556"), texts(cards));

        // Making 5556 the default swaps the two cards between sections and sets its $default flag
        // at the cloud.
        cards.binding.cardsListView.getChildAt(3).findViewById(R.id.default_button).performClick();
        runFor(1000);
        assertTrue(card("card-2").get("$default").getAsBoolean());
        assertEquals(List.of("Default card", "Card ending in 5556", "Other cards", "Card ending in 4242"), texts(cards));

        // After the swap, index 3 holds 4242. Removing it goes through a confirmation dialog
        // tagged ACTION_DIALOG, whose positive button is tapped once the dialog is shown.
        cards.binding.cardsListView.getChildAt(3).findViewById(R.id.remove_button).performClick();
        runFor(500);
        Fragment dialog = cards.getChildFragmentManager().findFragmentByTag("ACTION_DIALOG");
        dialog.getView().findViewById(R.id.positive_action).performClick();
        runFor(1000);
        // The card is gone from the cloud, and the Other cards section disappears with it, leaving
        // two rows.
        assertEquals(null, card("card-1"));
        assertEquals(List.of("Default card", "Card ending in 5556"), texts(cards));
    }

    @Test
    public void aCardTypedIntoTheAddCardFormIsSavedAtTheCloud() throws Exception
    {
        FragmentActivity list = openCards().requireActivity();
        // the first tap fetches the payment service's key; with it, the next opens the form
        shadowOf(list).clickMenuItem(R.id.add_card_item);
        runFor(1000);
        shadowOf(list).clickMenuItem(R.id.add_card_item);
        // The second tap starts AddCardActivity by intent, and the test then builds that screen by
        // hand from the intent.
        Intent intent = StandIns.nextStarted(app);
        assertEquals(AddCardActivity.class.getName(), intent.getComponent().getClassName());
        FragmentActivity form = Robolectric.buildActivity(AddCardActivity.class, intent).setup().get();

        // a mistyped number makes no card: nothing is sent
        StandIns.sendCard(form, "5555 5555 5555 4445");
        runFor(1000);
        // The seeded count stays at two and the form stays open.
        assertEquals(2, cloud.state.getAsJsonArray("stripeCards").size());
        assertFalse(form.isFinishing());

        // With a valid number, waitFor blocks until the form finishes. The new card is then the
        // third array entry, and the form's result is RESULT_OK.
        StandIns.sendCard(form, "5555 5555 5555 4444");
        StandIns.waitFor(form::isFinishing);
        JsonObject added = cloud.state.getAsJsonArray("stripeCards").get(2).getAsJsonObject();
        assertEquals("4444", added.get("last4").getAsString());
        assertEquals(USER, added.get("$owner").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }
}
