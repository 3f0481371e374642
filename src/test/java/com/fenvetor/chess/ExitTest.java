/*
 * Checks the quit confirmation of GameActivity under Robolectric: the negative button only closes
 * the dialog and leaves the activity running, while the positive button finishes it.
 */
package com.fenvetor.chess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
	/**
	 * Opens the quit dialog, checks its message, presses the given button, then drains the main
	 * looper so that work the click posted has run before the caller asserts.
	 */
	private static AlertDialog click(GameActivity activity, int button) {
		activity.exitGameDialog();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否退出游戏", shadowOf(dialog).getMessage().toString());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void exitDialogCancelsOrExits() {
		GameActivity activity = GameActivityTest.launch(null);
		assertFalse(click(activity, DialogInterface.BUTTON_NEGATIVE).isShowing());
		assertFalse(activity.isFinishing());
		// The same activity is reused, and click() calls exitGameDialog() again, so this press
		// goes to a freshly shown dialog.
		click(activity, DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}
}
