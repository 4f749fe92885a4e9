/*
 * Shows a list of eight app languages, marks the one in effect, and switches the app language when
 * a row is tapped. initData builds the rows in a fixed order and marks the row that matches the
 * current MultiLanguages locale. The item click listener set up in initView re-marks the selection
 * and passes the row position to changeLanguage, which maps that same position to a Locale. When
 * the change succeeds, the standalone main screen is started again and this screen closes.
 */
package com.belsania.wd.badminton.stand_alone.activity;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AloneLanguageActivity extends BaseActivity {

    @BindView(R.id.rv_language)
    RecyclerView rv_language;
    /**
     * Created in initView and filled in initData, so initView must run before initData.
     */
    private LanguageAdapter languageAdapter;
    @BindView(R.id.status_bar_view)
    View view;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_language;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarView(view)
                .init();
        //布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_language.setLayoutManager(linearLayoutManager);
        languageAdapter = new LanguageAdapter();
        rv_language.setAdapter(languageAdapter);

        // Exactly one row ends up selected: the tapped position gets true and every other row gets
        // false. The whole list is redrawn before the language switch is attempted.
        languageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                List<LanguageBean> data = (List<LanguageBean>) languageAdapter.getData();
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

    @Override
    protected void initData() {
        // Row order is shared with changeLanguage: position 0 is zh_CN, 1 is zh_TW, 2 is en, and
        // so on. Inserting or reordering a row here needs the same change in its switch.
        List<LanguageBean> mList = new ArrayList<>();
        mList.add(new LanguageBean("zh_CN", "简体中文", false));
        mList.add(new LanguageBean("zh_TW", "繁体中文", false));
        mList.add(new LanguageBean("en", "English", false));
        mList.add(new LanguageBean("de", "Deutsch", false));
        mList.add(new LanguageBean("ja", "日本語", false));
        mList.add(new LanguageBean("ko", "한국어", false));
        mList.add(new LanguageBean("fr", "Français", false));
        mList.add(new LanguageBean("es", "Español", false));
        //获取当前语种
        Locale locale = MultiLanguages.getAppLanguage(this);
        Log.d("TAG", "1获取的当前语种：" + locale.getLanguage() + "__" + locale.getCountry());
        // A row matches when its code contains the current language code. Chinese is split by
        // country because both zh rows contain "zh". For zh_TW, i=0 and i=1 both match and the
        // country is not CN, so row 1 is marked twice and row 0 stays unmarked. When nothing
        // matches, no row is marked.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getLan().contains(locale.getLanguage())) {
                if (locale.getLanguage().equals("zh")) {
                    if (locale.getCountry().equals("CN")) {
                        mList.get(0).setSel(true);
                    } else {
                        mList.get(1).setSel(true);
                    }
                } else {
                    mList.get(i).setSel(true);
                }
            }
        }
        languageAdapter.setList(mList);
    }

    /**
     * Positions 0 to 7 map to the rows built in initData; any other position leaves
     * isChangeSuccess false.
     */
    private void changeLanguage(int i) {
        boolean isChangeSuccess = false;

        switch (i) {
            case 0:
                isChangeSuccess = MultiLanguages.setAppLanguage(this, Locale.CHINA);
                break;
            case 1:
                isChangeSuccess = MultiLanguages.setAppLanguage(this, Locale.TAIWAN);
                break;
            case 2:
                isChangeSuccess = MultiLanguages.setAppLanguage(this, Locale.ENGLISH);
                break;
            case 3:
                isChangeSuccess = MultiLanguages.setAppLanguage(this, Locale.GERMANY);
                break;
            case 4:
                isChangeSuccess = MultiLanguages.setAppLanguage(this, Locale.JAPAN);
                break;
            case 5:
                isChangeSuccess = MultiLanguages.setAppLanguage(this, Locale.KOREA);
                break;
            case 6:
                isChangeSuccess = MultiLanguages.setAppLanguage(this, Locale.FRANCE);
                break;
            case 7:
                // Spanish is built from the language code alone, with no country.
                isChangeSuccess = MultiLanguages.setAppLanguage(this, new Locale("es"));
                break;
        }
        // The main screen is restarted with a fade, and this activity finished, only when
        // MultiLanguages reports success. Otherwise the user stays here with the new row marked.
        if (isChangeSuccess) {
            startActivity(new Intent(AloneLanguageActivity.this, AloneManActivity.class));
            overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
            finish();
        }
    }

    /**
     * The back arrow closes the screen without changing the language.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
