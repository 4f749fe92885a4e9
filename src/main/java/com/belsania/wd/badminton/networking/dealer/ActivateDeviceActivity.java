/*
 * Activates a device in two passes, and the text of tv_ok records which pass comes next. On the
 * first press of tv_ok, getXiaoYan sends the coding and activation code. A 200 reply stores
 * xiaoYanBean, locks both inputs, reveals the hidden rows, relabels tv_ok and presets the radio
 * buttons from the returned data. On the next press, while tv_ok reads R.string.jihuo, the
 * remaining form is validated, a confirm dialog opens, and saveDevice receives the form values
 * combined with fields of xiaoYanBean. The store and price lists are loaded once in initData and
 * feed bottom-list pickers, whose chosen positions and chosen group id are kept in fields that
 * submit reads back.
 */
package com.belsania.wd.badminton.networking.dealer;

import android.text.TextUtils;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.belsania.wd.R;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.model.JiaGeModel;
import com.belsania.wd.model.LoginModel;
import com.belsania.wd.model.QiuGuanModel;
import com.belsania.wd.model.XiaoYanModel;
import com.belsania.wd.model.ZUModel;
import com.belsania.wd.rertofit.ApiCallback;
import com.belsania.wd.utils.ToolUtlis;
import com.belsania.wd.view.MultiLineRadioGroup;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class ActivateDeviceActivity extends BaseActivity {
    /**
     * The device coding. It is read in both passes and disabled once the check succeeds, so the
     * value submitted is the one that was checked.
     */
    @BindView(R.id.et_coding)
    EditText et_coding;
    /**
     * The activation code. Like et_coding, it is locked after a successful check.
     */
    @BindView(R.id.et_activatio_code)
    EditText et_activatio_code;
    /**
     * Arrow icon for the expandable section. It shows R.mipmap.xia while collapsed and
     * R.mipmap.shang while expanded, always in step with isXian.
     */
    @BindView(R.id.iv_sx)
    AppCompatImageView iv_sx;
    /**
     * Its label doubles as the pass flag: any text other than R.string.jihuo means the next press
     * runs the check, not the submit.
     */
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.tv_name)
    EditText tv_name;
    @BindView(R.id.tv_choose_arena)
    TextView tv_choose_arena;
    /**
     * Required only when cb_di is checked. Its raw text, possibly empty, is passed to saveDevice
     * either way.
     */
    @BindView(R.id.tv_kaijitime)
    EditText tv_kaijitime;
    @BindView(R.id.tv_choose_price)
    TextView tv_choose_price;

    /**
     * The first checked button of rb_type1..rb_type8 gives the type 1 to 8 sent on submit. If none
     * is checked, the type sent is 0.
     */
    @BindView(R.id.rb_type1)
    RadioButton rb_type1;
    @BindView(R.id.rb_type2)
    RadioButton rb_type2;
    @BindView(R.id.rb_type3)
    RadioButton rb_type3;
    @BindView(R.id.rb_type4)
    RadioButton rb_type4;
    @BindView(R.id.rb_type5)
    RadioButton rb_type5;
    @BindView(R.id.rb_type6)
    RadioButton rb_type6;
    @BindView(R.id.rb_type7)
    RadioButton rb_type7;
    @BindView(R.id.rb_type8)
    RadioButton rb_type8;

    /**
     * These buttons are checked from the area type returned by the check. Submit does not read
     * them; the area type sent comes from xiaoYanBean.
     */
    @BindView(R.id.rb_quyu1)
    RadioButton rb_quyu1;
    @BindView(R.id.rb_quyu2)
    RadioButton rb_quyu2;
    @BindView(R.id.rb_quyu3)
    RadioButton rb_quyu3;
    @BindView(R.id.rb_quyu4)
    RadioButton rb_quyu4;
    @BindView(R.id.rb_quyu5)
    RadioButton rb_quyu5;
    @BindView(R.id.rb_quyu6)
    RadioButton rb_quyu6;
    @BindView(R.id.rb_quyu7)
    RadioButton rb_quyu7;

    /**
     * Set from the returned tx type. Submit sends xiaoYanBean.getTxType(), not these buttons.
     */
    @BindView(R.id.rb_tongxun1)
    RadioButton rb_tongxun1;
    @BindView(R.id.rb_tongxun2)
    RadioButton rb_tongxun2;

    /**
     * When rb_qiyong1 is checked, submit sends 1; otherwise it sends 0.
     */
    @BindView(R.id.rb_qiyong1)
    RadioButton rb_qiyong1;
    @BindView(R.id.rb_qiyong2)
    RadioButton rb_qiyong2;

    /**
     * When rb_kaifang1 is checked, submit sends 1; otherwise it sends 0.
     */
    @BindView(R.id.rb_kaifang1)
    RadioButton rb_kaifang1;
    @BindView(R.id.rb_kaifang2)
    RadioButton rb_kaifang2;
    /**
     * Submit sends "001" when rb_md is checked and "002" otherwise, which includes the case where
     * neither button is checked.
     */
    @BindView(R.id.rb_md)
    RadioButton rb_md;
    @BindView(R.id.rb_zmd)
    RadioButton rb_zmd;

    /**
     * When checked, submit requires a non-empty tv_kaijitime and sends 1.
     */
    @BindView(R.id.cb_di)
    CheckBox cb_di;
    /**
     * When checked, submit requires a picked group (groupid > 0) and sends 1.
     */
    @BindView(R.id.cb_bai)
    CheckBox cb_bai;
    @BindView(R.id.tv_choose_zu)
    TextView tv_choose_zu;

    @BindView(R.id.rg_quyu)
    MultiLineRadioGroup rg_quyu;//区域
    @BindView(R.id.rg_tongxun)
    RadioGroup rg_tongxun;//通讯
    @BindView(R.id.rg_qiyong)
    RadioGroup rg_qiyong;
    @BindView(R.id.rg_type)
    MultiLineRadioGroup rg_type;//类型
    @BindView(R.id.rg_kaifang)
    RadioGroup rg_kaifang;
    @BindView(R.id.rg_ming)
    RadioGroup rg_ming;

    /**
     * Tapping this row toggles ll_xianshi. The row itself starts hidden and appears only after a
     * successful check.
     */
    @BindView(R.id.ll_zhankai)
    LinearLayoutCompat ll_zhankai;
    @BindView(R.id.ll_xianshi)
    LinearLayoutCompat ll_xianshi;

    /**
     * ll_hide1 to ll_hide13 are hidden together by hideLL and shown together by showLL. ll_hide9
     * and ll_hide11 are bound as plain View.
     */
    @BindView(R.id.ll_hide1)
    LinearLayout ll_hide1;
    @BindView(R.id.ll_hide2)
    LinearLayout ll_hide2;
    @BindView(R.id.ll_hide3)
    LinearLayout ll_hide3;
    @BindView(R.id.ll_hide4)
    LinearLayout ll_hide4;
    @BindView(R.id.ll_hide5)
    LinearLayout ll_hide5;
    @BindView(R.id.ll_hide6)
    LinearLayout ll_hide6;
    @BindView(R.id.ll_hide7)
    LinearLayout ll_hide7;
    @BindView(R.id.ll_hide8)
    LinearLayout ll_hide8;
    @BindView(R.id.ll_hide9)
    View ll_hide9;
    @BindView(R.id.ll_hide10)
    LinearLayout ll_hide10;
    @BindView(R.id.ll_hide11)
    View ll_hide11;
    @BindView(R.id.ll_hide12)
    LinearLayoutCompat ll_hide12;
    @BindView(R.id.ll_hide13)
    LinearLayout ll_hide13;
    /**
     * Scrolled to its bottom after ll_xianshi is expanded.
     */
    @BindView(R.id.sll_view)
    ScrollView sll_view;
    /**
     * The status bar placeholder that ImmersionBar sizes in initView.
     */
    @BindView(R.id.status_bar_view)
    View view;

    /**
     * Null until a check returns code 200. Submit reads the area type, the tx type and both qrcode
     * values from it.
     */
    private XiaoYanModel.DataBean xiaoYanBean;
    /**
     * Appended to by getQiuGuanData. The arena picker lists entries in the same order, so a picker
     * position is also an index into this list.
     */
    private List<QiuGuanModel.DataBean> qiuGuanBeanList = new ArrayList<>();
    /**
     * Appended to by getJiaGeData. As with the store list, picker positions index straight into
     * it.
     */
    private List<JiaGeModel.DataBean> jiaGeBeanList = new ArrayList<>();
    /**
     * -1 means no store has been picked yet, and submit stops on -1. Once set, the value is a
     * position in qiuGuanBeanList.
     */
    int qiuguanIndex = -1;
    /**
     * -1 means no price has been picked yet. Once set, the value is a position in jiaGeBeanList.
     */
    int jiageIndex = -1;
    /**
     * True while ll_xianshi is visible and iv_sx shows the up arrow.
     */
    private boolean isXian = false;
    /**
     * 0 means no group has been picked. Otherwise it holds the id of the ZUModel entry chosen in
     * the group picker.
     */
    private int groupid = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activate_device;
    }

    @Override
    protected void initView() {
        // Colours the status bar white and uses the bound status_bar_view as its spacer.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarView(view)
                .init();
    }

    @Override
    protected void initData() {

        // Defaults ensure submit has values even if the user never touches these groups: qiyong
        // sends 1, kaifang sends 1 and type sends 1, unless the check response or the user changes
        // them.
        rb_qiyong1.setChecked(true);
        rb_kaifang1.setChecked(true);
        rb_type1.setChecked(true);

        // Until a check succeeds, only the coding and code inputs stay on screen. The expand row
        // is hidden along with the rest.
        hideLL();

        // Starts collapsed. The icon, isXian and ll_xianshi must agree, or the next tap on
        // ll_zhankai would invert them.
        iv_sx.setImageResource(R.mipmap.xia);
        isXian = false;
        ll_xianshi.setVisibility(View.GONE);
        // Both requests start together. Only getJiaGeData shows the progress dialog, so it can
        // close while the store list is still loading. Opening a picker before its list arrives
        // shows a toast instead.
        getQiuGuanData();
        getJiaGeData();

        // Mirrors the checked button into the selected state, so after each change exactly one of
        // rb_md and rb_zmd is selected.
        rg_ming.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_md:
                        rb_md.setSelected(true);
                        rb_zmd.setSelected(false);
                        break;
                    case R.id.rb_zmd:
                        rb_md.setSelected(false);
                        rb_zmd.setSelected(true);
                        break;
                }
            }
        });

        // Marks rb_quyu1 as selected before any check. Later, getXiaoYan changes the selected
        // state only for rb_quyu1 and rb_quyu2.
        rb_quyu1.setSelected(true);
    }

    /**
     * 球馆数据
     */
    private void getQiuGuanData() {
        // Requests the store list with the current language setting. Only code 200 appends data;
        // any other code or a failure leaves the list empty, and the arena picker then shows its
        // toast. Because it appends rather than replaces, a second call would list each store
        // twice.
        addSubscription(apiStores().getCommissionStore(ToolUtlis.setLanguage(this)), new ApiCallback<QiuGuanModel>() {
            @Override
            public void onSuccess(QiuGuanModel model) {
                if (model.getCode() == 200) {
                    qiuGuanBeanList.addAll(model.getData());
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * 价格数据
     */
    private void getJiaGeData() {
        // Shown before the request and closed in onFinish below, on both the success and the
        // failure path.
        showProgressDialog(getString(R.string.loadings));
        // Requests the price packages with the current language. Only code 200 appends data to
        // jiaGeBeanList.
        addSubscription(apiStores().getConsumePackage(ToolUtlis.setLanguage(this)), new ApiCallback<JiaGeModel>() {
            @Override
            public void onSuccess(JiaGeModel model) {
                if (model.getCode() == 200) {
                    jiaGeBeanList.addAll(model.getData());
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Single click handler for the back button, the three pickers, the expand row and the
     * dual-purpose tv_ok.
     */
    @OnClick({R.id.iv_back, R.id.tv_choose_arena, R.id.tv_choose_price, R.id.tv_ok, R.id.ll_zhankai,R.id.tv_choose_zu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_choose_zu:
                // The group list is fetched again on every tap, not cached. A non-200 reply or a
                // failure opens no picker, and groupid keeps its last value.
                addSubscription(apiStores().getWhitelistGroup(ToolUtlis.setLanguage(this)), new ApiCallback<ZUModel>() {
                    @Override
                    public void onSuccess(ZUModel model) {
                        if (model.getCode() == 200) {
                            List<ZUModel.DataBean> data = model.getData();
                            // The names array is built in the same order as data, so a picker
                            // position maps straight back to an entry and its id.
                            String[] zu = new String[data.size()];
                            for (int i = 0; i < data.size(); i++) {
                                zu[i] = data.get(i).getName();
                            }
                            new XPopup.Builder(ActivateDeviceActivity.this)
                                    .asBottomList(getString(R.string.activate_qxzbmdz), zu,
                                            new OnSelectListener() {
                                                @Override
                                                public void onSelect(int position, String text) {
                                                    // Reads the id from the response list captured by
                                                    // this callback. For example, picking position 2
                                                    // takes data.get(2).getId().
                                                    groupid = data.get(position).getId();
                                                    tv_choose_zu.setText(text);
                                                }
                                            })
                                    .show();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
                break;
            case R.id.ll_zhankai:
                // Collapses when expanded and expands when collapsed, updating the icon, the flag
                // and the visibility together.
                if (isXian == true) {
                    iv_sx.setImageResource(R.mipmap.xia);
                    isXian = false;
                    ll_xianshi.setVisibility(View.GONE);
                } else {
                    iv_sx.setImageResource(R.mipmap.shang);
                    isXian = true;
                    ll_xianshi.setVisibility(View.VISIBLE);
                    // The scroll is posted so it runs after layout has measured the newly visible
                    // ll_xianshi. Otherwise fullScroll(FOCUS_DOWN) would stop at the old bottom.
                    sll_view.post(new Runnable() {
                        @Override
                        public void run() {
                            sll_view.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
                break;
            case R.id.tv_choose_arena:
                // Covers a store list that has not loaded yet or came back empty or failed. No
                // picker opens.
                if (qiuGuanBeanList.size() <= 0) {
                    Toasty.normal(this, getString(R.string.mine_activate_device_store_message)).show();
                    return;
                }
                // Builds the titles in the same order as qiuGuanBeanList, so the selected position
                // can be used as its index.
                String[] arena = new String[qiuGuanBeanList.size()];
                for (int i = 0; i < qiuGuanBeanList.size(); i++) {
                    arena[i] = qiuGuanBeanList.get(i).getTitleTransName();
                }
                new XPopup.Builder(this)
                        .asBottomList(getString(R.string.mine_activate_device_ball_store_placeholder), arena,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        // Only the position is stored. Submit later reads the
                                        // commission name, id and title from qiuGuanBeanList
                                        // through it.
                                        qiuguanIndex = position;
                                        tv_choose_arena.setText(text);
                                    }
                                })
                        .show();
                break;
            case R.id.tv_choose_price:
                // Covers a price list that has not arrived or came back empty.
                if (jiaGeBeanList.size() <= 0) {
                    Toasty.normal(this, getString(R.string.mine_activate_device_price_message)).show();
                    return;
                }
                String[] xiaofei = new String[jiaGeBeanList.size()];
                for (int i = 0; i < jiaGeBeanList.size(); i++) {
                    xiaofei[i] = jiaGeBeanList.get(i).getTransName();
                }
                new XPopup.Builder(this)
                        .asBottomList(getString(R.string.mine_activate_device_price_info_placeholder), xiaofei,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        // Only the position is stored. Submit sends the id of
                                        // jiaGeBeanList at this position.
                                        jiageIndex = position;
                                        tv_choose_price.setText(text);
                                    }
                                })
                        .show();
                break;

            case R.id.tv_ok:
                // All four inputs are read before branching. Both passes need coding and jihuoma,
                // and the submit callback uses these captured strings rather than rereading the
                // fields.
                String coding = et_coding.getText().toString();
                String jihuoma = et_activatio_code.getText().toString();
                String name = tv_name.getText().toString();
                String kaijitime = tv_kaijitime.getText().toString();
                // The pass is chosen by comparing the button label with the localized
                // R.string.jihuo. Only getXiaoYan sets that label, after a check with non-null
                // data.
                if (tv_ok.getText().toString().equals(getString(R.string.jihuo))) {

                    // The first checked button wins. For example, with rb_type3 checked this gives
                    // 3; with no button checked it stays 0.
                    int type = 0;
                    if (rb_type1.isChecked()) {
                        type = 1;
                    } else if (rb_type2.isChecked()) {
                        type = 2;
                    } else if (rb_type3.isChecked()) {
                        type = 3;
                    } else if (rb_type4.isChecked()) {
                        type = 4;
                    } else if (rb_type5.isChecked()) {
                        type = 5;
                    } else if (rb_type6.isChecked()) {
                        type = 6;
                    } else if (rb_type7.isChecked()) {
                        type = 7;
                    } else if (rb_type8.isChecked()) {
                        type = 8;
                    }
                    // Copied into a separate local because the anonymous OnConfirmListener below
                    // can only capture effectively final values.
                    int finalType = type;

                    // The checks run in order, and the first one that fails shows its toast and
                    // returns. For example, with coding and code filled but the name empty, only
                    // the name message appears.
                    if (TextUtils.isEmpty(coding)) {
                        Toasty.normal(this, getString(R.string.mine_activate_device_coding_placeholder)).show();
                        return;
                    }
                    if (TextUtils.isEmpty(jihuoma)) {
                        Toasty.normal(this, getString(R.string.mine_activate_device_activation_code_placeholder)).show();
                        return;
                    }
                    if (TextUtils.isEmpty(name)) {
                        Toasty.normal(this, getString(R.string.mine_activate_device_name_placeholder)).show();
                        return;
                    }
                    if (qiuguanIndex == -1) {
                        Toasty.normal(this, getString(R.string.mine_activate_device_ball_store_placeholder)).show();
                        return;
                    }
                    if (jiageIndex == -1) {
                        Toasty.normal(this, getString(R.string.mine_activate_device_price_info_placeholder)).show();
                        return;
                    }
                    // tv_kaijitime is required only when cb_di is checked. When cb_di is
                    // unchecked, an empty value is still sent.
                    if (cb_di.isChecked() && TextUtils.isEmpty(kaijitime)) {
                        Toasty.normal(this, getString(R.string.shuru_zuidi_time)).show();
                        return;
                    }
                    // A whitelist group must be picked whenever cb_bai is checked. groupid stays 0
                    // until one is picked.
                    if (cb_bai.isChecked() && groupid <= 0) {
                        Toasty.normal(this, getString(R.string.activate_qxzbmdz)).show();
                        return;
                    }
                    // The confirm dialog cannot be dismissed by tapping outside it. The cancel
                    // listener is null, so cancelling just closes it and nothing is sent.
                    new XPopup.Builder(this)
                            .dismissOnTouchOutside(false)
                            .maxWidth(800)
                            .asConfirm("", getString(R.string.queding_jihuo), getString(R.string.other_cancel),
                                    getString(R.string.other_sure),
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // The radio, checkbox and groupid values are read when
                                            // confirm is pressed, so changes made while the dialog
                                            // is open are included. coding, jihuoma, name and
                                            // kaijitime were captured when tv_ok was pressed.
                                            // Store and price come from the lists through the
                                            // saved indexes.
                                            addSubscription(apiStores().saveDevice(finalType, xiaoYanBean.getAreaType(), xiaoYanBean.getTxType(), rb_qiyong1.isChecked() ? 1 : 0, xiaoYanBean.getQrcode(), xiaoYanBean.getQrcodeTwo(), coding, jihuoma, name, qiuGuanBeanList.get(qiuguanIndex).getCommissionName(), qiuGuanBeanList.get(qiuguanIndex).getId(), qiuGuanBeanList.get(qiuguanIndex).getTitle(), jiaGeBeanList.get(jiageIndex).getId(), rb_kaifang1.isChecked() ? 1 : 0,
                                                    cb_bai.isChecked() ? 1 : 0, rb_md.isChecked() ? "001" : "002", cb_di.isChecked() ? 1 : 0, kaijitime,groupid), new ApiCallback<LoginModel>() {
                                                @Override
                                                public void onSuccess(LoginModel model) {
                                                    // Only code 200 confirms and closes the screen. Any
                                                    // other code, or a failure, leaves the filled form
                                                    // in place so the user can submit again.
                                                    if (model.getCode() == 200) {
                                                        Toasty.normal(ActivateDeviceActivity.this, getString(R.string.mine_activate_device_submit_message)).show();
                                                        finish();
                                                    }
                                                }

                                                @Override
                                                public void onFailure(String msg) {

                                                }

                                                @Override
                                                public void onFinish() {

                                                }
                                            });
                                        }
                                    }, null, false)
                            .show();
                } else {
                    // The check pass needs only the coding and the activation code. The remaining
                    // fields are still hidden at this point.
                    if (TextUtils.isEmpty(coding)) {
                        Toasty.normal(this, getString(R.string.mine_activate_device_coding_placeholder)).show();
                        return;
                    }
                    if (TextUtils.isEmpty(jihuoma)) {
                        Toasty.normal(this, getString(R.string.mine_activate_device_activation_code_placeholder)).show();
                        return;
                    }
                    // The activation code is passed first and the coding second, matching the
                    // parameter order of getXiaoYan.
                    getXiaoYan(jihuoma, coding);
                }
                break;
        }
    }

    /**
     * 获取校验结果
     *
     * @param jihuoma
     * @param coding
     */
    private void getXiaoYan(String jihuoma, String coding) {
        // Sends the activation code and coding in that order. Only code 200 changes any state;
        // otherwise the form stays in its first pass.
        addSubscription(apiStores().activateDevice(jihuoma, coding), new ApiCallback<XiaoYanModel>() {
            @Override
            public void onSuccess(XiaoYanModel model) {
                if (model.getCode() == 200) {
                    // The data is stored, the inputs are locked and the rows are shown before the
                    // null check, so all three happen even when the data is null.
                    xiaoYanBean = model.getData();
                    et_coding.setEnabled(false);
                    et_activatio_code.setEnabled(false);
                    showLL();
                    // tv_ok is relabelled only for non-null data, and that relabel is what unlocks
                    // the submit branch. The checks below run only when the data is non-null.
                    if (xiaoYanBean == null) {
                        return;
                    }
                    tv_ok.setText(getString(R.string.jihuo));
                    // The area type is matched against fixed strings, and the first match wins.
                    // Each branch sets every rb_quyu button explicitly. A value matching none of
                    // the branches leaves the buttons as they were.
                    if (xiaoYanBean.getAreaType().equals("多机头")) {
                        rb_quyu1.setChecked(true);
                        rb_quyu2.setChecked(false);
                        rb_quyu3.setChecked(false);
                        rb_quyu4.setChecked(false);
                        rb_quyu5.setChecked(false);
                        rb_quyu6.setChecked(false);
                        rb_quyu7.setChecked(false);
                        rb_quyu1.setSelected(true);
                        rb_quyu2.setSelected(false);
                    } else if (xiaoYanBean.getAreaType().equals("单机头")) {
                        rb_quyu1.setChecked(false);
                        rb_quyu2.setChecked(true);
                        rb_quyu3.setChecked(false);
                        rb_quyu4.setChecked(false);
                        rb_quyu5.setChecked(false);
                        rb_quyu6.setChecked(false);
                        rb_quyu7.setChecked(false);
                        rb_quyu2.setSelected(true);
                        rb_quyu1.setSelected(false);
                    } else if (xiaoYanBean.getAreaType().equals("A350")) {
                        rb_quyu1.setChecked(false);
                        rb_quyu2.setChecked(false);
                        rb_quyu3.setChecked(true);
                        rb_quyu4.setChecked(false);
                        rb_quyu5.setChecked(false);
                        rb_quyu6.setChecked(false);
                        rb_quyu7.setChecked(false);
                        rb_quyu1.setSelected(false);
                        rb_quyu2.setSelected(false);
                    } else if (xiaoYanBean.getAreaType().equals("A260")) {
                        rb_quyu1.setChecked(false);
                        rb_quyu2.setChecked(false);
                        rb_quyu3.setChecked(false);
                        rb_quyu4.setChecked(true);
                        rb_quyu5.setChecked(false);
                        rb_quyu6.setChecked(false);
                        rb_quyu7.setChecked(false);
                        rb_quyu1.setSelected(false);
                        rb_quyu2.setSelected(false);
                    } else if (xiaoYanBean.getAreaType().equals("A220")) {
                        rb_quyu1.setChecked(false);
                        rb_quyu2.setChecked(false);
                        rb_quyu3.setChecked(false);
                        rb_quyu4.setChecked(false);
                        rb_quyu5.setChecked(true);
                        rb_quyu6.setChecked(false);
                        rb_quyu7.setChecked(false);
                        rb_quyu1.setSelected(false);
                        rb_quyu2.setSelected(false);
                    } else if (xiaoYanBean.getAreaType().equals("A280")) {
                        rb_quyu1.setChecked(false);
                        rb_quyu2.setChecked(false);
                        rb_quyu3.setChecked(false);
                        rb_quyu4.setChecked(false);
                        rb_quyu5.setChecked(false);
                        rb_quyu7.setChecked(false);
                        rb_quyu6.setChecked(true);
                        rb_quyu1.setSelected(false);
                        rb_quyu2.setSelected(false);
                    } else if (xiaoYanBean.getAreaType().equals("A210")) {
                        rb_quyu1.setChecked(false);
                        rb_quyu2.setChecked(false);
                        rb_quyu3.setChecked(false);
                        rb_quyu4.setChecked(false);
                        rb_quyu5.setChecked(false);
                        rb_quyu6.setChecked(false);
                        rb_quyu7.setChecked(true);
                        rb_quyu1.setSelected(false);
                        rb_quyu2.setSelected(false);
                    }

                    // "ble" checks rb_tongxun2. Any other value checks rb_tongxun1.
                    if (xiaoYanBean.getTxType().equals("ble")) {
                        rb_tongxun2.setChecked(true);
                    } else {
                        rb_tongxun1.setChecked(true);
                    }

                    // Types 1 to 8 check the button with the same number and uncheck the rest. Any
                    // other value leaves the current choice, which is rb_type1 by default. Submit
                    // reads these buttons, so the returned type is what gets sent unless the user
                    // changes it.
                    if (xiaoYanBean.getType() == 1) {
                        rb_type1.setChecked(true);
                        rb_type2.setChecked(false);
                        rb_type3.setChecked(false);
                        rb_type4.setChecked(false);
                        rb_type5.setChecked(false);
                        rb_type6.setChecked(false);
                        rb_type7.setChecked(false);
                        rb_type8.setChecked(false);
                    } else if (xiaoYanBean.getType() == 2) {
                        rb_type1.setChecked(false);
                        rb_type2.setChecked(true);
                        rb_type3.setChecked(false);
                        rb_type4.setChecked(false);
                        rb_type5.setChecked(false);
                        rb_type6.setChecked(false);
                        rb_type7.setChecked(false);
                        rb_type8.setChecked(false);
                    } else if (xiaoYanBean.getType() == 3) {
                        rb_type1.setChecked(false);
                        rb_type2.setChecked(false);
                        rb_type3.setChecked(true);
                        rb_type4.setChecked(false);
                        rb_type5.setChecked(false);
                        rb_type6.setChecked(false);
                        rb_type7.setChecked(false);
                        rb_type8.setChecked(false);
                    } else if (xiaoYanBean.getType() == 4) {
                        rb_type1.setChecked(false);
                        rb_type2.setChecked(false);
                        rb_type3.setChecked(false);
                        rb_type4.setChecked(true);
                        rb_type5.setChecked(false);
                        rb_type6.setChecked(false);
                        rb_type7.setChecked(false);
                        rb_type8.setChecked(false);
                    } else if (xiaoYanBean.getType() == 5) {
                        rb_type1.setChecked(false);
                        rb_type2.setChecked(false);
                        rb_type3.setChecked(false);
                        rb_type4.setChecked(false);
                        rb_type5.setChecked(true);
                        rb_type6.setChecked(false);
                        rb_type7.setChecked(false);
                        rb_type8.setChecked(false);
                    } else if (xiaoYanBean.getType() == 6) {
                        rb_type1.setChecked(false);
                        rb_type2.setChecked(false);
                        rb_type3.setChecked(false);
                        rb_type4.setChecked(false);
                        rb_type5.setChecked(false);
                        rb_type6.setChecked(true);
                        rb_type7.setChecked(false);
                        rb_type8.setChecked(false);
                    } else if (xiaoYanBean.getType() == 7) {
                        rb_type1.setChecked(false);
                        rb_type2.setChecked(false);
                        rb_type3.setChecked(false);
                        rb_type4.setChecked(false);
                        rb_type5.setChecked(false);
                        rb_type6.setChecked(false);
                        rb_type7.setChecked(true);
                        rb_type8.setChecked(false);
                    } else if (xiaoYanBean.getType() == 8) {
                        rb_type1.setChecked(false);
                        rb_type2.setChecked(false);
                        rb_type3.setChecked(false);
                        rb_type4.setChecked(false);
                        rb_type5.setChecked(false);
                        rb_type6.setChecked(false);
                        rb_type7.setChecked(false);
                        rb_type8.setChecked(true);
                    }
                }
            }

            // On failure the label keeps its check text, so the next press of tv_ok runs the check
            // again.
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Hides all thirteen rows and the expand row. Used in initData so the screen opens in its
     * check-only state.
     */
    private void hideLL() {
        ll_hide1.setVisibility(View.GONE);
        ll_hide2.setVisibility(View.GONE);
        ll_hide3.setVisibility(View.GONE);
        ll_hide4.setVisibility(View.GONE);
        ll_hide5.setVisibility(View.GONE);
        ll_hide6.setVisibility(View.GONE);
        ll_hide7.setVisibility(View.GONE);
        ll_hide8.setVisibility(View.GONE);
        ll_hide9.setVisibility(View.GONE);
        ll_hide10.setVisibility(View.GONE);
        ll_hide11.setVisibility(View.GONE);
        ll_hide12.setVisibility(View.GONE);
        ll_hide13.setVisibility(View.GONE);

        ll_zhankai.setVisibility(View.GONE);
    }

    /**
     * Reveals all thirteen rows and the expand row after a code-200 check. ll_xianshi keeps its
     * own collapsed or expanded state.
     */
    private void showLL() {
        ll_hide1.setVisibility(View.VISIBLE);
        ll_hide2.setVisibility(View.VISIBLE);
        ll_hide3.setVisibility(View.VISIBLE);
        ll_hide4.setVisibility(View.VISIBLE);
        ll_hide5.setVisibility(View.VISIBLE);
        ll_hide6.setVisibility(View.VISIBLE);
        ll_hide7.setVisibility(View.VISIBLE);
        ll_hide8.setVisibility(View.VISIBLE);
        ll_hide9.setVisibility(View.VISIBLE);
        ll_hide10.setVisibility(View.VISIBLE);
        ll_hide11.setVisibility(View.VISIBLE);
        ll_hide12.setVisibility(View.VISIBLE);
        ll_hide13.setVisibility(View.VISIBLE);

        ll_zhankai.setVisibility(View.VISIBLE);
    }

}
