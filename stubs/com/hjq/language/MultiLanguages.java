// Stand-in for MultiLanguages' com.hjq.language.MultiLanguages (library not served): the app language chosen by the
// user is kept in SharedPreferences and applied to the resources' configuration of the context it is set on, of
// the application, and of every context passed through attach (attachBaseContext). With none chosen, the system
// language is the app language.
package com.hjq.language;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.Locale;

public final class MultiLanguages {

    private static final String PREFS = "language_setting";
    private static final String KEY_LANGUAGE = "key_language";
    private static final String KEY_COUNTRY = "key_country";

    private static Application application;

    public static void init(Application app) {
        application = app;
        apply(app, getAppLanguage(app));
    }

    /** For attachBaseContext: the base context with the app language in its configuration. */
    public static Context attach(Context base) {
        Locale locale = getAppLanguage(base);
        Configuration config = new Configuration(base.getResources().getConfiguration());
        if (locale.equals(configLocale(config))) return base;
        config.setLocales(new LocaleList(locale));
        return base.createConfigurationContext(config);
    }

    public static Locale getAppLanguage(Context context) {
        SharedPreferences prefs = prefs(context);
        String language = prefs.getString(KEY_LANGUAGE, "");
        if (TextUtils.isEmpty(language)) return configLocale(Resources.getSystem().getConfiguration());
        return new Locale(language, prefs.getString(KEY_COUNTRY, ""));
    }

    /** Keeps and applies the language; true when it differs from the one the app had. */
    public static boolean setAppLanguage(Context context, Locale locale) {
        boolean changed = !locale.equals(getAppLanguage(context));
        prefs(context).edit().putString(KEY_LANGUAGE, locale.getLanguage()).putString(KEY_COUNTRY, locale.getCountry()).apply();
        apply(context, locale);
        if (context.getApplicationContext() != null) apply(context.getApplicationContext(), locale);
        if (application != null) apply(application, locale);
        return changed;
    }

    private static void apply(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        if (locale.equals(configLocale(config))) return;
        config.setLocales(new LocaleList(locale));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    private static Locale configLocale(Configuration config) {
        return config.getLocales().isEmpty() ? Locale.getDefault() : config.getLocales().get(0);
    }

    private static SharedPreferences prefs(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
