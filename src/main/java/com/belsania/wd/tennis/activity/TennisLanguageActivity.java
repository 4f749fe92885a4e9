/*
 * Shows a list of eight app languages, marks the one in use and switches the app language when a
 * row is tapped. initData builds the rows in a fixed order and selects the current locale.
 * initView sets up the RecyclerView and a click handler that moves the selection and passes the
 * tapped position to changeLanguage. changeLanguage maps that position to a Locale, so the row
 * order in initData and the case order in changeLanguage must stay in step. After a successful
 * switch it opens TennisManActivity and finishes itself, and the back icon simply finishes.
 */
package com.belsania.wd.tennis.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.language.MultiLanguages;
import com.belsania.wd.R;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.bean.LanguageBean;
import com.belsania.wd.tennis.adapter.TennisLanguageAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TennisLanguageActivity extends BaseActivity {
    @BindView(R.id.status_bar_view)
    View view;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_language;
    }

    @Override
    protected void initView() {
        // Sizes the bound placeholder view to the status bar so the content starts below it.
        ImmersionBar.with(this)
                .statusBarView(view)
                .init();
        rv_language.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        languageAdapter = new TennisLanguageAdapter();
        rv_language.setAdapter(languageAdapter);




        // Keeps a single selection: every row is cleared except the tapped one. The whole list is
        // then redrawn before the language change is attempted.
        languageAdapter.setOnItemClickListener((adapter, view, position) -> {

            List<LanguageBean> list = languageAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                if (i == position) {
                    list.get(i).setSel(true);
                } else {
                    list.get(i).setSel(false);
                }
            }

            languageAdapter.notifyDataSetChanged();
            changeLanguage(position);
        });

    }

    /**
     * The id is the row position. For example, tapping the third row (position 2) selects
     * Locale.ENGLISH. A position outside 0 to 7 leaves flag false, so nothing restarts.
     */
    private void changeLanguage(int id) {
        boolean flag = false;
        switch (id) {
            case 0:
                //中文
                flag = MultiLanguages.setAppLanguage(this, Locale.CHINA);
                break;
            case 1:
                //繁体中文
                flag = MultiLanguages.setAppLanguage(this, Locale.TAIWAN);
                break;
            case 2:
                //English
                flag = MultiLanguages.setAppLanguage(this, Locale.ENGLISH);
                break;
            case 3:
                //德语
                flag = MultiLanguages.setAppLanguage(this, Locale.GERMANY);
                break;
            case 4:
                //日语
                flag = MultiLanguages.setAppLanguage(this, Locale.JAPAN);
                break;
            case 5:
                //韩语
                flag = MultiLanguages.setAppLanguage(this, Locale.KOREA);
                break;
            case 6:
                //法语
                flag = MultiLanguages.setAppLanguage(this, Locale.FRANCE);
                break;
            case 7:
                //西班牙语
                flag = MultiLanguages.setAppLanguage(this, new Locale("es"));
                break;
            default:
                break;
        }

        // The main screen is reopened with a fade only when setAppLanguage returned true. This
        // screen is then finished so it is not left on the back stack.
        if (flag) {
            // 语言已切换，重新打开主界面
            Intent intent = new Intent(TennisLanguageActivity.this, TennisManActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
            finish();
        }
    }


    @Override
    protected void initData() {
        List<LanguageBean> list = new ArrayList<>();
        list.add(new LanguageBean("zh_CN", "简体中文", false));
        list.add(new LanguageBean("zh_TW", "繁体中文", false));
        list.add(new LanguageBean("en", "English", false));
        list.add(new LanguageBean("de", "Deutsch", false));
        list.add(new LanguageBean("ja", "日本語", false));
        list.add(new LanguageBean("ko", "한국어", false));
        list.add(new LanguageBean("fr", "Français", false));
        list.add(new LanguageBean("es", "Español", false));


        // Reads the locale the app is using now so the matching row can be preselected.
        Locale locale = MultiLanguages.getAppLanguage(this);
        Log.d("TAG", "1获取的当前语种：" + locale.getLanguage() + "__" + locale.getCountry());


        //选中当前语种，中文按国家区分简体和繁体
        for (int i = 0; i < list.size(); i++) {
            // Matching is by substring of the row code, so a zh locale matches both Chinese rows.
            // Either match then picks row 0 when the country is CN and row 1 for any other
            // country; for example, zh_HK selects the traditional row.
            if (list.get(i).getLan().contains(locale.getLanguage())) {

                if (locale.getLanguage().equals("zh")) {
                    if (locale.getCountry().equals("CN")) {
                        list.get(0).setSel(true);
                    } else {
                        list.get(1).setSel(true);
                    }
                } else {
                    list.get(i).setSel(true);
                }

            }
        }


        // Uses languageAdapter, so it depends on initView having created it.
        languageAdapter.setList(list);
    }




    @BindView(R.id.rv_language)
    RecyclerView rv_language;
    private TennisLanguageAdapter languageAdapter;


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back){
            finish();
        }
    }
}
