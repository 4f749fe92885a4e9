/*
 * Connects PickleHomeFragment's device list and routes clicks on the confirm and refresh views to
 * onViewClicked through debouncing click listeners. The two views are kept so that unbind can
 * remove their listeners. unbind clears the fragment's list field and both views, and calling it a
 * second time throws IllegalStateException.
 */
package com.belsania.wd.badminton.pickleball.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class PickleHomeFragment_ViewBinding implements Unbinder {
    private PickleHomeFragment target;

    private View view7f0a0085;
    private View view7f0a01b9;

    public PickleHomeFragment_ViewBinding(final PickleHomeFragment target, View source) {
        this.target = target;

        View view;
        target.rv_deves = Utils.findRequiredViewAsType(source, R.id.rv_deves, "field 'rv_deves'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bt_home_confirm, "method 'onViewClicked'");
        view7f0a0085 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shuaxin, "method 'onViewClicked'");
        view7f0a01b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PickleHomeFragment target = this.target;
        // A null target means unbind has already run, so a second call fails instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_deves = null;

        view7f0a0085.setOnClickListener(null);
        view7f0a0085 = null;
        view7f0a01b9.setOnClickListener(null);
        view7f0a01b9 = null;
    }
}
