/*
 * Shows the user's in-progress orders in a pull-to-refresh list and keeps them in step with
 * Bluetooth device events delivered as MessageEvent strings. setData reloads the list from the
 * server. orderOver closes an order on the server, then stops and powers off the device over
 * BluetoothManager, reporting each step through APIUtils.equipmentStatusFeedback. The isOk flag is
 * raised by low-power or normal-completion events and cleared by a reconnect event; while it is
 * raised, swipe refreshes end at once and restarts only show a toast. Row buttons either post an
 * add-time event or confirm through a dialog before ending or restarting an order.
 */
package com.belsania.wd.badminton.networking.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.adapter.InProgressAdapter;
import com.belsania.wd.base.BaseFragment;
import com.belsania.wd.ble.BluetoothManager;
import com.belsania.wd.man.MainActivity;
import com.belsania.wd.man.MessageEvent;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.model.InProgressModel;
import com.belsania.wd.model.LoginModel;
import com.belsania.wd.rertofit.APIUtils;
import com.belsania.wd.rertofit.ApiCallback;
import com.belsania.wd.utils.ToolUtlis;
import com.belsania.wd.utils.URegex;

import es.dmoral.toasty.Toasty;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InProgressFragment extends BaseFragment {
  @BindView(R.id.refreshLayout)
  SwipeRefreshLayout refreshLayout;
  @BindView(R.id.rv_basic)
  RecyclerView rvInProgress;
  /**
   * True between a "not_enough_power"/"completed_normally" event and the next
   * "bluetooth_connect_back"; refresh and restart check it before touching the device or server.
   */
  private boolean isOk=false;
  private String mTitle;
  private InProgressAdapter inProgressAdapter;
  /**
   * Set once the first load finishes, whether it succeeds or fails, so onResume stops reloading
   * after that.
   */
  private boolean isFirst=false;

  public static InProgressFragment getInstance(String title) {
    InProgressFragment sf = new InProgressFragment();
    sf.mTitle = title;
    return sf;
  }

  /**
   * Each branch matches the event's data type string exactly; any type not listed is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
  public void onEvent(MessageEvent user) {
    if (user.getDataType().equals("order_success")) {
      //下单或加时成功
      Log.d("TAG", "下单或者加时成功");
      ((MainActivity) getActivity()).postDelayed(new Runnable() {
        @Override
        public void run() {
          setData();
        }
      }, 600);
    } else if (user.getDataType().equals("order_over")) {

    } else if (user.getDataType().equals("bluetooth_connect_back")) {
      //连接成功：刷新页面，重连后给狗发开机消息
      dismissProgressDialog();
      isOk=false;
      // The power-on command is resent only when MyApp.isBlesh is false, and it uses the first row
      // only. The flag is then cleared, whichever way this branch went.
      if (!MyApp.isBlesh) {
        List<InProgressModel.DataBean> data = inProgressAdapter.getData();
        if (data != null && data.size() > 0) {
          InProgressModel.DataBean dataBean = inProgressAdapter.getData().get(0);
          long l = URegex.convertLong(dataBean.getStartTime() + "");
          long l1 = URegex.convertLong(dataBean.getEndTime() + "");
          // The duration sent is the difference between end and start divided by 60, with integer
          // division: a start of 1000 and an end of 4600 give 60.
          long trainingTime = (l1 - l) / 60;
          BluetoothManager.getInstance().powerOnCommand(dataBean.getId() + "", trainingTime + "");
          APIUtils.equipmentStatusFeedback(((MainActivity) getActivity()), 1);
        }
      }
      MyApp.isBlesh = false;

      setData();
    } else if (user.getDataType().equals("not_enough_power") || user.getDataType().equals("completed_normally")) {
      //低电量 或者 正常完成
      if (!MyApp.isZhu) {
        showProgressDialog(getActivity().getString(R.string.lianjieing));
      }
      isOk=true;
      List<InProgressModel.DataBean> data = inProgressAdapter.getData();
      if (data != null && data.size() > 0) {
        // Every row is flagged hidden and the whole list is redrawn, not one item, so the adapter
        // can change how each row is drawn.
        for (InProgressModel.DataBean dataBean : data) {
          dataBean.setHide(true);
        }
        inProgressAdapter.notifyDataSetChanged();
      }
    } else if (user.getDataType().equals("TIME_OVER")) {
      //时间到，结束第一个订单
      List<InProgressModel.DataBean> data = inProgressAdapter.getData();
      if (data != null && data.size() > 0) {
       InProgressModel.DataBean dataBean = data.get(0);
        orderOver(dataBean.getOrderNo());
      }
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fr_inprogress;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void initData() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    rvInProgress.setLayoutManager(linearLayoutManager);
    inProgressAdapter = new InProgressAdapter();
    // Clicks on these three child ids reach the listener set in setChildClick only because they
    // are registered here.
    inProgressAdapter.addChildClickViewIds(R.id.tv_addTime, R.id.tv_endTraining, R.id.tv_restart);
    rvInProgress.setAdapter(
        inProgressAdapter
    );
    inProgressAdapter.setEmptyView(R.layout.layout_empty);
    // refresh only attaches the swipe listener; the first load comes from onResume, while isFirst
    // is still false.
    refresh();
    setChildClick();
  }

  private void setChildClick() {
    inProgressAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          case R.id.tv_addTime:
            // The add-time request leaves this fragment as an event carrying the order id as a
            // string.
            InProgressModel.DataBean dataBean = inProgressAdapter.getData().get(position);
            EventBus.getDefault().post(new MessageEvent("add_time", dataBean.getId() + ""));
            break;
          case R.id.tv_endTraining:
            new XPopup.Builder(getContext())
                .dismissOnTouchOutside(false)
                .maxWidth(800)
                .asConfirm("", getContext().getString(R.string.tzddd), getString(R.string.other_cancel), getString(R.string.other_sure),
                    new OnConfirmListener() {
                      @Override
                      public void onConfirm() {
                        //确定结束  请求接口
                        orderOver(
                            inProgressAdapter.getData().get(position).getOrderNo()
                        );
                      }
                    }, null, false)
                .show();
            break;
          case R.id.tv_restart:
            new XPopup.Builder(getContext())
                .dismissOnTouchOutside(false)
                .maxWidth(800)
                .asConfirm("", getContext().getString(R.string.chongxinkaiji), getString(R.string.other_cancel), getString(R.string.other_sure),
                    new OnConfirmListener() {
                      @Override
                      public void onConfirm() {
                        //重新开机  有连接  就再次发送给狗
                        InProgressModel.DataBean dataBean = inProgressAdapter.getData().get(position);
                        // There are three paths. While isOk is set, only a toast is shown. A
                        // connected device gets power-on at once. With no connection and no
                        // reconnect under way, a connection is requested and the same steps run
                        // only if it succeeds; if a reconnect is already running, only the toast
                        // is shown.
                        if (isOk) {
                          Toasty.normal(getActivity(), getString(R.string.lianjieing)).show();
                        } else {
                          if (BluetoothManager.getInstance().bleIsConnect()) {
                            long l = URegex.convertLong(dataBean.getStartTime() + "");
                            long l1 = URegex.convertLong(dataBean.getEndTime() + "");
                            long trainingTime = (l1 - l) / 60;
                            BluetoothManager.getInstance().powerOnCommand(dataBean.getId() + "", trainingTime + "");
                            APIUtils.equipmentStatusFeedback(((MainActivity) getActivity()), 1);
                            // Both power-on paths send the same command and status 1, clear
                            // MyApp.isServe, then reload the list.
                            MyApp.isServe = false;
                            setData();
                          } else if (!BluetoothManager.getInstance().isRecon()) {
                            //未连接  发送连接请求   后再执行
                            BluetoothManager.getInstance().setConnect(new BluetoothManager.ConnectionSuccessfulListener() {
                              @Override
                              public void isConnection(boolean isCon) {
                                if (isCon) {
                                  long l = URegex.convertLong(dataBean.getStartTime() + "");
                                  long l1 = URegex.convertLong(dataBean.getEndTime() + "");
                                  long trainingTime = (l1 - l) / 60;
                                  BluetoothManager.getInstance().powerOnCommand(dataBean.getId() + "", trainingTime + "");
                                  APIUtils.equipmentStatusFeedback(((MainActivity) getActivity()), 1);
                                  MyApp.isServe = false;
                                  setData();
                                }
                              }
                            });
                          }else {
                            Toasty.normal(getActivity(), getString(R.string.lianjieing)).show();
                          }


                        }
                      }
                    }, null, false)
                .show();
            break;
        }

      }
    });

  }

  /**
   * Requests the order list with a first argument of 0 and two empty filters. The list is replaced
   * only on code 200; any other code or a failure keeps the old rows. onFinish always stops the
   * spinner and marks the first load done.
   */
  private void setData() {
    addSubscription(apiStores().loadOrderListData(0, "", "", ToolUtlis.setLanguage(getActivity())),
        new ApiCallback<InProgressModel>() {
          @Override
          public void onSuccess(InProgressModel model) {
            if (model.getCode() == 200) {
              inProgressAdapter.setList(model.getData());
            }
          }
          @Override
          public void onFailure(String msg) {
          }
          @Override
          public void onFinish() {
            isFirst=true;
            refreshLayout.setRefreshing(false);
          }
        });
  }
  /**
   * The device is touched only when the server answers 200. It gets a stop command, status 11 is
   * reported, and after a delay of 800 the device is powered off, status 3 is reported,
   * "order_over" is posted with the order number, and the list reloads.
   */
  private void orderOver(String orderNo) {
    addSubscription(apiStores().closeOrder(orderNo),
        new ApiCallback<LoginModel>() {
          @Override
          public void onSuccess(LoginModel model) {
            if (model.getCode() == 200) {
              // Set before the commands are sent, so the completion event that may follow does not
              // show the progress dialog.
              MyApp.isZhu = true;
              //关闭订单  停止  发送关电源给狗   再请求接口更改狗的状态
              MainActivity mainActivity = (MainActivity) getActivity();
              BluetoothManager.getInstance().stopCommand();
              APIUtils.equipmentStatusFeedback(((MainActivity) getActivity()), 11);
              //发送 关机
              mainActivity.postDelayed(new Runnable() {
                @Override
                public void run() {
                  BluetoothManager.getInstance().powerOffCommand();
                  APIUtils.equipmentStatusFeedback(((MainActivity) getActivity()), 3);
                  EventBus.getDefault().post(new MessageEvent("order_over", orderNo));
                  setData();
                }
              },800);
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

  private void refresh() {
    refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // While the device is between a completion event and a reconnect, a swipe just cancels the
        // spinner without requesting data.
        if (isOk){
          refreshLayout.setRefreshing(false);
        }else {
          setData();
        }

      }
    });


  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads on each resume until the first request has finished; after that, updates come only
    // from events, swipes and the actions above.
    if (!isFirst){
      setData();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
  }
}
