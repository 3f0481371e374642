// Stand-in for UC's channel SDK (sign-in): it prints each call and does nothing more.
package cn.uc.gamesdk.sa;

import android.app.Activity;
import android.os.Bundle;

import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;

public class UCGameSdk {
	private static final UCGameSdk SDK = new UCGameSdk();

	public static UCGameSdk defaultSdk() {
		return SDK;
	}

	public void setCallback(int type, Object listener) {
		System.out.println("UCGameSdk.setCallback(" + type + ", " + listener + ")");
	}

	public void init(Activity activity, Bundle params) {
		System.out.println("UCGameSdk.init(" + activity + ", " + params + ")");
	}

	public void lifeCycle(Activity activity, ActivityLifeCycle step) {
		System.out.println("UCGameSdk.lifeCycle(" + activity + ", " + step + ")");
	}

	/**
	 * Never calls the listener back, unlike UC's SDK, which reports through it whether the player
	 * chose to exit.
	 */
	public void exit(UCCallbackListener<String> listener) {
		System.out.println("UCGameSdk.exit(" + listener + ")");
	}
}
