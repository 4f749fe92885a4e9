package com.belsania.wd.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belsania.wd.rertofit.ApiStores;
import com.hjq.language.MultiLanguages;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of every screen: sets the layout, binds the views, registers the screens that subscribe to
 * events, then runs initView and initData; plus the server client, the loading dialog and the
 * navigation helpers the screens share.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private static ApiStores apiStores;
    private static String apiStoresUrl;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private CompositeDisposable mCompositeDisposable;
    private LoadingPopupView loadingPopupView;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(MultiLanguages.attach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Registered for the whole life of the screen, so events reach it while another screen is
        // on top (the Man screens, the login waiting for WeChat).
        if (hasSubscriber(getClass()) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        dismissProgressDialog();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /** EventBus refuses a class without @Subscribe methods. */
    static boolean hasSubscriber(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && !c.getName().startsWith("android"); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    public ApiStores apiStores() {
        return createApiStores();
    }

    /**
     * The server is ApiStores.API_SERVER_URL unless the system property "wd.api.url" names
     * another one (the stand-in server of the tests and of the run command). The token stored
     * under "token" goes with every request as the header "token".
     */
    static synchronized ApiStores createApiStores() {
        String url = System.getProperty("wd.api.url", ApiStores.API_SERVER_URL);
        if (apiStores == null || !url.equals(apiStoresUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request.Builder request = chain.request().newBuilder();
                        String token = MMKV.defaultMMKV().decodeString("token");
                        if (!TextUtils.isEmpty(token)) {
                            request.header("token", token);
                        }
                        return chain.proceed(request.build());
                    })
                    .build();
            apiStores = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiStores.class);
            apiStoresUrl = url;
        }
        return apiStores;
    }

    /** Runs the request off the main thread and delivers its result on it. */
    public <M> void addSubscription(Observable<M> observable, DisposableObserver<M> observer) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    public void showProgressDialog(String msg) {
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asLoading(msg);
        } else {
            loadingPopupView.setTitle(msg);
        }
        if (!loadingPopupView.isShow()) {
            loadingPopupView.show();
        }
    }

    public void dismissProgressDialog() {
        if (loadingPopupView != null && loadingPopupView.isShow()) {
            loadingPopupView.dismiss();
        }
    }

    public Activity getActivity() {
        return this;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityFinish(Class<?> cls) {
        startActivityFinish(new Intent(this, cls));
    }

    public void startActivityFinish(Intent intent) {
        startActivity(intent);
        finish();
    }

    /** Runs r on the main thread after delayMillis, unless the screen is destroyed first. */
    public void postDelayed(Runnable r, long delayMillis) {
        mHandler.postDelayed(r, delayMillis);
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /** What the back key does; the main screens override it for their double-press exit. */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }
}
