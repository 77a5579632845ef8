/*
 * Holds the six views of the cards list screen as final fields, so code working with that screen
 * reaches each one without looking it up again; the constructor only stores the references it is
 * given.
 */
package com.app.client.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of fragment_cards_list; the caller finds them and passes them in.
 */
public final class FragmentCardsListBinding {
  @NonNull
  public final SwipeRefreshLayout root;

  @NonNull
  public final LinearLayout cantGetCardsView;

  @NonNull
  public final LinearLayout cardLoadingIndicator;

  @NonNull
  public final LinearLayout cardsListView;

  @NonNull
  public final TextView emptyCardView;

  /**
   * A second SwipeRefreshLayout field beside root; the caller decides whether both refer to the
   * same view.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public FragmentCardsListBinding(@NonNull SwipeRefreshLayout root,
      @NonNull LinearLayout cantGetCardsView, @NonNull LinearLayout cardLoadingIndicator,
      @NonNull LinearLayout cardsListView, @NonNull TextView emptyCardView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.root = root;
    this.cantGetCardsView = cantGetCardsView;
    this.cardLoadingIndicator = cardLoadingIndicator;
    this.cardsListView = cardsListView;
    this.emptyCardView = emptyCardView;
    this.refreshLayout = refreshLayout;
  }
}
