/*
 * Registers the UC pay SDK environment, then creates the shared biller once and loads it, so
 * activities can fetch it through getJifei.
 */
package com.fenvetor.chess;

import android.app.Application;

import cn.uc.paysdk.SDKCore;

import com.fenvetor.chess.jifei.JiFei;
import com.fenvetor.chess.jifei.UcPay;

public class CmgameApplication extends Application {
	private JiFei jifei;

	@Override
	public void onCreate() {
		super.onCreate();
		SDKCore.registerEnvironment(this);
		if (jifei == null) {
			jifei = new UcPay();
		}
		jifei.load(this);

	}

	public JiFei getJifei() {
		return this.jifei;
	}
}
