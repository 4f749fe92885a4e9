/*
 * Opens UserAgreementActivity under two app languages and reads the text it shows. It checks that
 * the Chinese page is rendered text without tags and that the English page carries its own
 * heading.
 */
package com.belsania.wd.man;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.belsania.wd.R;
import com.hjq.language.MultiLanguages;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserAgreementActivityTest {

    private static String shown(Application app) {
        UserAgreementActivity page = Robolectric.buildActivity(UserAgreementActivity.class,
                new Intent(app, UserAgreementActivity.class)).setup().get();
        return ((TextView) page.findViewById(R.id.tv_content)).getText().toString();
    }

    /** The agreement comes from its HTML asset, as text: Chinese for zh, English otherwise. */
    @Test
    public void showsTheAgreementInTheAppLanguage() {
        Application app = ApplicationProvider.getApplicationContext();
        // Each language is set before its page is built, so that build picks it up.
        MultiLanguages.setAppLanguage(app, Locale.CHINA);
        String zh = shown(app);
        // The missing "<" shows the HTML was turned into text rather than shown as markup.
        assertTrue(zh, zh.startsWith("用户协议") && zh.contains("安全使用") && !zh.contains("<"));

        MultiLanguages.setAppLanguage(app, Locale.ENGLISH);
        String en = shown(app);
        assertTrue(en, en.startsWith("User Agreement") && en.contains("Safe use"));
    }
}
