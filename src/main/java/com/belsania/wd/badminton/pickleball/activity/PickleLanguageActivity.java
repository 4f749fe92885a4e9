/*
 * Lists eight app languages and marks the one that matches the locale MultiLanguages reports for
 * the app. A tap on a row marks only that row and applies the language for that position. When the
 * language is applied, it opens PickleManActivity and closes this screen. initData writes into the
 * adapter that initView creates, so initView must run first.
 */
package com.belsania.wd.badminton.pickleball.activity;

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
import com.belsania.wd.badminton.pickleball.adapter.PickleLanguageAdapter;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.bean.LanguageBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PickleLanguageActivity extends BaseActivity {
    @BindView(R.id.status_bar_view)
    View view;
    @BindView(R.id.rv_language)
    RecyclerView rv_language;
    private PickleLanguageAdapter languageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_language;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarView(view).init();
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_language.setLayoutManager(manager);
        languageAdapter = new PickleLanguageAdapter();
        rv_language.setAdapter(languageAdapter);
        // Every row's flag is rewritten on each tap, so exactly one row stays selected. The whole
        // list is then redrawn before the language change starts.
        languageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<LanguageBean> data = languageAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).setSel(true);
                    } else {
                        data.get(i).setSel(false);
                    }
                }
                languageAdapter.notifyDataSetChanged();
                changeLanguage(position);
            }
        });
    }

    /**
     * The case numbers must follow the row order built in initData; for example, position 2 is the
     * "en" row and maps to Locale.ENGLISH. A position outside 0 to 7 leaves b false, so nothing
     * happens.
     */
    private void changeLanguage(int position) {
        boolean b = false;
        switch (position) {
            case 0:
                b = MultiLanguages.setAppLanguage(this, Locale.CHINA);
                break;
            case 1:
                b = MultiLanguages.setAppLanguage(this, Locale.TAIWAN);
                break;
            case 2:
                b = MultiLanguages.setAppLanguage(this, Locale.ENGLISH);
                break;
            case 3:
                b = MultiLanguages.setAppLanguage(this, Locale.GERMANY);
                break;
            case 4:
                b = MultiLanguages.setAppLanguage(this, Locale.JAPAN);
                break;
            case 5:
                b = MultiLanguages.setAppLanguage(this, Locale.KOREA);
                break;
            case 6:
                b = MultiLanguages.setAppLanguage(this, Locale.FRANCE);
                break;
            case 7:
                b = MultiLanguages.setAppLanguage(this, new Locale("es"));
                break;
        }
        // The main screen restarts only when setAppLanguage returns true, so its resources load in
        // the new language. finish() removes this screen, so Back does not return to it.
        if (b) {
            startActivity(new Intent(this, PickleManActivity.class));
            overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
            finish();
        }
    }

    @Override
    protected void initData() {
        List<LanguageBean> beanList = new ArrayList<>();
        beanList.add(new LanguageBean("zh_CN", "简体中文", false));
        beanList.add(new LanguageBean("zh_TW", "繁体中文", false));
        beanList.add(new LanguageBean("en", "English", false));
        beanList.add(new LanguageBean("de", "Deutsch", false));
        beanList.add(new LanguageBean("ja", "日本語", false));
        beanList.add(new LanguageBean("ko", "한국어", false));
        beanList.add(new LanguageBean("fr", "Français", false));
        beanList.add(new LanguageBean("es", "Español", false));

        Locale currentLocale = MultiLanguages.getAppLanguage(this);
        Log.d("TAG", "1获取的当前语种：" + currentLocale.getLanguage() + "__" + currentLocale.getCountry());
        // contains checks whether the row code holds the current language code. For "zh", both
        // "zh_CN" and "zh_TW" match, so row 0 or row 1 is chosen by country on each pass. Country
        // "CN" picks row 0, and any other country, such as "TW", picks row 1. For "en", only the
        // "en" row matches. A language with no row leaves every row unselected.
        for (int i = 0; i < beanList.size(); i++) {
            //判断当前系统语言是否在选择模块中
            if (beanList.get(i).getLan().contains(currentLocale.getLanguage())) {
                // Chinese: pick simplified or traditional by country
                if (currentLocale.getLanguage().equals("zh")) {
                    if (currentLocale.getCountry().equals("CN")) {
                        beanList.get(0).setSel(true);
                    } else {
                        beanList.get(1).setSel(true);
                    }
                } else {
                    beanList.get(i).setSel(true);
                }

            }
        }

        // This replaces the adapter's data with the fresh list, including the selection flags
        // worked out above.
        languageAdapter.setList(beanList);
    }

    /**
     * Closes the screen without changing the language.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
