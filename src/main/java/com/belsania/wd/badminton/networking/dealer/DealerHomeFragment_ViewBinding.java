/*
 * Connects DealerHomeFragment's view fields to the views of an inflated layout, and later releases
 * them. The constructor looks up each id in source, checks the view's class and stores the view on
 * the target. unbind clears the same thirteen fields. The constructor needs the already inflated
 * view hierarchy as source, and unbind may be called only once.
 */
package com.belsania.wd.badminton.networking.dealer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jaouan.compoundlayout.RadioLayout;
import com.jaouan.compoundlayout.RadioLayoutGroup;
import com.belsania.wd.R;

public class DealerHomeFragment_ViewBinding implements Unbinder {
    /**
     * Held so that unbind can clear the target's fields; becoming null marks the binding as
     * released.
     */
    private DealerHomeFragment target;

    @UiThread
    public DealerHomeFragment_ViewBinding(DealerHomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing from source
        // or the view has the wrong class. The quoted field description is used only in that
        // exception's message.
        target.slid_tabLayout = Utils.findRequiredViewAsType(source, R.id.slid_tabLayout, "field 'slid_tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.rv_jinri = Utils.findRequiredViewAsType(source, R.id.rv_jinri, "field 'rv_jinri'", RecyclerView.class);
        target.ll_shebei = Utils.findRequiredViewAsType(source, R.id.ll_shebei, "field 'll_shebei'", LinearLayoutCompat.class);
        target.ll_jinri = Utils.findRequiredViewAsType(source, R.id.ll_jinri, "field 'll_jinri'", LinearLayoutCompat.class);
        target.rg_group = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rg_group'", RadioLayoutGroup.class);
        target.rl_left = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rl_left'", RadioLayout.class);
        target.tv_today_earnings = Utils.findRequiredViewAsType(source, R.id.tv_today_earnings, "field 'tv_today_earnings'", AppCompatTextView.class);
        target.iv_income = Utils.findRequiredViewAsType(source, R.id.iv_income, "field 'iv_income'", AppCompatImageView.class);
        target.rl_right = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rl_right'", RadioLayout.class);
        target.tv_my_equipment = Utils.findRequiredViewAsType(source, R.id.tv_my_equipment, "field 'tv_my_equipment'", AppCompatTextView.class);
        target.iv_equipment = Utils.findRequiredViewAsType(source, R.id.iv_equipment, "field 'iv_equipment'", AppCompatImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DealerHomeFragment target = this.target;
        // A second unbind fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets a destroyed view hierarchy be collected while the
        // fragment instance itself lives on.
        target.slid_tabLayout = null;
        target.viewPager = null;
        target.refreshLayout = null;
        target.rv_jinri = null;
        target.ll_shebei = null;
        target.ll_jinri = null;
        target.rg_group = null;
        target.rl_left = null;
        target.tv_today_earnings = null;
        target.iv_income = null;
        target.rl_right = null;
        target.tv_my_equipment = null;
        target.iv_equipment = null;
    }
}
