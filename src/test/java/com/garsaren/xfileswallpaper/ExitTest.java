/*
 * Exercises the Exit activity under Robolectric, launching it through its launcher entry with
 * SettingTest.launch. Preferences saved by the Setting activity persist across launches within one
 * test, so saving with the box toggled off removes the ad on the next Exit launch. The tests also
 * check that the back button only finishes, and that the leave button finishes, shows a toast and
 * starts the home screen.
 */
package com.garsaren.xfileswallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

	@Test
	public void showsTheAdUntilSettingTurnsItOff() {
		// By default the ad view is visible and laid out above the ex_bt1 button.
		Exit exit = SettingTest.launch(Exit.class, "Exit");
		View ad = exit.findViewById(R.id.adView);
		assertEquals(View.VISIBLE, ad.getVisibility());
		assertTrue(ad.getTop() < exit.findViewById(R.id.ex_bt1).getTop());

		// One click flips the box to its off label, and saving stores 2, so the relaunched Exit
		// has no adView at all, not just a hidden one.
		Setting setting = SettingTest.launch(Setting.class, "Setting");
		setting.findViewById(R.id.checkBox1).performClick();
		setting.findViewById(R.id.button1).performClick();
		exit = SettingTest.launch(Exit.class, "Exit");
		assertNull(exit.findViewById(R.id.adView));
		assertNotNull(exit.findViewById(R.id.ex_bt2));
	}

	@Test
	public void backFinishesAndStartsNothing() {
		Exit exit = SettingTest.launch(Exit.class, "Exit");
		exit.findViewById(R.id.ex_bt2).performClick();
		assertTrue(exit.isFinishing());
		assertNull(shadowOf(exit).getNextStartedActivity());
	}

	@Test
	public void leaveFinishesAndGoesHome() {
		Exit exit = SettingTest.launch(Exit.class, "Exit");
		exit.findViewById(R.id.ex_bt1).performClick();
		assertTrue(exit.isFinishing());
		assertEquals(exit.getString(R.string.exit), ShadowToast.getTextOfLatestToast());
		Intent home = shadowOf(exit).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		// Flags are compared exactly, so any extra flag on the home intent fails this check.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
	}
}
