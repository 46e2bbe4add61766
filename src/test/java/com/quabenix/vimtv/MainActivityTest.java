/*
 * Checks the two method channels that MainActivity sets up, sending calls through Start.call to an
 * activity built fresh for each test. The DETECT answers follow the shadowed UI mode and system
 * features, so the tests change that shadow state between calls.
 */
package com.quabenix.vimtv;

import static com.quabenix.vimtv.Start.ANDROID_TV;
import static com.quabenix.vimtv.Start.DETECT;
import static com.quabenix.vimtv.Start.call;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final MainActivity activity =
            Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void startRegistersBothChannelsWhichRefuseUnknownMethods() {
        // notImplemented, rather than "no reply", shows that a handler is attached to each
        // channel.
        assertEquals("notImplemented", call(activity, DETECT, "isPhone", Map.of()));
        assertEquals("notImplemented", call(activity, ANDROID_TV, "deleteChannel", Map.of()));
    }

    @Test
    public void isTvOnlyInTelevisionMode() {
        UiModeManager uiModeManager = context.getSystemService(UiModeManager.class);
        // isTV is true only for the television UI mode type; desk mode gives false.
        shadowOf(uiModeManager).setCurrentModeType(Configuration.UI_MODE_TYPE_DESK);
        assertEquals(false, call(activity, DETECT, "isTV", Map.of()));
        shadowOf(uiModeManager).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        assertEquals(true, call(activity, DETECT, "isTV", Map.of()));
    }

    @Test
    public void hasFeatureAsksTheDevice() {
        Map<String, String> leanback = Map.of("feature", PackageManager.FEATURE_LEANBACK);
        assertEquals(false, call(activity, DETECT, "hasFeature", leanback));
        // hasFeature reports the feature named in the arguments as the package manager has it.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        assertEquals(true, call(activity, DETECT, "hasFeature", leanback));
    }
}
