/*
 * Binds views of the activity's layout to ActivateDeviceActivity fields and wires its click
 * handling. The constructor looks up each required id under a source view, casts it to the
 * expected widget class and writes it into the target's field. It also attaches debouncing click
 * listeners to six views, all of which call the target's single onViewClicked. Views that get a
 * listener are also kept in this object's own fields. unbind must follow construction exactly
 * once: it drops the target reference, nulls every bound field, then detaches the listeners.
 */
package com.belsania.wd.badminton.networking.dealer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;
import com.belsania.wd.view.MultiLineRadioGroup;

public class ActivateDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which also marks the bindings as
   * cleared.
   */
  private ActivateDeviceActivity target;

  /**
   * This and the five fields below hold the views that received click listeners, so unbind can
   * remove them; the one assigned from iv_back is held only here, since the target has no field
   * for it.
   */
  private View view7f0a03fd;

  private View view7f0a03bc;

  private View view7f0a03bd;

  private View view7f0a0208;

  private View view7f0a01a3;

  private View view7f0a03be;

  /**
   * Searches from the window's decor view, so the content view must already be set or every
   * required lookup fails.
   */
  public ActivateDeviceActivity_ViewBinding(ActivateDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is absent under source, or the found view is not of the
   * named class, Butterknife throws and reports the quoted field description, so the layout and
   * these fields must stay in step.
   */
  public ActivateDeviceActivity_ViewBinding(ActivateDeviceActivity target, View source) {
    this.target = target;

    // Reused holder for each view that needs both a field assignment and a click listener.
    View view;
    // Bound as a plain View with no cast, so any widget type at this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
    target.rg_type = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rg_type'", MultiLineRadioGroup.class);
    target.rb_type1 = Utils.findRequiredViewAsType(source, R.id.rb_type1, "field 'rb_type1'", RadioButton.class);
    target.rb_type2 = Utils.findRequiredViewAsType(source, R.id.rb_type2, "field 'rb_type2'", RadioButton.class);
    target.rb_type3 = Utils.findRequiredViewAsType(source, R.id.rb_type3, "field 'rb_type3'", RadioButton.class);
    target.rb_type4 = Utils.findRequiredViewAsType(source, R.id.rb_type4, "field 'rb_type4'", RadioButton.class);
    target.rb_type5 = Utils.findRequiredViewAsType(source, R.id.rb_type5, "field 'rb_type5'", RadioButton.class);
    target.rb_type6 = Utils.findRequiredViewAsType(source, R.id.rb_type6, "field 'rb_type6'", RadioButton.class);
    target.rb_type7 = Utils.findRequiredViewAsType(source, R.id.rb_type7, "field 'rb_type7'", RadioButton.class);
    target.rb_type8 = Utils.findRequiredViewAsType(source, R.id.rb_type8, "field 'rb_type8'", RadioButton.class);
    target.rg_quyu = Utils.findRequiredViewAsType(source, R.id.rg_quyu, "field 'rg_quyu'", MultiLineRadioGroup.class);
    target.rb_quyu1 = Utils.findRequiredViewAsType(source, R.id.rb_quyu1, "field 'rb_quyu1'", RadioButton.class);
    target.rb_quyu2 = Utils.findRequiredViewAsType(source, R.id.rb_quyu2, "field 'rb_quyu2'", RadioButton.class);
    target.rb_quyu3 = Utils.findRequiredViewAsType(source, R.id.rb_quyu3, "field 'rb_quyu3'", RadioButton.class);
    target.rb_quyu4 = Utils.findRequiredViewAsType(source, R.id.rb_quyu4, "field 'rb_quyu4'", RadioButton.class);
    target.rb_quyu5 = Utils.findRequiredViewAsType(source, R.id.rb_quyu5, "field 'rb_quyu5'", RadioButton.class);
    target.rb_quyu6 = Utils.findRequiredViewAsType(source, R.id.rb_quyu6, "field 'rb_quyu6'", RadioButton.class);
    target.rb_quyu7 = Utils.findRequiredViewAsType(source, R.id.rb_quyu7, "field 'rb_quyu7'", RadioButton.class);
    target.rg_tongxun = Utils.findRequiredViewAsType(source, R.id.rg_tongxun, "field 'rg_tongxun'", RadioGroup.class);
    target.rb_tongxun1 = Utils.findRequiredViewAsType(source, R.id.rb_tongxun1, "field 'rb_tongxun1'", RadioButton.class);
    target.rb_tongxun2 = Utils.findRequiredViewAsType(source, R.id.rb_tongxun2, "field 'rb_tongxun2'", RadioButton.class);
    target.rg_kaifang = Utils.findRequiredViewAsType(source, R.id.rg_kaifang, "field 'rg_kaifang'", RadioGroup.class);
    target.rb_kaifang1 = Utils.findRequiredViewAsType(source, R.id.rb_kaifang1, "field 'rb_kaifang1'", RadioButton.class);
    target.rb_kaifang2 = Utils.findRequiredViewAsType(source, R.id.rb_kaifang2, "field 'rb_kaifang2'", RadioButton.class);
    target.rg_qiyong = Utils.findRequiredViewAsType(source, R.id.rg_qiyong, "field 'rg_qiyong'", RadioGroup.class);
    target.rb_qiyong1 = Utils.findRequiredViewAsType(source, R.id.rb_qiyong1, "field 'rb_qiyong1'", RadioButton.class);
    target.rb_qiyong2 = Utils.findRequiredViewAsType(source, R.id.rb_qiyong2, "field 'rb_qiyong2'", RadioButton.class);
    // Found once as a View and then cast for the field, so the same instance gets the listener
    // below.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onViewClicked'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    view7f0a03fd = view;
    // The anonymous listener captures the constructor's target parameter rather than this.target,
    // which is why unbind must clear the listener itself; debouncing drops rapid repeat clicks
    // before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click view passes itself here, so onViewClicked must tell the six apart from the
        // view argument it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_arena, "field 'tv_choose_arena' and method 'onViewClicked'");
    target.tv_choose_arena = Utils.castView(view, R.id.tv_choose_arena, "field 'tv_choose_arena'", TextView.class);
    view7f0a03bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_price, "field 'tv_choose_price' and method 'onViewClicked'");
    target.tv_choose_price = Utils.castView(view, R.id.tv_choose_price, "field 'tv_choose_price'", TextView.class);
    view7f0a03bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_name, and tv_kaijitime further down, are cast to EditText despite their prefix, so the
    // layout must supply EditText widgets at these ids.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", EditText.class);
    target.et_coding = Utils.findRequiredViewAsType(source, R.id.et_coding, "field 'et_coding'", EditText.class);
    target.et_activatio_code = Utils.findRequiredViewAsType(source, R.id.et_activatio_code, "field 'et_activatio_code'", EditText.class);
    target.ll_hide1 = Utils.findRequiredViewAsType(source, R.id.ll_hide1, "field 'll_hide1'", LinearLayout.class);
    target.ll_hide2 = Utils.findRequiredViewAsType(source, R.id.ll_hide2, "field 'll_hide2'", LinearLayout.class);
    target.ll_hide3 = Utils.findRequiredViewAsType(source, R.id.ll_hide3, "field 'll_hide3'", LinearLayout.class);
    target.ll_hide4 = Utils.findRequiredViewAsType(source, R.id.ll_hide4, "field 'll_hide4'", LinearLayout.class);
    target.ll_hide5 = Utils.findRequiredViewAsType(source, R.id.ll_hide5, "field 'll_hide5'", LinearLayout.class);
    target.ll_hide6 = Utils.findRequiredViewAsType(source, R.id.ll_hide6, "field 'll_hide6'", LinearLayout.class);
    target.ll_hide7 = Utils.findRequiredViewAsType(source, R.id.ll_hide7, "field 'll_hide7'", LinearLayout.class);
    target.ll_hide8 = Utils.findRequiredViewAsType(source, R.id.ll_hide8, "field 'll_hide8'", LinearLayout.class);
    // ll_hide9 and ll_hide11 skip the type cast, unlike the other ll_hide entries, so any view
    // class at these ids binds.
    target.ll_hide9 = Utils.findRequiredView(source, R.id.ll_hide9, "field 'll_hide9'");
    target.ll_hide10 = Utils.findRequiredViewAsType(source, R.id.ll_hide10, "field 'll_hide10'", LinearLayout.class);
    target.ll_hide11 = Utils.findRequiredView(source, R.id.ll_hide11, "field 'll_hide11'");
    // ll_hide12 is the only ll_hide entry that expects the AppCompat LinearLayoutCompat class.
    target.ll_hide12 = Utils.findRequiredViewAsType(source, R.id.ll_hide12, "field 'll_hide12'", LinearLayoutCompat.class);
    target.ll_hide13 = Utils.findRequiredViewAsType(source, R.id.ll_hide13, "field 'll_hide13'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_zhankai, "field 'll_zhankai' and method 'onViewClicked'");
    target.ll_zhankai = Utils.castView(view, R.id.ll_zhankai, "field 'll_zhankai'", LinearLayoutCompat.class);
    view7f0a0208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_xianshi = Utils.findRequiredViewAsType(source, R.id.ll_xianshi, "field 'll_xianshi'", LinearLayoutCompat.class);
    target.iv_sx = Utils.findRequiredViewAsType(source, R.id.iv_sx, "field 'iv_sx'", AppCompatImageView.class);
    target.sll_view = Utils.findRequiredViewAsType(source, R.id.sll_view, "field 'sll_view'", ScrollView.class);
    target.cb_bai = Utils.findRequiredViewAsType(source, R.id.cb_bai, "field 'cb_bai'", CheckBox.class);
    target.rg_ming = Utils.findRequiredViewAsType(source, R.id.rg_ming, "field 'rg_ming'", RadioGroup.class);
    target.rb_md = Utils.findRequiredViewAsType(source, R.id.rb_md, "field 'rb_md'", RadioButton.class);
    target.rb_zmd = Utils.findRequiredViewAsType(source, R.id.rb_zmd, "field 'rb_zmd'", RadioButton.class);
    target.cb_di = Utils.findRequiredViewAsType(source, R.id.cb_di, "field 'cb_di'", CheckBox.class);
    target.tv_kaijitime = Utils.findRequiredViewAsType(source, R.id.tv_kaijitime, "field 'tv_kaijitime'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_zu, "field 'tv_choose_zu' and method 'onViewClicked'");
    target.tv_choose_zu = Utils.castView(view, R.id.tv_choose_zu, "field 'tv_choose_zu'", TextView.class);
    view7f0a03be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back gets only a listener and no target field; its view is kept solely in this binding so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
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
    // Copies the reference before clearing this.target, so a second call finds null and throws
    // instead of running the clearing again.
    ActivateDeviceActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields lets the activity drop its view references; this list mirrors every field
    // assigned in the constructor, so a newly bound field needs a matching line here.
    target.view = null;
    target.rg_type = null;
    target.rb_type1 = null;
    target.rb_type2 = null;
    target.rb_type3 = null;
    target.rb_type4 = null;
    target.rb_type5 = null;
    target.rb_type6 = null;
    target.rb_type7 = null;
    target.rb_type8 = null;
    target.rg_quyu = null;
    target.rb_quyu1 = null;
    target.rb_quyu2 = null;
    target.rb_quyu3 = null;
    target.rb_quyu4 = null;
    target.rb_quyu5 = null;
    target.rb_quyu6 = null;
    target.rb_quyu7 = null;
    target.rg_tongxun = null;
    target.rb_tongxun1 = null;
    target.rb_tongxun2 = null;
    target.rg_kaifang = null;
    target.rb_kaifang1 = null;
    target.rb_kaifang2 = null;
    target.rg_qiyong = null;
    target.rb_qiyong1 = null;
    target.rb_qiyong2 = null;
    target.tv_ok = null;
    target.tv_choose_arena = null;
    target.tv_choose_price = null;
    target.tv_name = null;
    target.et_coding = null;
    target.et_activatio_code = null;
    target.ll_hide1 = null;
    target.ll_hide2 = null;
    target.ll_hide3 = null;
    target.ll_hide4 = null;
    target.ll_hide5 = null;
    target.ll_hide6 = null;
    target.ll_hide7 = null;
    target.ll_hide8 = null;
    target.ll_hide9 = null;
    target.ll_hide10 = null;
    target.ll_hide11 = null;
    target.ll_hide12 = null;
    target.ll_hide13 = null;
    target.ll_zhankai = null;
    target.ll_xianshi = null;
    target.iv_sx = null;
    target.sll_view = null;
    target.cb_bai = null;
    target.rg_ming = null;
    target.rb_md = null;
    target.rb_zmd = null;
    target.cb_di = null;
    target.tv_kaijitime = null;
    target.tv_choose_zu = null;

    // Each removed listener held the target, so leaving the listeners in place would keep the
    // activity reachable through its views.
    view7f0a03fd.setOnClickListener(null);
    view7f0a03fd = null;
    view7f0a03bc.setOnClickListener(null);
    view7f0a03bc = null;
    view7f0a03bd.setOnClickListener(null);
    view7f0a03bd = null;
    view7f0a0208.setOnClickListener(null);
    view7f0a0208 = null;
    view7f0a03be.setOnClickListener(null);
    view7f0a03be = null;
    view7f0a01a3.setOnClickListener(null);
    view7f0a01a3 = null;
  }
}
