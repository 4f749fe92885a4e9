/*
 * Shows help-center entries read from a bundled JSON file, chosen by the app's language, in a
 * vertical list inside a swipe-to-refresh layout. initView sets up the status-bar spacer, the list
 * and its adapter, and the refresh listener. initData then fills the list through setData, which a
 * swipe also re-runs. Views are injected through @BindView, and the back button through @OnClick.
 */
package com.belsania.wd.badminton.pickleball.activity;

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

public class PickleHelpCenterActivity extends BaseActivity {

    @BindView(R.id.status_bar_view)
    View view;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_help)
    RecyclerView rv_help;
    /**
     * Created in initView. setData dereferences it, so initView must have run before initData or
     * before any refresh.
     */
    private HelpCenterAdapter helpCenterAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void initView() {
        // ImmersionBar sizes the bound spacer view to the status bar height, so the content starts
        // below the status bar.
        ImmersionBar.with(this).statusBarView(view).init();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_help.setLayoutManager(manager);
        helpCenterAdapter = new HelpCenterAdapter();
        rv_help.setAdapter(helpCenterAdapter);
        // Registers layout_empty as the adapter's empty-state view before the first load.
        helpCenterAdapter.setEmptyView(R.layout.layout_empty);
        refresh();
    }

    @Override
    protected void initData() {
        setData();
    }

    /**
     * Maps the code returned by ToolUtlis.setLanguage to one asset file in the same folder, parses
     * that file, and replaces the adapter's whole list with the parsed data. Matching is exact and
     * case-sensitive, so any code without a branch falls back to the English file. For example,
     * "pt" loads faq_info_en.json just as "en" does, and "zh-TW" would fall back as well rather
     * than match "zh-tw".
     */
    private void setData() {
        HelpCenterModel helpCenterModel = null;
        String json = null;
        String language = ToolUtlis.setLanguage(this);
        if(language.equals("zh")){
            json = JsonUtils.getJson(this, "网球/faq_info.json");
            helpCenterModel = JsonUtils.JsonToObject(json, HelpCenterModel.class);
        }
        else if(language.equals("zh-tw")){
            json = JsonUtils.getJson(this, "网球/faq_info_tw.json");
            helpCenterModel = JsonUtils.JsonToObject(json, HelpCenterModel.class);
        }
        else if(language.equals("en")){
            json = JsonUtils.getJson(this, "网球/faq_info_en.json");
            helpCenterModel = JsonUtils.JsonToObject(json, HelpCenterModel.class);
        }
        else if(language.equals("de")){
            json = JsonUtils.getJson(this, "网球/faq_info_de.json");
            helpCenterModel = JsonUtils.JsonToObject(json, HelpCenterModel.class);
        }
        else if(language.equals("ja")){
            json = JsonUtils.getJson(this, "网球/faq_info_ja.json");
            helpCenterModel = JsonUtils.JsonToObject(json, HelpCenterModel.class);
        }
        else if(language.equals("ko")){
            json = JsonUtils.getJson(this, "网球/faq_info_ko.json");
            helpCenterModel = JsonUtils.JsonToObject(json, HelpCenterModel.class);
        }
        else if(language.equals("fr")){
            json = JsonUtils.getJson(this, "网球/faq_info_fr.json");
            helpCenterModel = JsonUtils.JsonToObject(json, HelpCenterModel.class);
        }
        else if(language.equals("es")){
            json = JsonUtils.getJson(this, "网球/faq_info_es.json");
            helpCenterModel = JsonUtils.JsonToObject(json, HelpCenterModel.class);
        }
        else {
            json = JsonUtils.getJson(this, "网球/faq_info_en.json");
            helpCenterModel = JsonUtils.JsonToObject(json, HelpCenterModel.class);
        }
        helpCenterAdapter.setList(helpCenterModel.getData());
    }

    /**
     * Only installs the swipe listener; the first load happens in initData. The reload runs
     * synchronously on the main thread, so the spinner can be stopped as soon as setData returns.
     */
    private void refresh() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // iv_back is the only id bound to this handler, so the switch has a single case, which
        // closes the screen with finish.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
