/*
 * Opens two Flutter method channels when the engine is configured. com.quabenix/detect answers
 * isTV and hasFeature with booleans from ChannelHelper, while com.quabenix/androidTV handles
 * createChannel by building a preview channel, three programs and one Watch Next entry, then
 * replying with null. Any other method name gets notImplemented. A failure while creating the
 * channel is saved to shared preferences and sent back to Dart as an error with code
 * createChannel.
 */
package com.quabenix.vimtv;

import i.a.d.a.j_2;
import i.a.d.a.k_2;

import io.flutter.embedding.android.i_2;

public class MainActivity extends i_2 {

    @Override
    public void y(io.flutter.embedding.engine.b flutterEngine) {
        super.y(flutterEngine);
        new k_2(flutterEngine.i(), "com.quabenix/detect")
                .e(new k_2.c() {
                    @Override
                    public void onMethodCall(j_2 call, k_2.d_2 result) {
                        // Matches exact method names; isTV replies with whether the UI mode is
                        // television.
                        if (call.a.equals("isTV")) {
                            result.success(ChannelHelper.isTelevision(MainActivity.this.getContext()));
                        } else if (call.a.equals("hasFeature")) {
                            // The feature argument is expected to be a String, since it is cast
                            // directly.
                            String feature = (String) call.a("feature");
                            result.success(ChannelHelper.hasSystemFeature(feature,
                                    MainActivity.this.getContext()));
                        } else {
                            result.notImplemented();
                        }
                    }
                });

        new k_2(flutterEngine.i(), "com.quabenix/androidTV")
                .e(new k_2.c() {
                    @Override
                    public void onMethodCall(j_2 call, k_2.d_2 result) {
                        if (call.a.equals("createChannel")) {
                            try {
                                // Both arguments are read as Strings; intentDataString becomes the
                                // channel's intent action.
                                String channelName = (String) call.a("channelName");
                                String intentDataString = (String) call.a("intentDataString");
                                long channelId = ChannelHelper.createChannelWithDefaults(
                                        MainActivity.this.getContext(), channelName,
                                        intentDataString);

                                // Each slot action becomes the intent action of one program below,
                                // and the Watch Next entry gets its own action.
                                String slot1Action = "com.quabenix.vimtv.action.RECOMM_ANIM_SLOT_ONE";
                                String slot2Action = "com.quabenix.vimtv.action.RECOMM_ANIM_SLOT_TWO";
                                String slot3Action = "com.quabenix.vimtv.action.RECOMM_ANIM_SLOT_THREE";
                                String watchNextAction = "com.quabenix.vimtv.action.RECOMM_ANIM_WATCH_NEXT";

                                ChannelHelper.insertChannelProgram(MainActivity.this.getContext(), channelId,
                                        "Rings", "Rings of glory", slot1Action, "0",
                                        R.drawable.one);
                                ChannelHelper.insertChannelProgram(MainActivity.this.getContext(), channelId,
                                        "Cubiles", "Maze of cubes", slot2Action, "1",
                                        R.drawable.two);
                                ChannelHelper.insertChannelProgram(MainActivity.this.getContext(), channelId,
                                        "Rainy", "Drop of rain", slot3Action, "2",
                                        R.drawable.three);
                                ChannelHelper.insertWatchNextProgram(MainActivity.this.getContext(), "Last anim",
                                        "Watch the last animations", watchNextAction, "10",
                                        R.drawable.banner);
                                // Replies only after every insert succeeds; an exception in any
                                // step skips the remaining inserts, and rows already inserted stay
                                // in place.
                                result.success(null);
                            } catch (Exception e) {
                                // The trace is printed and saved first, then Dart receives only
                                // e.toString() as the message, with null details.
                                ErrorLogger.saveErrorToPrefs(MainActivity.this.getContext(),
                                        ErrorLogger.stackTraceToString(e));
                                result.error("createChannel", e.toString(), null);
                            }
                        } else {
                            result.notImplemented();
                        }
                    }
                });
    }
}
