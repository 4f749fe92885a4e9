/*
 * Binds TennisLanguageActivity's status bar view and RecyclerView fields by id and routes clicks
 * on the back icon to its onViewClicked. The one-argument constructor binds against the window's
 * decor view. unbind clears the fields and the click listener, and it can be called only once.
 */
package com.belsania.wd.tennis.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class TennisLanguageActivity_ViewBinding implements Unbinder {
  private TennisLanguageActivity target;

  private View ivBackView;

  public TennisLanguageActivity_ViewBinding(TennisLanguageActivity target) {
    // Looks the views up from the window's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public TennisLanguageActivity_ViewBinding(final TennisLanguageActivity target, View source) {
    this.target = target;

    View view;
    target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
    target.rv_language = Utils.findRequiredViewAsType(source, R.id.rv_language, "field 'rv_language'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener ignores further clicks until the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TennisLanguageActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.rv_language = null;

    // The listener is removed so the view no longer holds a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
