/*
 * Dagger factory that creates a new news list fragment on every get, together with static helpers.
 * The helpers add a fragment to a container, convert dp to pixels, start a fade-out animation and
 * look up a currency symbol. The two methods that take defaultsMask forward their calls and
 * replace chosen optional arguments with null.
 */
package app.obriza.news.list;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.model.MessageKind;
import app.common.view.MessageView;
import app.signin.google.SocialSignInPresenter;

import c.a.d.f0.auth.GrantType;
import com.renlario.juicenetenterprise.R;
import com.google.common.base.Preconditions;

import dagger.internal.Factory;

import java.util.Currency;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class NewsFragmentUtils implements Factory<NewsListFragment> {
    @Override // javax.inject.Provider
    public NewsListFragment get() {
        return new NewsListFragment();
    }

    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int containerViewId) {
        // Both checks throw NullPointerException before a transaction is opened, so no empty
        // transaction is left behind.
        Preconditions.checkNotNull(fragmentManager);
        Preconditions.checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Adds the fragment to the container without a tag
        transaction.add(containerViewId, fragment);
        // commitAllowingStateLoss does not throw if the activity state is already saved, but the
        // add can be lost if that state is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * The cast truncates, e.g. 10dp at density 2.75 is 27.5, giving 27.
     */
    public static int dpToPx(float dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static void fadeOut(Context context, View view, Animator.AnimatorListener listener) {
        // The cast requires the fade_out resource to inflate to an ObjectAnimator; any other
        // animator type causes a ClassCastException.
        ObjectAnimator animator = (ObjectAnimator) AnimatorInflater.loadAnimator(context, R.animator.fade_out);
        animator.setTarget(view);
        // The listener is attached before start, so it also receives the start callback.
        animator.addListener(listener);
        animator.start();
    }

    // Returns the symbol of the given ISO currency code, or the code itself if it is unknown
    public static final String getCurrencySymbol(String currencyIsoCode) {
        // A null code gives an empty string rather than an exception.
        if (currencyIsoCode == null) {
            return "";
        }
        // Currency.getInstance throws IllegalArgumentException for an unrecognised code; the catch
        // leaves currencyIsoCode unchanged, so that code is returned as given.
        try {
            Currency currency = Currency.getInstance(currencyIsoCode);
            Locale locale;
            // Only the currency of Locale.CHINA is resolved with the China locale; all other codes
            // use the device default locale.
            if (Intrinsics.areEqual(currencyIsoCode, Currency.getInstance(Locale.CHINA).getCurrencyCode())) {
                locale = Locale.CHINA;
            } else {
                locale = Locale.getDefault();
            }
            String symbol = currency.getSymbol(locale);
            currencyIsoCode = symbol;
        } catch (Exception e) {}
        return currencyIsoCode;
    }

    // Passes null for the optional arguments flagged in defaultsMask
    public static void showMessageWithDefaults(MessageView messageView, MessageKind kind, String title, String message, String details, int defaultsMask, Object unused) {
        // Mask value 2 nulls title and 8 nulls details; for example, a mask of 10 sends both as
        // null, while a mask of 0 passes both through.
        messageView.showMessage(kind, (defaultsMask & 2) != 0 ? null : title, message, (defaultsMask & 8) != 0 ? null : details);
    }

    // Passes null for openId when bit 8 of defaultsMask is set; the last argument is ignored
    public static void authenticate(SocialSignInPresenter presenter, GrantType grantType, String email, String externalToken, String openId, int defaultsMask, Object unused) {
        // The mask value 8 (binary 1000) is the only one checked; for example, a mask of 2 still
        // passes openId through.
        presenter.authenticate(grantType, email, externalToken, (defaultsMask & 8) != 0 ? null : openId);
    }
}
