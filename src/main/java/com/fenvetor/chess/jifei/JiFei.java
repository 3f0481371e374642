/*
 * Defines the billing contract the game uses: carrier constants, per-carrier tables of pay codes
 * and prices, a result listener, and abstract hooks for paying, lifecycle, exit, sound and more
 * games. Subclasses fill the tables, set the card type and report outcomes through the listener.
 */
package com.fenvetor.chess.jifei;

import android.app.Activity;
import android.content.Context;

public abstract class JiFei {
	public static final int NoCard = 0;
	public static final int MobileCard = 1;
	public static final int UnicomCard = 2;
	public static final int TelecomCard = 3;

	/**
	 * Stays NoCard until a subclass detects the carrier.
	 */
	protected int cardType = NoCard;
	/**
	 * Both tables are indexed [cardType][item], so each needs one row for every carrier constant
	 * from 0 to 3.
	 */
	protected String[][] payCode;
	protected double[][] payMoney;
	protected OnBillResultListener listener;

	public int getCardType() {
		return cardType;
	}

	// 获取支付列表.
	public String[][] getPayCode() {
		return payCode;
	}

	// 获取支付价格.
	public double[][] getPayMoney() {
		return payMoney;
	}

	// 设置支付结果监听器.
	public void setOnBillResultListener(OnBillResultListener li) {
		this.listener = li;
	}

	// 支付结果返回接口.
	public static interface OnBillResultListener {
		public void onSucceed(String payMoney);

		public void onFailed(String payMoney);

		public void onCancel(String payMoney);
	}

	// 支付接口.
	public abstract void bill(Activity pActivity, double money);

	// 暂停接口.
	public abstract void pause(Activity pActivity);

	// 开始接口.
	public abstract void start(Activity pActivity);

	// 恢复接口.
	public abstract void resume(Activity pActivity);

	// 退出游戏接口.
	public abstract void exit(Activity pActivity);

	// 加载初始化接口
	public abstract void load(Context pContext);

	// 初始化接口
	public abstract void init(Activity pActivity);

	// 判断是否播放音效
	public abstract boolean isMusicEnabled(Activity pActivity);

	// 更多游戏接口
	public abstract void moreGame(Activity pActivity);

}
