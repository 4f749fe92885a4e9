/*
 * Shows saved ball-path plans, stored as JSON under the MMKV key "myPickleBall", in a reversed
 * list. The list reloads from that key on every resume and on pull-to-refresh. Row buttons can
 * delete a plan after confirmation by rewriting the stored JSON. They can also start play over
 * Bluetooth and show the run in PickleManActivity, or open PickleDetailsActivity with the plan's
 * values. The export button asks for the all-files storage permission, then writes the raw stored
 * JSON to a file. The stored key is the one piece of state shared by loading, deleting and
 * exporting.
 */
package com.belsania.wd.badminton.pickleball.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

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
import com.belsania.wd.badminton.pickleball.activity.PickleDetailsActivity;
import com.belsania.wd.badminton.pickleball.activity.PickleManActivity;
import com.belsania.wd.badminton.pickleball.adapter.PickleMyBallPathAdapter;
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

import java.io.Serializable;
import java.util.List;

/**
 * 我的存档-回球存档
 */
public class PickleMyBallPathFragment extends BaseFragment {
  @BindView(R.id.rv_myBall)
  RecyclerView rv_myBall;
  @BindView(R.id.refreshLayout)
  SwipeRefreshLayout refreshLayout;//下拉控件
  /**
   * After setData, the adapter's list mirrors the stored list, and the row positions passed to the
   * click listener index into it.
   */
  private PickleMyBallPathAdapter myBallPathAdapter;
  private String mTitle;

  public static PickleMyBallPathFragment getInstance(String title) {
    PickleMyBallPathFragment pickEasyBallFragment = new PickleMyBallPathFragment();
    pickEasyBallFragment.mTitle = title;
    return pickEasyBallFragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.pickle_fr_myball;
  }

  @Override
  protected void initData() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);//创建布局管理
    // Together with setReverseLayout, position 0 is drawn at the bottom; for a list [A, B, C] the
    // rows read C, B, A from top to bottom, so the last stored plan sits on top.
    layoutManager.setStackFromEnd(true);
    layoutManager.setReverseLayout(true);
    rv_myBall.setLayoutManager(layoutManager);
    myBallPathAdapter = new PickleMyBallPathAdapter();
    // Only taps on these child ids reach onItemChildClick; other taps inside a row are not routed
    // here.
    myBallPathAdapter.addChildClickViewIds(
        R.id.bt_fenxiang,
        R.id.bt_xiangqing,
        R.id.bt_start,
        R.id.bt_remve
    );
    rv_myBall.setAdapter(myBallPathAdapter);
    // The empty layout shows whenever the list is empty, including before anything has been
    // stored.
    myBallPathAdapter.setEmptyView(R.layout.layout_empty);
    // This only registers the swipe listener; the first load comes from onResume.
    refresh();//下拉刷新
    myBallPathAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch (view.getId()) {
          case R.id.bt_remve://删除
            new XPopup.Builder(getContext())
                .dismissOnTouchOutside(false)
                .maxWidth(800)
                .asConfirm("", getContext().getString(R.string.operation_sure_delete_road_info), getString(R.string.other_cancel), getString(R.string.other_sure), new OnConfirmListener() {
                  @Override
                  public void onConfirm() {
                    // The position was captured at click time and is read only after the user
                    // confirms the dialog.
                    RoadDetailsModel.DataBean bean = myBallPathAdapter.getData().get(position);
                    // The removal works on a fresh copy read from storage and matches by plan
                    // name, not by position; only the first stored plan with an equal name is
                    // removed, so with two plans named "A" the earlier stored one goes.
                    AloneMyBallBean bean1 = JsonUtils.JsonToObject(MMKV.defaultMMKV().decodeString("myPickleBall"), AloneMyBallBean.class);
                    List<RoadDetailsModel.DataBean> data = bean1.getData();
                    for (int i=0 ; i<data.size();i++){
                      if (data.get(i).getPlan().getName().equals(bean.getPlan().getName())){
                        data.remove(i);
                        break;
                      }
                    }
                    bean1.setData(data);
                    // Gson re-serializes the reduced list and overwrites the same key, which the
                    // export path then reads.
                    String jsonString = (new Gson()).toJson(bean1);
                    MMKV.defaultMMKV().encode("myPickleBall",jsonString);
                    // removeAt updates the row at once; setData then replaces the whole list from
                    // storage so the screen matches what was saved.
                    myBallPathAdapter.removeAt(position);
                    Toasty.normal(getActivity(),getString(R.string.remove_ok)).show();
                    setData();
                  }
                }, null, false)
                .show();
            break;
          case R.id.bt_start://开始打球
            if (ButtonDelayUtil.isFastClick3()) {
              // While MyApp.isServe is set, nothing is sent; the flag is cleared 3000 ms later
              // through the host activity, so the next tap after that can proceed unless the flag
              // is set again. The cast requires the host to be PickleManActivity.
              if (MyApp.isServe) {
                ((PickleManActivity) getActivity()).postDelayed(new Runnable() {
                  @Override
                  public void run() {
                    MyApp.isServe = false;
                  }
                }, 3000);
                return;
              }
              if (BluetoothManager.getInstance().bleIsConnect()) {
                RoadDetailsModel.DataBean dataBean = myBallPathAdapter.getData().get(position);
                RoadDetailsModel.DataBean.PlanBean planBean = dataBean.getPlan();
                List<RoadDetailsModel.DataBean.RoadListBean> mData = dataBean.getRoadList();
                MyApp.random = false;
                MyApp.isTry = false;
                // The plan's random flag picks the command. Both commands get the count, the
                // frequency and the number of roads as decimal strings; for example, num 20,
                // frequency 3 and four roads become "20", "3" and "4".
                if (planBean.isRandom()) {
                  BluetoothManager.getInstance().tennisRandomServeCommand("" + planBean.getNum(), "" + planBean.getFrequency(), mData.size() + "", mData);
                } else {
                  BluetoothManager.getInstance().tennisServeCommand("" + planBean.getNum(), "" + planBean.getFrequency(), mData.size() + "", mData);
                }
                ((PickleManActivity) getActivity()).frmShow(planBean.getName(), planBean.getDevicePosition(), planBean.getId(), planBean.getNum(), planBean.getFrequency(), mData, null, 2, planBean.isRandom());
              } else {
                Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
              }
            }
            break;
          case R.id.bt_xiangqing://详情
            List<RoadDetailsModel.DataBean> data = myBallPathAdapter.getData();
            RoadDetailsModel.DataBean.PlanBean planBean = data.get(position).getPlan();
            List<RoadDetailsModel.DataBean.RoadListBean> roadList = data.get(position).getRoadList();
            MyApp.isPause = true;
            Intent intent = new Intent(getActivity(), PickleDetailsActivity.class);
            Bundle bundle = new Bundle();
            // Gson fills List fields with an ArrayList, which is Serializable, so this cast holds
            // for plans read from storage.
            bundle.putSerializable("roadList", (Serializable) roadList);
            intent.putExtra("title", planBean.getName());
            intent.putExtra("cycles", planBean.getNum());//次数
            intent.putExtra("frequency", planBean.getFrequency());//频率
            intent.putExtra("isRandom", planBean.isRandom());//是否随机
            intent.putExtra("devicePosition", planBean.getDevicePosition());
            intent.putExtra("id", planBean.getId());
            intent.putExtra("inx", 2);
            intent.putExtras(bundle);
            startActivity(intent);
            break;
        }
      }
    });
  }

  /**
   * 下拉刷新数据
   */
  private void refresh() {
    // A swipe reloads from local storage only; it makes no network request.
    refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        setData();
      }
    });
  }

  /**
   * A missing or empty stored string leaves the current list as it is; either way the refresh
   * spinner is stopped so a pull never leaves it spinning.
   */
  private void setData() {
    String json = MMKV.defaultMMKV().decodeString("myPickleBall");
    if (!TextUtils.isEmpty(json)) {
      AloneMyBallBean bean = JsonUtils.JsonToObject(json, AloneMyBallBean.class);
      myBallPathAdapter.setList(bean.getData());
    }
    refreshLayout.setRefreshing(false);
  }

  @Override
  public void onResume() {
    super.onResume();
    // The pager resumes only the current tab, so this reload runs each time the tab is shown and
    // picks up plans stored while it was away.
    setData();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  /**
   * The binding class routes only bt_daochu to this handler.
   */
  @OnClick({R.id.bt_daochu,})
  public void onViewClicked(View view) {
    if (view.getId() == R.id.bt_daochu) {
      XXPermissions.with(getActivity())
          // 申请单个权限
          .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
          .request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
              // The file is written only when every requested permission was granted and the
              // stored string is non-empty; a denial does nothing.
              if (all) {
                String decodeString = MMKV.defaultMMKV().decodeString("myPickleBall");
                Log.d("TAG", "看下这个:"+decodeString);
                if (!TextUtils.isEmpty(decodeString)) {
                  ToolUtlis.saveToFile(getContext(), decodeString);
                }
              }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {

            }
          });
    }
  }
}
