/*
 * Binds the fragment's refreshLayout and rv_myBall fields to the views with those ids under
 * source, failing with an exception if a view is missing or of the wrong type. unbind clears both
 * fields again.
 */
package com.belsania.wd.badminton.stand_alone.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class AloneMyBallPathFragment_ViewBinding implements Unbinder {
    private AloneMyBallPathFragment target;

    public AloneMyBallPathFragment_ViewBinding(AloneMyBallPathFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.rv_myBall = Utils.findRequiredViewAsType(source, R.id.rv_myBall, "field 'rv_myBall'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AloneMyBallPathFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rv_myBall = null;
    }
}
