/*
 * Robolectric tests covering the generated resource ids and the launch theming. The first walks
 * every nested R class by reflection and checks that each id resolves to its package-qualified
 * resource name. The second starts MainActivity through the package's launch intent. It checks the
 * splash theme declared in the manifest, the splash theme's layered window background, and the
 * values of the theme in use at runtime.
 */
package com.calnevex.app;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void everyIdNamesItsResource() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (Class<?> type : R.class.getClasses()) {
            String t = type.getSimpleName();
            for (Field f : type.getFields()) {
                // Style fields swap the dots of style names for underscores, so
                // Theme_App_SplashScreen must map back to Theme.App.SplashScreen.
                String name = t.equals("style") ? f.getName().replace('_', '.') : f.getName();
                assertEquals("com.calnevex.app:" + t + "/" + name, res.getResourceName(f.getInt(null)));
            }
        }
    }

    @Test
    public void startsFromTheSplashIntoTheAppTheme() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.calnevex.app");
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals("Calnevex", activity.getTitle());
        // The manifest declares the splash theme, and MainActivity replaces it only at runtime,
        // which the activity.getTheme() checks below observe.
        assertEquals(R.style.Theme_App_SplashScreen, activity.getPackageManager().getActivityInfo(launch.getComponent(), 0).theme);
        Resources.Theme splash = activity.getResources().newTheme();
        splash.applyStyle(R.style.Theme_App_SplashScreen, true);
        assertTrue(splash.obtainStyledAttributes(new int[] {android.R.attr.windowBackground}).getDrawable(0) instanceof LayerDrawable);
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.windowBackground, value, true);
        // After that swap, the window background must no longer resolve to the launcher background
        // drawable.
        assertNotEquals(R.drawable.ic_launcher_background, value.resourceId);
        activity.getTheme().resolveAttribute(android.R.attr.editTextBackground, value, true);
        assertEquals(R.drawable.rn_edit_text_material, value.resourceId);
    }
}
