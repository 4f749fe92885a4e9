/*
 * Connects AloneLanguageActivity's annotated fields and back-arrow handler to views under a root
 * view, and detaches them again in unbind.
 */
package com.belsania.wd.badminton.stand_alone.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class AloneLanguageActivity_ViewBinding implements Unbinder {
  private AloneLanguageActivity target;

  private View view7f0a01a3;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public AloneLanguageActivity_ViewBinding(AloneLanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AloneLanguageActivity_ViewBinding(final AloneLanguageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source, so a layout lacking these
    // views fails here rather than later.
    target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
    target.rv_language = Utils.findRequiredViewAsType(source, R.id.rv_language, "field 'rv_language'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Kept so that unbind can remove the click listener from this view.
    view7f0a01a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AloneLanguageActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.rv_language = null;

    view7f0a01a3.setOnClickListener(null);
    view7f0a01a3 = null;
  }
}
