/*
 * Shows the tennis FAQ in a RecyclerView inside a SwipeRefreshLayout. initView sets up the status
 * bar, the adapter and pull-to-refresh, and initData fills the list from a JSON file read through
 * JsonUtils, chosen by the app's language code. setData uses the adapter created in initView, so
 * initView must run before initData. A pull runs setData again and then turns the spinner off at
 * once, because setData has finished by the time it returns.
 */
package com.belsania.wd.tennis.activity;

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

/**
 * 常见问题
 */
public class TennisHelpCenterActivity extends BaseActivity {
    @BindView(R.id.rv_help)
    RecyclerView rv_help;
    private HelpCenterAdapter helpCenterAdapter;

    @BindView(R.id.status_bar_view)
    View view;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center;
    }
    @Override
    protected void initView() {
        // ImmersionBar sizes the placeholder view to the status bar height, so the content starts
        // below it.
        ImmersionBar.with(this)
                .statusBarView(view)
                .init();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_help.setLayoutManager(linearLayoutManager);
        helpCenterAdapter = new HelpCenterAdapter();
        rv_help.setAdapter(helpCenterAdapter);
        helpCenterAdapter.setEmptyView(R.layout.layout_empty);
        refresh();


    }

    @Override
    protected void initData() {
        setData();
    }

    private void setData(){
        // Only these eight language codes have their own FAQ file; any other code falls through to
        // the last branch.
        String language= ToolUtlis.setLanguage(this);
        String json;
        if (language.equals("zh")) {
            json= JsonUtils.getJson(this,"网球/faq_info.json");
        } else if (language.equals("zh-tw")) {
            json= JsonUtils.getJson(this,"网球/faq_info_tw.json");
        } else if (language.equals("en")) {
            json= JsonUtils.getJson(this,"网球/faq_info_en.json");
        } else if (language.equals("de")) {
            json= JsonUtils.getJson(this,"网球/faq_info_de.json");
        } else if (language.equals("ja")) {
            json= JsonUtils.getJson(this,"网球/faq_info_ja.json");
        } else if (language.equals("ko")) {
            json= JsonUtils.getJson(this,"网球/faq_info_ko.json");
        }else if (language.equals("fr")) {
            json= JsonUtils.getJson(this,"网球/faq_info_fr.json");
        }else if (language.equals("es")) {
            json= JsonUtils.getJson(this,"网球/faq_info_es.json");
        }else {
            json= JsonUtils.getJson(this,"");
        }
        HelpCenterModel helpCenterModel=JsonUtils.JsonToObject(json, HelpCenterModel.class);
        helpCenterAdapter.setList(helpCenterModel.getData());
    }
    private void refresh() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
                // The spinner is cleared here by hand, because the listener itself leaves it
                // running.
                refreshLayout.setRefreshing(false);
            }
        });
    }
    /**
     * Only the back view is bound to this handler, so the id check has a single case and finishes
     * the activity.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            finish();
        }
    }
}
