/*
 * Application subclass holding static language state shared across the process: current and
 * default source and target codes, names, and two text strings.
 */
package app.ui.listeners;

import android.app.Application;

public abstract class LanguageSettings extends Application {
    public static String sourceCode     = "en";
    public static String targetCode     = "es";
    public static String sourceName     = "English";
    public static String targetName     = "Spanish";
    public static String defaultSourceCode = "en";
    public static String defaultTargetCode = "es";

    public static String lastText    = "";
    public static String pendingText = "";
}
