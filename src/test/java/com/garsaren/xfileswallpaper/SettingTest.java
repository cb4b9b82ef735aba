/*
 * Exercises the Setting activity's checkbox and save button, and supplies the launch helper that
 * ExitTest reuses. Saving writes the int "key" into the "myPrefsKey" preferences: 1 with the on
 * label showing and 2 with the off label. A fresh launch reads that value back into the label.
 * Unsaved clicks leave the preferences untouched.
 */
package com.garsaren.xfileswallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.widget.CheckBox;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

	/** Starts the activity that the launcher entry labelled {@code label} names. */
	static <T extends android.app.Activity> T launch(Class<T> type, String label) {
		// Resolves launcher activities in this package and picks the one whose label matches, so
		// the manifest must expose each tested activity with that label.
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		for (ResolveInfo info : context.getPackageManager().queryIntentActivities(launcher, 0)) {
			if (label.equals(info.loadLabel(context.getPackageManager()).toString())) {
				// Fails if the label belongs to a different activity class than the one asked for.
				assertEquals(type.getName(), info.activityInfo.name);
				// setup drives the activity through create, start and resume before returning it.
				return Robolectric.buildActivity(type,
						launcher.setClassName(context, info.activityInfo.name)).setup().get();
			}
		}
		throw new AssertionError("no launcher entry " + label);
	}

	private static String label(Setting setting) {
		return ((CheckBox) setting.findViewById(R.id.checkBox1)).getText().toString();
	}

	@Test
	public void clickTogglesTheLabelAndSaveStoresIt() {
		Setting setting = launch(Setting.class, "Setting");
		String on = setting.getString(R.string.setting_chk1);
		String off = setting.getString(R.string.setting_chk2);
		SharedPreferences prefs = setting.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
		assertEquals(on, label(setting));

		// A click only changes the label; nothing is written, so a fresh launch still shows the on
		// label.
		setting.findViewById(R.id.checkBox1).performClick();
		assertEquals(off, label(setting));
		assertFalse(prefs.contains("key"));
		assertEquals(on, label(launch(Setting.class, "Setting")));

		// Two clicks go off, on, off; saving in that state gives the disabled toast and stores 2.
		setting.findViewById(R.id.checkBox1).performClick();
		setting.findViewById(R.id.checkBox1).performClick();
		setting.findViewById(R.id.button1).performClick();
		assertEquals("Save Finished AD has been Disabled", ShadowToast.getTextOfLatestToast());
		assertEquals(2, prefs.getInt("key", 0));

		// The relaunch reads the stored 2 and starts with the off label; one click and save then
		// store 1.
		setting = launch(Setting.class, "Setting");
		assertEquals(off, label(setting));
		setting.findViewById(R.id.checkBox1).performClick();
		assertEquals(on, label(setting));
		setting.findViewById(R.id.button1).performClick();
		assertEquals("Save Finished AD has been Enabled", ShadowToast.getTextOfLatestToast());
		assertEquals(1, prefs.getInt("key", 0));
	}
}
