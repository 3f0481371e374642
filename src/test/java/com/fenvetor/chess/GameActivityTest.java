/*
 * Starts GameActivity in Robolectric and checks its setup: the application uses UcPay for payment,
 * the launcher intent targets GameActivity, the content view is the Cocos2d-x GL view, and the
 * card type follows the SIM subscriber id. launch() is shared with the exit and pay tests.
 */
package com.fenvetor.chess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import com.fenvetor.chess.jifei.UcPay;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	/**
	 * Sets the id on the TelephonyManager shadow before setup() runs the start-up lifecycle, so
	 * any read during start-up sees this value; null leaves the device without one.
	 */
	static GameActivity launch(String subscriberId) {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getSystemService(TelephonyManager.class)).setSubscriberId(subscriberId);
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return (GameActivity) Robolectric.buildActivity(GameActivity.class, launcher).setup().get();
	}

	@Test
	public void startsTheGame() {
		CmgameApplication app = (CmgameApplication) RuntimeEnvironment.getApplication();
		assertTrue(app.getJifei() instanceof UcPay);
		assertEquals(GameActivity.class.getName(),
				app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
		GameActivity activity = launch("460001234567890");
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertSame(activity, GameActivity.mainActivity());
		assertTrue(activity.isMusicEnabled());
	}

	@Test
	public void cardTypeFollowsTheSubscriberId() {
		// Each id pairs with the type at the same index: 460001 expects 1, 460011 expects 2,
		// 460031 expects 3, and null expects 0. Every id gets its own freshly launched activity,
		// and the id is the assert message, so a failure names it.
		String[] ids = { "460001", "460021", "460071", "460201", "460011", "460061", "460031", "460051",
				"460111", null };
		int[] types = { 1, 1, 1, 1, 2, 2, 3, 3, 3, 0 };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(ids[i], types[i], launch(ids[i]).getCardType());
		}
	}
}
