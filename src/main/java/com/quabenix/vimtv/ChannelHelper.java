/*
 * Inserts a preview channel, preview programs and a Watch Next program as ContentValues through
 * the content resolver, using the URI constants from g_2. Each row's click target is an Intent
 * carrying the given action, serialized with Intent.URI_INTENT_SCHEME, and program posters are
 * android.resource URIs built from drawable ids. Program inserts take the channel id that
 * createChannelWithDefaults returns, so a channel is created first; each new row id is parsed from
 * the URI the insert returns. isTelevision and hasSystemFeature answer device checks.
 */
package com.quabenix.vimtv;

import android.app.UiModeManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.media.tv.TvContract;
import android.net.Uri;

import e.p.a.a.c;
import e.p.a.a.d_2;
import e.p.a.a.f_2;
import e.p.a.a.g_2;
import e.p.a.a.h_2;

public class ChannelHelper {
    public static long insertWatchNextProgram(Context context, String title, String description,
                                       String intentAction, String watchId, int resId) {
        // The Intent only carries the action; toUri with URI_INTENT_SCHEME turns action X into a
        // string like intent:#Intent;action=X;end.
        Intent intent = new Intent(intentAction);
        Uri posterArtUri = getResourceUri(context, resId);
        ContentValues watchNextProgram = new h_2
                .a()
                .f(TvContract.WatchNextPrograms.TYPE_MOVIE)
                .i(TvContract.WatchNextPrograms.WATCH_NEXT_TYPE_CONTINUE)
                .h(0L)
                .c(title)
                .a(description)
                .b(posterArtUri)
                .d(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)))
                .e(watchId)
                .g()
                .b();
        Uri watchNextProgramUri = context.getContentResolver().insert(g_2.c.a, watchNextProgram);
        // parseId reads the last path segment, so a URI ending in /42 yields 42.
        return ContentUris.parseId(watchNextProgramUri);
    }

    static long insertChannelProgram(Context context, long channelId, String title, String description,
                                     String intentAction, String watchId, int resId) {
        Intent intent = new Intent(intentAction);
        Uri posterArtUri = getResourceUri(context, resId);
        ContentValues channelProgram = new f_2
                .a()
                .h(channelId)
                .f(TvContract.PreviewPrograms.TYPE_CLIP)
                .c(title)
                .a(description)
                .b(posterArtUri)
                .d(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)))
                .e(watchId)
                .g()
                .b();
        Uri channelProgramUri = context.getContentResolver().insert(g_2.b.a, channelProgram);
        return ContentUris.parseId(channelProgramUri);
    }

    public static Bitmap drawableToBitmap(Context context, int resId) {
        Drawable drawable = context.getDrawable(resId);
        // BitmapFactory cannot decode vector resources, so a VectorDrawable is drawn at its
        // intrinsic size onto an ARGB_8888 canvas; setBounds must span the whole canvas or only
        // part of the image is painted.
        if (drawable instanceof VectorDrawable) {
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } else {
            // Copy the image from resource to a bitmap
            return BitmapFactory.decodeResource(context.getResources(), resId);
        }
    }

    public static long createPreviewChannel(Context context, String channelName, String intentAction) {
        Intent intent = new Intent(intentAction);
        ContentValues channel = new c.a()
                .d("TYPE_PREVIEW")
                .c(channelName)
                .b(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)))
                .a()
                .b();

        Uri channelUri = context.getContentResolver()
                .insert(g_2.a.a, channel);
        long channelId = ContentUris.parseId(channelUri);
        // d_2.a needs the new channel id and the tv drawable as a bitmap, so it can only run after
        // the insert above.
        d_2.a(
                context,
                channelId,
                ChannelHelper.drawableToBitmap(context, R.drawable.tv));
        return channelId;
    }

    public static long createChannelWithDefaults(Context context, String channelName, String intentAction) {
        long channelId = createPreviewChannel(context, channelName, intentAction);
        g_2.a(context, channelId);
        return channelId;
    }

    public static final Uri getResourceUri(Context context, int resId) {
        return Uri.parse("android.resource://"
                + context.getResources().getResourcePackageName(resId) + "/"
                + context.getResources().getResourceTypeName(resId) + "/"
                + context.getResources().getResourceEntryName(resId));
    }

    static boolean hasSystemFeature(String systemFeature, Context context) {
        PackageManager pm = context.getPackageManager();
        return pm.hasSystemFeature(systemFeature);
    }

    static boolean isTelevision(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // True only in television UI mode; normal, car, watch and other modes all give false.
        return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
