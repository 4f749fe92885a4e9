/*
 * Shows the user's saved ball-path plans in a pull-to-refresh list and handles four per-row
 * buttons: share as a WeChat mini-program card, open plan details, start serving, and delete.
 * setData loads the list on every onResume and on each swipe. Each button request goes through
 * addSubscription with an ApiCallback. Details and start both fetch the plan's roads with
 * getPlanRoad and stop when the plan's area type differs from the current device type. Sharing
 * loads the cover image on a background thread, then builds and sends the WeChat request on the
 * main thread.
 */
package com.belsania.wd.badminton.networking.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.activity.DetailsActivity;
import com.belsania.wd.badminton.networking.adapter.MyBallPathAdapter;
import com.belsania.wd.base.BaseFragment;
import com.belsania.wd.ble.BluetoothManager;
import com.belsania.wd.man.MainActivity;
import com.belsania.wd.man.MyApp;
import com.belsania.wd.model.InProgressModel;
import com.belsania.wd.model.LoginModel;
import com.belsania.wd.model.MyBallModel;
import com.belsania.wd.model.RoadDetailsModel;
import com.belsania.wd.rertofit.APIUtils;
import com.belsania.wd.rertofit.ApiCallback;
import com.belsania.wd.utils.ButtonDelayUtil;
import com.belsania.wd.utils.ToolUtlis;
import com.belsania.wd.utils.WxShareUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * 我的球路
 */
public class MyBallPathFragment extends BaseFragment {
    private String mTitle;

    /**
     * Filled by MyBallPathFragment_ViewBinding; setData and the delete callback stop its spinner
     * when their request finishes.
     */
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_myBall)
    RecyclerView rv_myBall;
    /**
     * Created in initData; every button handler reads its row from this adapter's data list by the
     * clicked position.
     */
    private MyBallPathAdapter myBallPathAdapter;

    public static MyBallPathFragment getInstance(String title) {
        MyBallPathFragment sf = new MyBallPathFragment();
        sf.mTitle = title;
        return sf;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_myball;
    }

    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rv_myBall.setLayoutManager(linearLayoutManager);
        myBallPathAdapter = new MyBallPathAdapter();
        // Only views whose ids are registered here pass their clicks to the
        // OnItemChildClickListener set below; each id matches one case of its switch.
        myBallPathAdapter.addChildClickViewIds(R.id.bt_fenxiang, R.id.bt_xiangqing, R.id.bt_start,R.id.bt_remve);
        rv_myBall.setAdapter(myBallPathAdapter);
        myBallPathAdapter.setEmptyView(R.layout.layout_empty);
        // refresh only installs the swipe listener; the first load comes from onResume calling
        // setData.
        refresh();
        myBallPathAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.bt_fenxiang://分享
                        // Captured as final before the task starts, so the background step and the
                        // main-thread step both use this same row object.
                        final MyBallModel.DataBean dataBean = myBallPathAdapter.getData().get(position);
                        new AsyncTask<Void, Void, Bitmap>() {
                            @Override
                            protected Bitmap doInBackground(Void... voids) {
                                Bitmap bmp = null;
                                try {
                                    // submit(400, 400).get() blocks until Glide finishes, which is
                                    // why it runs in doInBackground; any exception is printed and
                                    // leaves bmp null, so the bundled thumbnail is used instead.
                                    bmp = Glide.with(getActivity()).asBitmap().load(dataBean.getCoverUrl()).submit(400, 400).get();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return bmp;
                            }

                            @Override
                            protected void onPostExecute(Bitmap bmp) {
                                // The task can finish after the fragment is detached; with no
                                // activity there is no context for resources or the WeChat API, so
                                // the share is dropped.
                                if (getActivity() == null) {
                                    return;
                                }
                                WXMiniProgramObject object = new WXMiniProgramObject();
                                object.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                                object.userName = "MINI_PROGRAM_ID";     // 小程序原始id
                                object.webpageUrl = "http://www.qq.com";
                                // The plan id becomes the planId query value of the mini-program
                                // page, e.g. id 57 gives /pages/index/index?planId=57.
                                object.path = "/pages/index/index?planId=" + dataBean.getId(); // 小程序页面路径
                                WXMediaMessage msg = new WXMediaMessage(object);
                                // Concatenating with an empty string turns the value into a
                                // String, so a null name becomes the text "null".
                                msg.title = "" + dataBean.getCategoryName();// 小程序消息title
                                msg.description = "" + dataBean.getTranslatedName();// 小程序消息desc
                                // With no loaded cover, the bundled fenxiang image is scaled to
                                // 400x400 and its unscaled source recycled at once; bmpToByteArray
                                // then recycles the scaled copy.
                                if (bmp == null) {
                                    // 用小程序默认图片
                                    Bitmap bmp2 = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.fenxiang);
                                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp2, 400, 400, true);
                                    bmp2.recycle();
                                    msg.thumbData = bmpToByteArray(thumbBmp, true);
                                }else{
                                    // 用传进来的图片
                                    msg.thumbData = bmpToByteArray(WxShareUtils.get32KBitmap(bmp), true);
                                }
                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                // buildTransaction tags the request with the type followed by the
                                // current time in milliseconds.
                                req.transaction = buildTransaction("miniProgram");
                                // WXSceneSession sends the card into a chat session.
                                req.scene = SendMessageToWX.Req.WXSceneSession;  // 会话
                                req.message = msg;
                                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "WX_APP_ID");
                                api.sendReq(req);
                            }
                        }.execute();
                        break;
                    case R.id.bt_xiangqing:   //详情
                        // The dialog opened here is closed by onFinish, whether the request
                        // succeeds or fails.
                        showProgressDialog(getContext().getString(R.string.loadings));
                        addSubscription(apiStores().getPlanRoad(myBallPathAdapter.getData().get(position).getId()+"", ToolUtlis.setLanguage(getContext())), new ApiCallback<RoadDetailsModel>() {
                            @Override
                            public void onSuccess(RoadDetailsModel model) {
                                if (model.getCode() == 200) {
                                    RoadDetailsModel.DataBean.PlanBean planBean = model.getData().getPlan();
                                    // A plan for one area type is not opened with a device of
                                    // another type; the check compares the plan's areaType with
                                    // the value ToolUtlis.EquipmentType derives from
                                    // MyApp.DEVICE_TYPE.
                                    if (!planBean.getAreaType().equals(ToolUtlis.EquipmentType(MyApp.DEVICE_TYPE))) {
                                        Toasty.normal(getActivity(),getActivity().getString(R.string.device_type_mismatch)).show();
                                        return;
                                    }
                                    MyApp.isPause = true;
                                    List<RoadDetailsModel.DataBean.RoadListBean> planRoads = model.getData().getRoadList();
                                    MyBallModel.DataBean dataBean = myBallPathAdapter.getData().get(position);
                                    Intent intent = new Intent(getActivity(), DetailsActivity.class);
                                    Bundle bundle = new Bundle();
                                    // The cast requires the list returned by getRoadList to
                                    // implement Serializable, since it travels as a bundle extra.
                                    bundle.putSerializable("roadList", (Serializable) planRoads);
                                    intent.putExtra("title", dataBean.getTranslatedName());
                                    intent.putExtra("cycles", planBean.getNum());
                                    intent.putExtra("frequency", planBean.getFrequency());
                                    // Any non-zero planType is passed as random; inx 2 is the same
                                    // value this list passes to frmShow when starting a plan.
                                    intent.putExtra("isRandom", planBean.getPlanType() == 0 ? false : true);
                                    intent.putExtra("devicePosition", dataBean.getTransDevicePosition());
                                    intent.putExtra("id", planBean.getId());
                                    intent.putExtra("inx", 2);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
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
                        break;
                    case R.id.bt_start:   //开始
                        //正在发球的时候无法调用此接口
                        if (!ButtonDelayUtil.isFastClick3()) {
                            return;
                        }
                        // While MyApp.isServe is set, the tap only schedules a reset of the flag
                        // 3000 ms later through MainActivity, so a tap after that delay can start
                        // the plan; this cast and the one below require the fragment to be hosted
                        // by MainActivity.
                        if (MyApp.isServe) {
                            ((MainActivity)getActivity()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    MyApp.isServe = false;
                                }
                            },3000);
                            return;
                        }
                        // Serving needs a live Bluetooth link; without one, a toast asks the user
                        // to connect.
                        if (!BluetoothManager.getInstance().bleIsConnect()) {
                            Toasty.normal(getActivity(), getActivity().getString(R.string.please_connect_device)).show();
                            return;
                        }
                        // The plan is fetched and sent only when isThereOrder reports true through
                        // its callback; when it reports false, nothing further happens.
                        APIUtils.isThereOrder((MainActivity) getActivity(), new APIUtils.OnIsOrdertListener() {
                            @Override
                            public void isOrdert(boolean isOrder, List<InProgressModel.DataBean> model) {
                                if (isOrder) {
                                     addSubscription(apiStores().getPlanRoad(myBallPathAdapter.getData().get(position).getId() + "", ToolUtlis.setLanguage(getContext())), new ApiCallback<RoadDetailsModel>() {
                                        @Override
                                        public void onSuccess(RoadDetailsModel model) {
                                            if (model.getCode() == 200) {
                                                RoadDetailsModel.DataBean.PlanBean planBean = model.getData().getPlan();
                                                if (!planBean.getAreaType().equals(ToolUtlis.EquipmentType(MyApp.DEVICE_TYPE))) {
                                                    Toasty.normal(getActivity(),getActivity().getString(R.string.device_type_mismatch)).show();
                                                    return;
                                                }
                                                List<RoadDetailsModel.DataBean.RoadListBean> planRoads = model.getData().getRoadList();
                                                // planType 1 shuffles planRoads in place before
                                                // serveCommand, so the device and frmShow receive
                                                // the same shuffled order.
                                                if (planBean.getPlanType() == 1) {
                                                    Collections.shuffle(planRoads);
                                                }
                                                MyApp.isTry = false;
                                                // Cycle count, frequency and road count are sent as
                                                // strings with the road list, e.g. num 3, frequency
                                                // 2 and five roads send "3", "2", "5".
                                                BluetoothManager.getInstance().serveCommand(planBean.getNum() + "", planBean.getFrequency() + "", planRoads.size() + "", planRoads);
                                                MainActivity activity = (MainActivity) getActivity();
                                                MyBallModel.DataBean dataBean = myBallPathAdapter.getData().get(position);
                                                // frmShow gets the row's name and device position,
                                                // the plan's id, cycles and frequency, the possibly
                                                // shuffled roads, null, 2, and a random flag that is
                                                // true for any non-zero planType.
                                                activity.frmShow(
                                                        dataBean.getTranslatedName(),
                                                        dataBean.getTransDevicePosition(),
                                                        planBean.getId(),
                                                        planBean.getNum(),
                                                        planBean.getFrequency(),
                                                        planRoads, null, 2,
                                                        planBean.getPlanType() != 0
                                                );
                                            }
                                        }

                                        @Override
                                        public void onFailure(String errorMsg) {

                                        }

                                        @Override
                                        public void onFinish() {

                                        }
                                    });
                                }
                            }
                        });
                        break;
                    case R.id.bt_remve:
                        // The delete request and adapter.remove both use this captured row object
                        // rather than the position.
                        final MyBallModel.DataBean removeBean = myBallPathAdapter.getData().get(position);
                        // The confirm dialog has an empty title and is not closed by a tap outside
                        // it.
                        new XPopup.Builder(getContext())
                                .dismissOnTouchOutside(false)
                                .maxWidth(800)
                                .asConfirm("", getContext().getString(R.string.operation_sure_delete_road_info), getString(R.string.other_cancel), getString(R.string.other_sure),
                                        new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                addSubscription(apiStores().deletePlanItem(removeBean.getId()), new ApiCallback<LoginModel>() {
                                                    @Override
                                                    public void onSuccess(LoginModel model) {
                                                        if (model.getCode() == 200) {
                                                            // On success the row is removed from the adapter
                                                            // without reloading the whole list.
                                                            myBallPathAdapter.remove(removeBean);
                                                            Toasty.normal(getActivity(), getString(R.string.remove_ok)).show();
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(String msg) {
                                                    }

                                                    @Override
                                                    public void onFinish() {
                                                        dismissProgressDialog();
                                                        refreshLayout.setRefreshing(false);
                                                    }
                                                });
                                            }
                                        }, null, false)
                                .show();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Each pull calls setData, whose onFinish stops the spinner.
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
     * Fetches the archive with argument 1 and the current language and replaces the adapter's rows
     * on code 200; other codes and failures keep the old rows.
     */
    private void setData() {
        showProgressDialog(getContext().getString(R.string.loadings));
        addSubscription(apiStores().getMyArchive(1, ToolUtlis.setLanguage(getActivity())), new ApiCallback<MyBallModel>() {
            @Override
            public void onSuccess(MyBallModel model) {
                if (model.getCode() == 200) {
                    myBallPathAdapter.setList(model.getData());
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
                // Stopping the spinner here covers both swipe-started and onResume-started loads.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    // 构造事务
    private String buildTransaction(final String type) {
        // A null type gives just the millisecond count; otherwise the type is prefixed, e.g.
        // "miniProgram" followed by the digits.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Crops the top-left square whose side is the smaller of width and height, redraws it as
     * RGB_565 and JPEG-encodes it at quality 100; e.g. a 400x300 bitmap yields its left 300x300
     * square. With needRecycle true the source is recycled after drawing, and the square copy is
     * recycled after encoding, so callers must not reuse either bitmap.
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

        // ByteArrayOutputStream.close has no effect, so the loop returns the encoded bytes on its
        // first pass.
        while (true) {
            localCanvas.drawBitmap(bmp, new Rect(0, 0, i, j), new Rect(0, 0, i, j), null);
            if (needRecycle) {
                bmp.recycle();
            }

            ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
            localBitmap.compress(Bitmap.CompressFormat.JPEG, 100, localByteArrayOutputStream);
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
        // Reloading here keeps the list current after returning from DetailsActivity; inside
        // OperationFragment's pager this also runs each time this tab becomes the current page.
        setData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
