/*
 * Gives fragments the setup and teardown of BaseActivity, tied to the life of the fragment's view
 * rather than of the fragment. onCreateView inflates the layout, binds the views, registers with
 * EventBus when the class has a @Subscribe method, and calls initData. onDestroyView cancels
 * pending requests, closes the loading dialog, unregisters and unbinds. The server client is the
 * static one from BaseActivity, so both use the same server and the same token header.
 */
package com.belsania.wd.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belsania.wd.rertofit.ApiStores;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the tab and page fragments: inflates the layout, binds the views, registers the
 * fragments that subscribe to events (hidden ones keep receiving them), then runs initData.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Created by the first request and cleared, not disposed, in onDestroyView, so it can take new
     * requests if the view is created again.
     */
    private CompositeDisposable mCompositeDisposable;
    private LoadingPopupView loadingPopupView;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before initData, so the view fields are already set when initData runs.
        unbinder = ButterKnife.bind(this, view);
        // The isRegistered check stops a second register call, which EventBus refuses, on a
        // fragment that is already registered.
        if (BaseActivity.hasSubscriber(getClass()) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initData runs each time the view is created, so a fragment that comes back from the back
        // stack loads its data again.
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests still in flight are cancelled before the unbind below, so their callbacks never
        // touch view fields that have been set to null.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        dismissProgressDialog();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            // Setting unbinder to null stops a repeated call from unbinding twice.
            unbinder.unbind();
            unbinder = null;
        }
    }

    public ApiStores apiStores() {
        // This is the shared static client, which is built again only when the server URL changes.
        return BaseActivity.createApiStores();
    }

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
            // requireContext throws if the fragment is not attached, so this may be called only
            // while it is attached.
            loadingPopupView = new XPopup.Builder(requireContext())
                    .dismissOnTouchOutside(false)
                    .asLoading(msg);
        } else {
            // An existing dialog is reused with the new text, so a second one never opens on top
            // of it.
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
}
