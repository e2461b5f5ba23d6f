package com.torrelia.cameratranslator;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.ui.listeners.LanguageSettings;

/**
 * The application: keeps one AppOpenManager that follows the activities and the app's starts.
 */
public final class TranslatorApp extends LanguageSettings {
    public static TranslatorApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppOpenManager appOpenManager = new AppOpenManager();
        registerActivityLifecycleCallbacks(appOpenManager);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);
    }
}
