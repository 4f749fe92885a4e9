/*
 * Lists eight app languages, ticks the one matching the current app locale, and on a tap switches
 * the app language and restarts into MainActivity. initView builds the RecyclerView and adapter,
 * and initData then fills that adapter, so initData must run after initView or languageAdapter is
 * still null. The click listener keeps exactly one row selected and passes the row position to
 * changeLanguage. changeLanguage maps that position to a Locale, so the list order in initData and
 * the switch cases must stay in step.
 */
package com.belsania.wd.badminton.networking.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.language.MultiLanguages;
import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.adapter.LanguageAdapter;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.bean.LanguageBean;
import com.belsania.wd.man.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageActivity extends BaseActivity {

    @BindView(R.id.status_bar_view)
    View view;
    @BindView(R.id.rv_language)
    RecyclerView rv_language;
    private LanguageAdapter languageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_language;
    }

    @Override
    protected void initData() {
        // Order matters: entry i here is the language applied by case i in changeLanguage, and the
        // zh branch below addresses entries 0 and 1 directly.
        List<LanguageBean> list = new ArrayList<>();
        list.add(new LanguageBean("zh_CN","简体中文",false));
        list.add(new LanguageBean("zh_TW","繁体中文",false));
        list.add(new LanguageBean("en","English",false));
        list.add(new LanguageBean("de","Deutsch",false));
        list.add(new LanguageBean("ja","日本語",false));
        list.add(new LanguageBean("ko","한국어",false));
        list.add(new LanguageBean("fr","Français",false));
        list.add(new LanguageBean("es","Español",false));
        //获取当前应用使用的语言环境对象
        Locale appLanguage = MultiLanguages.getAppLanguage(this);
        Log.d("TAG","1获取的当前语种：" + appLanguage.getLanguage() + "__" + appLanguage.getCountry() );
        for (int i = 0; i < list.size(); i++) {
            // The match is a substring test on the stored code, so "zh" matches both zh_CN and
            // zh_TW. The inner branch settles this by country: a zh/TW locale matches at i = 0 and
            // again at i = 1, and both times it selects entry 1. A locale not in the list leaves
            // every row unselected.
            if (list.get(i).getLan().contains(appLanguage.getLanguage())){
                if (appLanguage.getLanguage().equals("zh")){
                    if (appLanguage.getCountry().equals("CN")){
                        list.get(0).setSel(true);
                    }else{
                        list.get(1).setSel(true);
                    }
                }else{
                    list.get(i).setSel(true);
                }
            }
        }
        languageAdapter.setList(list);
    }

    @Override
    protected void initView() {
        //沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarView(view)
                .init();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rv_language.setLayoutManager(linearLayoutManager);
        languageAdapter = new LanguageAdapter();
        rv_language.setAdapter(languageAdapter);

        languageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<LanguageBean> data = languageAdapter.getData();
                // Clears every other row's flag so only the tapped row stays selected.
                // notifyDataSetChanged redraws all rows because the previously selected row can be
                // at any position.
                for (int i = 0; i < data.size(); i++) {
                    if (i == position){
                        data.get(i).setSel(true);
                    }else{
                        data.get(i).setSel(false);
                    }
                }
                languageAdapter.notifyDataSetChanged();
                changeLanguage(position);
            }
        });
    }
    /**
     * 切换语种
     */
    private void changeLanguage(int position) {
        boolean result = false;
        switch (position){
            case 0:
                result = MultiLanguages.setAppLanguage(this, Locale.CHINA);
                break;
            case 1:
                result = MultiLanguages.setAppLanguage(this, Locale.TAIWAN);
                break;
            case 2:
                result = MultiLanguages.setAppLanguage(this, Locale.ENGLISH);
                break;
            case 3:
                result = MultiLanguages.setAppLanguage(this, Locale.GERMANY);
                break;
            case 4:
                result = MultiLanguages.setAppLanguage(this, Locale.JAPAN);
                break;
            case 5:
                result = MultiLanguages.setAppLanguage(this, Locale.KOREA);
                break;
            case 6:
                result = MultiLanguages.setAppLanguage(this, Locale.FRANCE);
                break;
            case 7:
                // Spanish has no Locale constant, so it is built from the language code alone, as
                // ENGLISH is, while the other cases also carry a country.
                result = MultiLanguages.setAppLanguage(this, new Locale("es"));
                break;
        }
        if (result) {
            // 代表设置成功
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            // Set right after startActivity so these fade animations replace the default
            // transition; finish then removes this screen from the back stack.
            overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
            finish();
        }
    }
    /**
     * Only the back arrow is bound here, and it closes the screen without changing the language.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
