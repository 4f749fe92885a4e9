/*
 * Shows the tennis plans saved as JSON under the MMKV key "myBennisBall" in a RecyclerView, and
 * lets each row start serving, open details or be deleted. setData decodes that JSON into
 * AloneMyBallBean and replaces the adapter list. It runs on every onResume, on pull-to-refresh and
 * after a delete, so the list follows storage. Starting a plan needs a live Bluetooth link and a
 * host of type TennisManActivity, which also shows the start panel. The export button asks for
 * storage permissions and writes the raw stored JSON through ToolUtlis.saveToFile.
 */
package com.belsania.wd.tennis.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belsania.wd.R;
import com.belsania.wd.badminton.stand_alone.adapter.AloneMyBallPathAdapter;
import com.belsania.wd.base.BaseFragment;
import com.belsania.wd.bean.AloneMyBallBean;
import com.belsania.wd.ble.BluetoothManager;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.model.RoadDetailsModel;
import com.belsania.wd.tennis.activity.TennisDetailsActivity;
import com.belsania.wd.tennis.activity.TennisManActivity;
import com.belsania.wd.utils.ButtonDelayUtil;
import com.belsania.wd.utils.JsonUtils;
import com.belsania.wd.utils.ToolUtlis;
import com.tencent.mmkv.MMKV;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.List;

/*网球 -- 我的界面*/
public class TennisMyBallPathFragment extends BaseFragment {
    private String mTitle;
    private AloneMyBallPathAdapter myBallPathAdapter;
    @BindView(R.id.rv_myBall)
    RecyclerView rv_myBall;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Factory used by TennisOperationFragment for its third tab; the title is kept only in the
     * field.
     */
    public static TennisMyBallPathFragment getInstance(String title) {
        TennisMyBallPathFragment sf = new TennisMyBallPathFragment();
        sf.mTitle = title;
        return sf;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tennis_fr_myball;
    }

    @Override
    protected void initData() {
        // Reverse layout draws adapter position 0 at the bottom and later positions above it, so
        // the screen shows stored plans in reverse order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setStackFromEnd(true);
        layoutManager.setReverseLayout(true);
        rv_myBall.setLayoutManager(layoutManager);
        myBallPathAdapter = new AloneMyBallPathAdapter();
        // Only views whose ids are registered here are passed on to onItemChildClick below.
        myBallPathAdapter.addChildClickViewIds(R.id.bt_fenxiang, R.id.bt_xiangqing, R.id.bt_start, R.id.bt_remve);
        rv_myBall.setAdapter(myBallPathAdapter);
        // This view replaces the rows whenever the adapter list is empty, including before the
        // first load.
        myBallPathAdapter.setEmptyView(R.layout.layout_empty);
        // refresh() only installs the swipe listener; the first load happens in onResume.
        refresh();
        myBallPathAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position is an index into myBallPathAdapter.getData(), which mirrors the stored
                // list after each setData.
                switch (view.getId()) {
                    case R.id.bt_start:
                        // Taps that isFastClick3 rejects are dropped before any state changes.
                        if (!ButtonDelayUtil.isFastClick3()) {
                            return;
                        }
                        // While MyApp.isServe is set, no command is sent, and the flag is cleared
                        // 3000 ms later through the activity so a tap after that can start the
                        // plan. This cast requires the host activity to be TennisManActivity.
                        if (MyApp.isServe) {
                            ((TennisManActivity) getActivity()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    MyApp.isServe = false;
                                }
                            }, 3000);
                            return;
                        }
                        // Commands go out only while the Bluetooth link reports connected;
                        // otherwise a toast asks the user to connect.
                        if (BluetoothManager.getInstance().bleIsConnect()) {
                            RoadDetailsModel.DataBean.PlanBean planBean = myBallPathAdapter.getData().get(position).getPlan();
                            List<RoadDetailsModel.DataBean.RoadListBean> list = myBallPathAdapter.getData().get(position).getRoadList();
                            // Not a trial; MyApp.random follows the command sent below,
                            // so the start panel resumes the same way.
                            MyApp.random=planBean.isRandom();
                            MyApp.isTry=false;
                            // Both commands get the repeat count, the frequency and the number of
                            // roads as strings. For example, num 10, frequency 3 and four roads
                            // send "10", "3" and "4" plus the road list.
                            if (planBean.isRandom()) {
                                //随机发球
                                BluetoothManager.getInstance().tennisRandomServeCommand("" + planBean.getNum() + "", "" + planBean.getFrequency(), "" + list.size(), list);
                            } else {
                                BluetoothManager.getInstance().tennisServeCommand("" + planBean.getNum() + "", "" + planBean.getFrequency(), "" + list.size(), list);
                            }
                            ((TennisManActivity) getActivity()).frmShow(planBean.getName(), planBean.getDevicePosition(),planBean.getId(), planBean.getNum(), planBean.getFrequency(), list, null, 2,planBean.isRandom());
                        } else {
                            Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                        }
                        break;
                    case R.id.bt_xiangqing:
                        List<RoadDetailsModel.DataBean> listdetail=myBallPathAdapter.getData();
                        RoadDetailsModel.DataBean.PlanBean planDetail  = listdetail.get(position).getPlan();
                        List<RoadDetailsModel.DataBean.RoadListBean>  roadList = listdetail.get(position).getRoadList();
                        MyApp.isPause=true;
                        Intent intent = new Intent(getActivity(), TennisDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        // The cast needs the list from getRoadList to be Serializable at run time,
                        // or a ClassCastException is thrown.
                        bundle.putSerializable("roadList", (Serializable) roadList);
                        intent.putExtra("title", planDetail.getName());
                        intent.putExtra("cycles", planDetail.getNum());
                        intent.putExtra("frequency", planDetail.getFrequency());
                        intent.putExtra("isRandom", planDetail.isRandom());
                        intent.putExtra("devicePosition", planDetail.getDevicePosition());
                        intent.putExtra("id",planDetail.getId());
                        intent.putExtra("inx", 2);
                        intent.putExtras(bundle);
                        startActivity(intent);

                        break;
                    case R.id.bt_remve:
                        // Deleting waits for confirmation, and dismissOnTouchOutside(false) stops
                        // a tap outside the dialog from closing it.
                        new XPopup.Builder(getContext()).dismissOnTouchOutside(false).maxWidth(800)
                                .asConfirm("", getContext().getString(R.string.operation_sure_delete_road_info), getString(R.string.other_cancel), getString(R.string.other_sure),
                                        new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                //这里需要删除这个roadlist
                                                RoadDetailsModel.DataBean  dataBean=myBallPathAdapter.getData().get(position);

                                                // The stored JSON is read again instead of reusing
                                                // the adapter list, so the write below keeps every
                                                // stored plan except the removed one.
                                                String jsonback = MMKV.defaultMMKV().decodeString("myBennisBall");
                                                AloneMyBallBean aloneMyBallBeanBack = JsonUtils.JsonToObject(jsonback, AloneMyBallBean.class);
                                                List<RoadDetailsModel.DataBean> backs = aloneMyBallBeanBack.getData();
                                                // Plans are matched by name and the loop stops at
                                                // the first hit, so with two plans of the same name
                                                // the earlier stored one is removed.
                                                for (int i = 0; i <backs.size() ; i++) {
                                                    if (backs.get(i).getPlan().getName().equals(dataBean.getPlan().getName())){
                                                        backs.remove(i);
                                                        break;
                                                    }
                                                }

                                                aloneMyBallBeanBack.setData(backs);
                                                String newjson1=new Gson().toJson(aloneMyBallBeanBack);
                                                MMKV.defaultMMKV().encode("myBennisBall", newjson1);
                                                // The row is removed at once, then setData reloads
                                                // the list from the JSON just written so adapter and
                                                // storage stay in step.
                                                myBallPathAdapter.removeAt(position);
                                                Toasty.normal(getActivity(), getString(R.string.remove_ok)).show();
                                                setData();
                                            }
                                        }, null,false)
                                .show();
                        break;
                }
            }
        });

    }
    /**
     * Swipe-down reloads from storage; setData itself stops the spinner.
     */
    private void refresh() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
    }
    /**
     * A missing or empty value leaves the current list untouched; the refresh spinner is stopped
     * in every case.
     */
    private void setData() {
        String json = MMKV.defaultMMKV().decodeString("myBennisBall");
        if (!TextUtils.isEmpty(json)) {
            AloneMyBallBean myBallBean = JsonUtils.JsonToObject(json, AloneMyBallBean.class);
            myBallPathAdapter.setList(myBallBean.getData());
        }
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume makes plans written to the key while this page was away show
        // up. Under the parent pager's behaviour, this runs when the tab becomes current.
        setData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Bound through the view binding class, whose listener debounces repeated clicks.
     */
    @OnClick(R.id.bt_daochu)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            //一键导出数据
            case R.id.bt_daochu:
                //请求权限
                XXPermissions.with(getActivity())
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // Export happens only when every requested permission is granted;
                                // a partial grant or a denial does nothing.
                                if (all) {
                                    String jsonback = MMKV.defaultMMKV().decodeString("myBennisBall");
                                    Log.d("TAG", "看下这个:"+jsonback);
                                    // With nothing stored there is no file to write, so saveToFile
                                    // is skipped.
                                    if (!TextUtils.isEmpty(jsonback)){
                                        ToolUtlis.saveToFile(getContext(),jsonback);
                                    }
                                }

                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                            }
                        });
                break;
        }
    }
}
