/*
 * Binds LanguageActivity's views and click handling: the constructor finds each required view
 * under the given root, or under the window's decor view, and stores it in the activity's fields.
 * It also routes back-arrow clicks to onViewClicked. unbind clears those fields and the listener
 * again.
 */
package com.belsania.wd.badminton.networking.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class LanguageActivity_ViewBinding implements Unbinder {
  private LanguageActivity target;

  private View ivBackView;

  public LanguageActivity_ViewBinding(LanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the quoted field if the layout lacks this id, so
    // layout and fields must stay in step.
    target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
    target.rv_language = Utils.findRequiredViewAsType(source, R.id.rv_language, "field 'rv_language'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener ignores a second click that arrives in quick succession before
    // passing the click on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LanguageActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.rv_language = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
