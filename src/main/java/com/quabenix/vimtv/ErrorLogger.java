/*
 * Turns an exception's stack trace into a string, printing it to standard output with an EERAIC=
 * prefix, and saves text under flutter.error in FlutterSharedPreferences, the file and key prefix
 * the Flutter shared_preferences plugin uses.
 */
package com.quabenix.vimtv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ErrorLogger {
    static String stackTraceToString(Exception e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        String stacktrace = sw.toString();
        System.out.println("EERAIC=" + stacktrace);
        return stacktrace;
    }

    static void saveErrorToPrefs(Context context, String text) {
        SharedPreferences.Editor editor = context
                .getSharedPreferences("FlutterSharedPreferences", Context.MODE_MULTI_PROCESS).edit();
        editor.putString("flutter.error", text);
        // commit() writes synchronously before returning; each call overwrites the previous error.
        editor.commit();
    }
}
