/*
 * Creates the default Animations preview channel with three programs and a Watch Next entry
 * whenever this receiver gets a broadcast, using the same ChannelHelper calls as createChannel in
 * MainActivity but with The sun as its first program. The intent is never inspected, so each
 * delivered broadcast inserts a new channel and new rows. Exceptions are caught and saved to
 * preferences, because a receiver has no caller to report them to.
 */
package com.quabenix.vimtv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RunOnInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            long channelId = ChannelHelper.createChannelWithDefaults(context, "Animations",
                    "com.quabenix.vimtv.action.RECOMM_ANIMS");

            String slot1Action = "com.quabenix.vimtv.action.RECOMM_ANIM_SLOT_ONE";
            String slot2Action = "com.quabenix.vimtv.action.RECOMM_ANIM_SLOT_TWO";
            String slot3Action = "com.quabenix.vimtv.action.RECOMM_ANIM_SLOT_THREE";
            String watchNextAction = "com.quabenix.vimtv.action.RECOMM_ANIM_WATCH_NEXT";

            ChannelHelper.insertChannelProgram(context, channelId, "The sun", "Solar flare moments",
                    slot1Action, "0", R.drawable.one);
            ChannelHelper.insertChannelProgram(context, channelId, "Cubiles", "Maze of cubes", slot2Action,
                    "1", R.drawable.two);
            ChannelHelper.insertChannelProgram(context, channelId, "Rainy", "Drop of rain", slot3Action,
                    "2", R.drawable.three);
            ChannelHelper.insertWatchNextProgram(context, "Last anim", "Watch the last animations",
                    watchNextAction, "10", R.drawable.banner);
        } catch (Exception e) {
            ErrorLogger.saveErrorToPrefs(context, ErrorLogger.stackTraceToString(e));
        }
    }
}
