/*
 * Gives every subclassing screen a translucent status bar and a language chosen inside the app.
 * While a screen exists, its receiver listens on the app-local broadcast channel for the
 * change-language action and recreates the screen. Each recreation passes through
 * attachBaseContext, which rebuilds the context with the locale saved in preferences.
 */
package com.allevo.clicker.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.allevo.clicker.commons.SharedPreference;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.Locale;

public class BaseActivity extends AppCompatActivity {

    private final BroadcastReceiver changeLanguageBroadcastReceiver = new ChangeLanguageBroadcastReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(BaseActivity.this);

        if (changeLanguageBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getApplicationContext())
                    .registerReceiver(changeLanguageBroadcastReceiver, new IntentFilter("CHANGE_LANGUAGE_APP_ACTION"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (changeLanguageBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getApplicationContext())
                    .unregisterReceiver(changeLanguageBroadcastReceiver);
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        try {
            SharedPreference sharedPreference = new SharedPreference(newBase);
            // A null value means no language was ever chosen, so the system context is used
            // unchanged.
            String language = sharedPreference.getValueString("MULTIPLE_MODE_LANGUAGE_APP");
            if (language != null) {
                super.attachBaseContext(updateResources(newBase, language));
            } else {
                super.attachBaseContext(newBase);
            }
        } catch (Exception e) {
            // Any exception while reading or applying the language falls back to the plain context
            // and deletes the stored key, so later screens skip that value; errors while deleting
            // are ignored.
            super.attachBaseContext(newBase);
            try {
                new SharedPreference(newBase).removeValue("MULTIPLE_MODE_LANGUAGE_APP");
            } catch (Exception ignored) { }
        }
    }

    public static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        // Also changes the process-wide default locale, not just this context.
        Locale.setDefault(locale);
        Resources res = context.getResources();
        // Copies the current configuration so only the locale differs; only the returned context
        // carries the new resources.
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }
}
