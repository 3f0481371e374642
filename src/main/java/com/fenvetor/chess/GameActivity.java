/*
 * Hosts the Cocos2d-x game and links it to billing, analytics and the UC SDK. On creation it takes
 * the biller that the application built, registers itself as the biller's result listener and
 * initialises it, so the card type is set before any pay call. pay records the item type. The
 * success callback then hands that type and the paid amount to native code through JavaCallCpp and
 * reports the payment to Umeng. Each lifecycle override forwards its event to the UC SDK after the
 * superclass call.
 */
package com.fenvetor.chess;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;

import com.fenvetor.chess.jifei.JiFei;
import com.umeng.analytics.game.UMGameAgent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class GameActivity extends Cocos2dxActivity implements
		JiFei.OnBillResultListener {
	/**
	 * Holds the most recently created instance, which mainActivity returns.
	 */
	private static Activity m_mainActivity = null;
	private JiFei mJiFei;

	// 用来保存充值的钱 充值成功之后 返回钱 所具体是哪一项
	private int mPayType;

	static {
		// Loads the native game library when the class initialises, before any activity method
		// runs.
		System.loadLibrary("game");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_mainActivity = this;
		// -1 means no item is pending until pay is called.
		mPayType = -1;
		mJiFei = ((CmgameApplication) getApplication()).getJifei();
		// The listener is registered before init and before any pay call, so bill results reach
		// this activity.
		mJiFei.setOnBillResultListener(this);
		mJiFei.init(this);
		UMGameAgent.init(this);
		UCGameSdk.defaultSdk().lifeCycle(this, ActivityLifeCycle.LIFE_ON_CREATE);
	}

	public static Object mainActivity() {
		return m_mainActivity;
	}

	// 获取sim卡类型
	public int getCardType() {
		return mJiFei.getCardType();
	}

	// 是否开启音乐
	public boolean isMusicEnabled() {
		return mJiFei.isMusicEnabled(this);
	}

	// more game方法
	public void moreGame() {
		mJiFei.moreGame(this);
	}

	// exit game Dialog
	public void exitGameDialog() {
		 mJiFei.exit(this);
	}

	public void pay(double money, int payType) {
		// The item type is remembered here because the success callback carries only the amount.
		mPayType = payType;
		mJiFei.bill(this, money);
	}

	@Override
	public void onSucceed(String payMoney) {
		int payType;
		// Maps the carrier to the analytics channel number. For example, UnicomCard gives 6, while
		// no SIM or an unmatched carrier gives 2.
		switch (getCardType()) {
		case JiFei.MobileCard:
			payType = 5;
			break;
		case JiFei.UnicomCard:
			payType = 6;
			break;
		case JiFei.TelecomCard:
			payType = 7;
			break;
		default:
			payType = 2;
			break;
		}
		// 通知c++支付成功
		JavaCallCpp.setPayResult(Double.parseDouble(payMoney), mPayType);
		// 友盟统计该订单成功的信息
		UMGameAgent.pay(Double.parseDouble(payMoney), 0, payType);
	}

	@Override
	public void onFailed(String payMoney) {

	}

	@Override
	public void onCancel(String payMoney) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		UCGameSdk.defaultSdk().lifeCycle(this, ActivityLifeCycle.LIFE_ON_DESTROY);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		UCGameSdk.defaultSdk().lifeCycle(this, ActivityLifeCycle.LIFE_ON_NEW_INTENT);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		UCGameSdk.defaultSdk().lifeCycle(this, ActivityLifeCycle.LIFE_ON_RESTART);
	}

	@Override
	protected void onStart() {
		super.onStart();
		UCGameSdk.defaultSdk().lifeCycle(this, ActivityLifeCycle.LIFE_ON_START);
	}

	@Override
	protected void onStop() {
		super.onStop();
		UCGameSdk.defaultSdk().lifeCycle(this, ActivityLifeCycle.LIFE_ON_STOP);
	}

	@Override
	public void onResume() {
		super.onResume();
		UMGameAgent.onResume(this);
		UCGameSdk.defaultSdk().lifeCycle(this, ActivityLifeCycle.LIFE_ON_RESUME);
	}

	@Override
	public void onPause() {
		super.onPause();
		UMGameAgent.onPause(this);
		UCGameSdk.defaultSdk().lifeCycle(this, ActivityLifeCycle.LIFE_ON_PAUSE);
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Requests RGB565 colour with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}
}
