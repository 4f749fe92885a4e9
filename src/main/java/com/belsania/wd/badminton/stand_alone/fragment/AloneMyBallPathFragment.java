/*
 * Lists the ball-path plans saved as JSON under the MMKV key "myBall" and lets the user view,
 * start or delete each one. setData reloads the list from that key on resume, on pull-to-refresh
 * and after a delete. Each row's child buttons either open AloneDetailsActivity with the plan's
 * settings, send the plan to the connected device over Bluetooth and show the host activity's
 * start panel, or remove the plan after a confirm dialog. Viewing and starting both first check
 * that the plan's area type matches the current device type. A delete rewrites the stored JSON
 * before the row leaves the adapter, so storage and list stay in step.
 */
package com.belsania.wd.badminton.stand_alone.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belsania.wd.R;
import com.belsania.wd.badminton.stand_alone.activity.AloneDetailsActivity;
import com.belsania.wd.badminton.stand_alone.activity.AloneManActivity;
import com.belsania.wd.badminton.stand_alone.adapter.AloneMyBallPathAdapter;
import com.belsania.wd.base.BaseFragment;
import com.belsania.wd.bean.AloneMyBallBean;
import com.belsania.wd.ble.BluetoothManager;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.model.RoadDetailsModel;
import com.belsania.wd.utils.ButtonDelayUtil;
import com.belsania.wd.utils.JsonUtils;
import com.belsania.wd.utils.ToolUtlis;
import com.tencent.mmkv.MMKV;

import es.dmoral.toasty.Toasty;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.List;

public class AloneMyBallPathFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.rv_myBall)
    RecyclerView rv_myBall;

    private String mTitle;

    private AloneMyBallPathAdapter myBallPathAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.alone_fr_myball;
    }

    /**
     * The title is kept in a plain field, not in the arguments Bundle, so it lives only as long as
     * this instance.
     */
    public static AloneMyBallPathFragment getInstance(String title) {
        AloneMyBallPathFragment fragment = new AloneMyBallPathFragment();
        fragment.mTitle = title;
        return fragment;
    }

    @Override
    protected void initData() {
        //初始化RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // Combined with the reversed layout below, the last item of the list is drawn at the top,
        // but the positions given to click handlers are still adapter indices.
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.setReverseLayout(true);
        rv_myBall.setLayoutManager(linearLayoutManager);
        myBallPathAdapter = new AloneMyBallPathAdapter();
        // Only views with these ids are reported to the child-click listener set below.
        myBallPathAdapter.addChildClickViewIds(R.id.bt_fenxiang, R.id.bt_xiangqing, R.id.bt_start, R.id.bt_remve);
        rv_myBall.setAdapter(myBallPathAdapter);
        // Shown whenever the adapter holds no items, for example when nothing has been stored
        // under "myBall" yet.
        myBallPathAdapter.setEmptyView(R.layout.layout_empty);
        // This only installs the pull-to-refresh listener; the first load happens in onResume
        // through setData.
        refresh();
        myBallPathAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.bt_xiangqing: {
                        List<RoadDetailsModel.DataBean> data = myBallPathAdapter.getData();
                        RoadDetailsModel.DataBean.PlanBean plan = data.get(position).getPlan();
                        // A plan whose area type differs from the value derived from
                        // MyApp.DEVICE_TYPE is refused with a toast, and no screen opens.
                        if (!plan.getAreaType().equals(ToolUtlis.EquipmentType(MyApp.DEVICE_TYPE))) {
                            Toasty.normal(getActivity(), getActivity().getString(R.string.device_type_mismatch)).show();
                            return;
                        }
                        List<RoadDetailsModel.DataBean.RoadListBean> roadList = data.get(position).getRoadList();
                        MyApp.isPause = true;
                        Intent intent = new Intent(getActivity(), AloneDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        // The cast needs the list's runtime class to be Serializable; otherwise it
                        // throws ClassCastException before the bundle is filled.
                        bundle.putSerializable("roadList", (Serializable) roadList);
                        intent.putExtra("title", plan.getName());
                        intent.putExtra("cycles", plan.getNum());
                        intent.putExtra("frequency", plan.getFrequency());
                        intent.putExtra("isRandom", plan.isRandom());
                        intent.putExtra("devicePosition", plan.getDevicePosition());
                        intent.putExtra("id", plan.getId());
                        // The same value 2 is passed to frmShow when a plan is started from this
                        // list.
                        intent.putExtra("inx", 2);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    }
                    case R.id.bt_start:
                        // The start branch runs only when isFastClick3 returns true; otherwise the
                        // tap is dropped.
                        if (ButtonDelayUtil.isFastClick3()) {
                            // While a serve is flagged as running, the tap is ignored, and the
                            // flag is cleared 3000 ms later. A tap after that delay can start a
                            // plan. The cast assumes the host is an AloneManActivity.
                            if (MyApp.isServe) {
                                ((AloneManActivity) getActivity()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        MyApp.isServe = false;
                                    }
                                }, 3000);
                                return;
                            }
                            if (BluetoothManager.getInstance().bleIsConnect()) {
                                // The same device-type check as the detail button is repeated
                                // here, so a mismatched plan is never sent to the device.
                                RoadDetailsModel.DataBean dataBean = myBallPathAdapter.getData().get(position);
                                RoadDetailsModel.DataBean.PlanBean planBean = dataBean.getPlan();
                                if (!planBean.getAreaType().equals(ToolUtlis.EquipmentType(MyApp.DEVICE_TYPE))) {
                                    Toasty.normal(getActivity(), getActivity().getString(R.string.device_type_mismatch)).show();
                                    return;
                                }
                                List<RoadDetailsModel.DataBean.RoadListBean> roadList = dataBean.getRoadList();
                                // Not a trial; MyApp.random follows the command sent below,
                                // so the start panel resumes the same way.
                                MyApp.isTry = false;
                                // isTry and random are shared through MyApp and must be set before
                                // frmShow reads the current run.
                                MyApp.random = planBean.isRandom();
                                if (planBean.isRandom()) {
                                    // The count, frequency and number of roads go out as decimal
                                    // strings: num 10, frequency 3 and three roads give "10", "3",
                                    // "3".
                                    BluetoothManager.getInstance().serveRandomServeCommand("" + planBean.getNum(), "" + planBean.getFrequency(), "" + roadList.size(), roadList);
                                } else {
                                    BluetoothManager.getInstance().serveCommand("" + planBean.getNum(), "" + planBean.getFrequency(), "" + roadList.size(), roadList);
                                }
                                ((AloneManActivity) getActivity()).frmShow(planBean.getName(), planBean.getDevicePosition(), planBean.getId(), planBean.getNum(), planBean.getFrequency(), roadList, null, 2, planBean.isRandom());
                            } else {
                                // No command is sent without a BLE connection; the user only sees
                                // a toast.
                                Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                            }
                        }
                        break;
                    case R.id.bt_remve:
                        // The dialog cannot be dismissed by touching outside it, and its width is
                        // capped at 800.
                        new XPopup.Builder(getContext()).dismissOnTouchOutside(false).maxWidth(800)
                                .asConfirm("", getContext().getString(R.string.operation_sure_delete_road_info),
                                        getString(R.string.other_cancel), getString(R.string.other_sure),
                                        new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                // position is read at confirm time, the value
                                                // captured when the button was tapped.
                                                RoadDetailsModel.DataBean dataBean = myBallPathAdapter.getData().get(position);
                                                // Storage is re-read and matched by plan name, so
                                                // only the first stored plan with that name is
                                                // removed. If no name matches, the stored list is
                                                // written back unchanged, while the row still leaves
                                                // the adapter.
                                                AloneMyBallBean myBallBean = JsonUtils.JsonToObject(MMKV.defaultMMKV().decodeString("myBall"), AloneMyBallBean.class);
                                                List<RoadDetailsModel.DataBean> data = myBallBean.getData();
                                                for (int i = 0; i < data.size(); i++) {
                                                    if (data.get(i).getPlan().getName().equals(dataBean.getPlan().getName())) {
                                                        data.remove(i);
                                                        break;
                                                    }
                                                }
                                                myBallBean.setData(data);
                                                String s = new Gson().toJson(myBallBean);
                                                MMKV.defaultMMKV().encode("myBall", s);
                                                myBallPathAdapter.removeAt(position);
                                                Toasty.normal(getActivity(), getString(R.string.remove_ok)).show();
                                                // Reloads from storage, so the list shown afterwards
                                                // is the saved list and not just the adapter after
                                                // removeAt.
                                                setData();
                                            }
                                        }, null, false)
                                .show();
                        break;
                }
            }
        });
    }

    /*下拉刷新*/
    private void refresh() {
        // Each pull re-reads storage through setData, which also stops the spinner.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
    }

    /**
     * With nothing stored under "myBall", the current list is kept. refreshing is cleared in both
     * cases so a pull never leaves the spinner running.
     */
    private void setData() {
        String string = MMKV.defaultMMKV().decodeString("myBall");
        if (!TextUtils.isEmpty(string)) {
            AloneMyBallBean aloneMyBallBean = JsonUtils.JsonToObject(string, AloneMyBallBean.class);
            myBallPathAdapter.setList(aloneMyBallBean.getData());
        }
        refreshLayout.setRefreshing(false);
    }

    /**
     * Appends the current time in milliseconds to type, or returns the time alone when type is
     * null; "img" at 12345 ms gives "img12345".
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Crops a square from the top-left corner using the shorter side, then encodes it as JPEG at
     * quality 100. A 300×200 bitmap gives a 200×200 crop. The copy uses RGB_565, so any alpha is
     * dropped.
     */
    private byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        int i;
        int j;
        if (bmp.getHeight() > bmp.getWidth()) {
            i = bmp.getWidth();
            j = bmp.getWidth();
        } else {
            i = bmp.getHeight();
            j = bmp.getHeight();
        }

        Bitmap localBitmap = Bitmap.createBitmap(i, j, Bitmap.Config.RGB_565);
        Canvas localCanvas = new Canvas(localBitmap);
        while (true) {
            localCanvas.drawBitmap(bmp, new Rect(0, 0, i, j), new Rect(0, 0, i, j), null);
            // The source can be recycled here because its pixels have already been drawn into
            // localBitmap.
            if (needRecycle) bmp.recycle();
            ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
            localBitmap.compress(Bitmap.CompressFormat.JPEG, 100, localByteArrayOutputStream);
            // The copy is no longer needed once its JPEG bytes are in the stream.
            localBitmap.recycle();
            byte[] arrayOfByte = localByteArrayOutputStream.toByteArray();
            try {
                localByteArrayOutputStream.close();
                return arrayOfByte;
            } catch (Exception e) {
                i = bmp.getHeight();
                j = bmp.getHeight();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With the pager's resume-only-current behavior, this runs each time this tab becomes the
        // current page, so plans saved elsewhere show up.
        setData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
