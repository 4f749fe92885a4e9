/*
 * Shows a help list read from a JSON asset chosen by the app's language. initView sets up the
 * status bar, a vertical list with an empty placeholder, and the pull-to-refresh hook, and
 * initData loads the list. Each pull-to-refresh reloads the same asset and stops the spinner at
 * once, and the back view closes the screen.
 */
package com.belsania.wd.badminton.stand_alone.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.adapter.HelpCenterAdapter;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.model.HelpCenterModel;
import com.belsania.wd.utils.JsonUtils;
import com.belsania.wd.utils.ToolUtlis;

public class AloneHelpCenterActivity extends BaseActivity {

    @BindView(R.id.status_bar_view)
    View view;
    @BindView(R.id.rv_help)
    RecyclerView rv_help;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Created in initView. setData writes into it, so it must exist before setData runs from
     * initData or from a refresh.
     */
    private HelpCenterAdapter helpCenterAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarView(view)
                .init();
        //展示列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_help.setLayoutManager(linearLayoutManager);
        helpCenterAdapter = new HelpCenterAdapter();
        rv_help.setAdapter(helpCenterAdapter);
        // The placeholder shows whenever the adapter holds no entries, including before the first
        // load.
        helpCenterAdapter.setEmptyView(R.layout.layout_empty);

        // Only registers the refresh listener; no data is loaded here.
        refresh();

    }

    @Override
    protected void initData() {
        setData();
    }

    private void setData() {
        // The returned language code picks the asset. Both Chinese codes share one file, and each
        // other listed code maps to its own suffixed file.
        String language = ToolUtlis.setLanguage(this);
        String name;
        if (language.equals("zh") || language.equals("zh-tw")) {
            name = "预设训练json/faq_info.json";
        } else if (language.equals("en")) {
            name = "预设训练json/faq_info_en.json";
        } else if (language.equals("de")) {
            name = "预设训练json/faq_info_de.json";
        } else if (language.equals("ja")) {
            name = "预设训练json/faq_info_ja.json";
        } else if (language.equals("ko")) {
            name = "预设训练json/faq_info_ko.json";
        } else if (language.equals("fr")) {
            name = "预设训练json/faq_info_fr.json";
        } else if (language.equals("es")) {
            name = "预设训练json/faq_info_es.json";
        } else {
            name = "";
        }

        // 解析Json文件获取数据
        HelpCenterModel model = JsonUtils.JsonToObject(JsonUtils.getJson(this,name), HelpCenterModel.class);
        helpCenterAdapter.setList(model.getData());
    }

    /**
     * 刷新
     */
    private void refresh() {

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
                // The reload runs synchronously, so the spinner is stopped right after it instead
                // of waiting for a callback.
                refreshLayout.setRefreshing(false);
            }
        });
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View v) {
        // Only iv_back is handled, and it finishes the activity.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
