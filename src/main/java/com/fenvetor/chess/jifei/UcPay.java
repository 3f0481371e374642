/*
 * Implements billing through the UC game and pay SDKs. init detects the carrier from the SIM
 * subscriber ID, registers SDK callbacks and then initialises the SDK. bill looks up the requested
 * price in the carrier's row of the tables built in the constructor and sends a pay request with
 * the matching code and item name. On a completed order it tells the listener and shows a toast.
 * exit asks for confirmation before closing the SDK, the native game and the activity, while load,
 * start, pause, resume and moreGame do nothing.
 */
package com.fenvetor.chess.jifei;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import com.fenvetor.chess.JavaCallCpp;

import org.json.JSONException;
import org.json.JSONObject;

public class UcPay extends JiFei {

	// 计费点名称
	protected String payName[] = { "30个爱心", "60个爱心", "120个爱心", "180个爱心",
			"300个爱心", "680个爱心" };

	/**
	 * The row index is the carrier constant, and the NoCard row holds empty codes, so a purchase
	 * without a recognised SIM sends no pay_code. Prices are the same in every row, and item i
	 * shares position i with payName.
	 */
	public UcPay() {
		// 构造支付code
		payCode = new String[][] { { "", "", "", "", "", "" },
				{ "001", "002", "003", "004", "005", "006" },
				{ "001", "002", "003", "004", "005", "006" },
				{ "5056200", "5056201", "5056202", "5056203", "5056204",
						"5056205" } };
		// 构造支付价格
		payMoney = new double[][] { { 3, 5, 8, 10, 16, 30 },
				{ 3, 5, 8, 10, 16, 30 }, { 3, 5, 8, 10, 16, 30 },
				{ 3, 5, 8, 10, 16, 30 } };
	}

	// 检测移动运营商
	public void setSimCardType(Activity pActivity) {
		TelephonyManager tm = (TelephonyManager) pActivity
				.getSystemService(Context.TELEPHONY_SERVICE);
		// A null ID resets the type to NoCard. An ID whose prefix matches none of the lists leaves
		// cardType unchanged.
		String imsi = tm.getSubscriberId();
		if (imsi != null) {
			if (imsi.startsWith("46000") || imsi.startsWith("46002")
					|| imsi.startsWith("46007") || imsi.startsWith("46020")) {
				// 中国移动
				cardType = MobileCard;
			} else if (imsi.startsWith("46001") || imsi.startsWith("46006")) {
				// 中国联通
				cardType = UnicomCard;
			} else if (imsi.startsWith("46003") || imsi.startsWith("46005")
					|| imsi.startsWith("46011")) {
				// 中国电信
				cardType = TelecomCard;
			}
		} else {
			// 没有sim卡
			cardType = NoCard;
		}
	}

	@Override
	public void load(Context pContext) {

	}

	@Override
	public void start(Activity pActivity) {
	}

	@Override
	public void init(Activity pActivity) {
		// 检测sim卡类型
		setSimCardType(pActivity);
		// 注册支付回调
		UCGameSdk.defaultSdk().setCallback(1,
				new SDKCallbackListener() {

					@Override
					public void onSuccessful(int pStatusCode, Response pResponse) {
						// Only type 101 responses are parsed here. getString throws JSONException
						// for a missing key, which is caught and printed.
						if (pResponse.getType() == 100) {

						} else if (pResponse.getType() == 101) {
							pResponse.setMessage("00");
							try {
								JSONObject json = new JSONObject(pResponse
										.getData());
								String payid = json.getString("CP_ORDER_ID");
								String tradeId = json.getString("TRADE_ID");
								String orderAmount = json
										.getString("PAY_MONEY");
								String payment = json.getString("PAY_TYPE");
								String orderStatus = json
										.getString("ORDER_STATUS");
								String finishTime = json
										.getString("ORDER_FINISH_TIME");
								String prodName = json.getString("PRO_NAME");
								String description = json.optString("EXT_INFO");
								String extraInfo = json
										.optString("ATTACH_INFO");
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onErrorResponse(SDKError error) {

					}

				});
		// 初始化结果回调，暂不处理
		UCGameSdk.defaultSdk().setCallback(0,
				new UCCallbackListener<String>() {
					@Override
					public void callback(int code, String msg) {
					}
				});

		// 进行渠道接入
		try {
			Bundle bundle = new Bundle();
			// SDK init runs after both callbacks are registered, and any exception it throws is
			// caught so init still returns.
			UCGameSdk.defaultSdk().init(pActivity, bundle);

		} catch (Exception e) {

		}
	}

	@Override
	public void bill(Activity pActivity, double money) {
		String payCode = "";
		String payName = "";

		// Uses the current cardType as the row, so init must have run first. For example, money
		// 8.0 with UnicomCard checks row 2, matches index 2, and picks code 003 and the third item
		// name. A price that is not in the row leaves both strings empty.
		for (int i = 0; i < this.payMoney[cardType].length; i++) {
			double diff = Math.abs(money - this.payMoney[cardType][i]);
			// Compares with a small tolerance because the prices are doubles.
			if (diff < 0.0000001) {
				payCode = this.payCode[cardType][i];
				payName = this.payName[i];
				break;
			}
		}

		Intent intent = new Intent();
		intent.putExtra("app_name", "消灭心心(最炫版)");
		// The amount is sent as the double's text, so 8 is sent as 8.0.
		intent.putExtra("order_amount", money + "");
		intent.putExtra("product_name", payName);

		// Without a matched code the request goes out with no pay_code extra.
		if (!TextUtils.isEmpty(payCode)) {
			intent.putExtra("pay_code", payCode);
		}

		try {
			SDKCore.pay(pActivity, intent, new SDKCallbackListener() {

				@Override
				public void onSuccessful(int statuscode, Response response) {
					// Only type 101 responses are handled, and a null data string is skipped.
					if (response.getType() == 101) {

						response.setMessage("00");
						try {
							String dataStr = response.getData();
							if (dataStr != null) {
								JSONObject json = new JSONObject(response
										.getData());
								String payid = json.getString("CP_ORDER_ID");
								String tradeId = json.getString("TRADE_ID");
								String orderAmount = json
										.getString("PAY_MONEY");
								String payment = json.getString("PAY_TYPE");
								String orderStatus = json
										.getString("ORDER_STATUS");
								String finishTime = json
										.getString("ORDER_FINISH_TIME");
								String prodName = json.getString("PRO_NAME");
								String description = json.optString("EXT_INFO");
								String extraInfo = json
										.optString("ATTACH_INFO");
								// Success requires ORDER_STATUS 00. The listener gets PAY_MONEY as
								// text, which GameActivity parses as a double.
								if (orderStatus.equals("00")) {
									if (listener != null) {
										listener.onSucceed(orderAmount);
									}
									// runOnUiThread keeps the toast on the UI thread whichever
									// thread the callback arrives on.
									pActivity.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											Toast.makeText(pActivity,
													"支付成功啦!", Toast.LENGTH_LONG)
													.show();
										}
									});
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}

				}

				@Override
				public void onErrorResponse(SDKError error) {

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void resume(Activity pActivity) {

	}

	@Override
	public void pause(Activity pActivity) {

	}

	@Override
	public boolean isMusicEnabled(Activity pActivity) {
		// Sound is always reported as on.
		return true;
	}

	@Override
	public void moreGame(Activity pActivity) {

	}

	@Override
	public void exit(final Activity pActivity) {
		// The dialog is built and shown on the UI thread, so exit can be called from any thread.
		pActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Dialog dlg = new AlertDialog.Builder(pActivity)
						.setMessage("是否退出游戏")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										// Confirming closes the UC SDK, then tells native code to
										// exit, then finishes the activity.
										UCGameSdk.defaultSdk().exit(null);
										JavaCallCpp.exitGame();
										pActivity.finish();
									}
								})
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								}).create();
				dlg.show();
			}
		});
	}

}
