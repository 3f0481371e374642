/*
 * Drives GameActivity.pay() against the pay SDK stub and checks both outcomes. With
 * SDKCore.testAnswer set, each order Intent is recorded and answered as paid, and the test checks
 * the order's extras, the success toast and the setPayResult line on standard error. With
 * testAnswer left null, the stub reports the order as not paid.
 */
package com.fenvetor.chess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	/**
	 * Orders received by the paid answer, in arrival order; assertOrder() reads the last one.
	 */
	private final List<Intent> orders = new ArrayList<>();
	/**
	 * The setPayResult lines are searched for in this buffer, as text written to System.err during
	 * the test.
	 */
	private final ByteArrayOutputStream err = new ByteArrayOutputStream();
	private final PrintStream systemErr = System.err;

	@Before
	public void captureErr() {
		System.setErr(new PrintStream(err, true));
	}

	@After
	public void restore() {
		System.setErr(systemErr);
		// testAnswer is static, so it is cleared here to keep one test's answer from reaching the
		// next.
		SDKCore.testAnswer = null;
	}

	// test code alone answers an order as paid
	private void answerPaid() {
		// The answer echoes the order's amount and product name back as PAY_MONEY and PRO_NAME, so
		// the amount the game is credited with comes from the order itself.
		SDKCore.testAnswer = order -> {
			orders.add(order);
			return new Response(101, new JSONObject(Map.of("CP_ORDER_ID", "cp1", "TRADE_ID", "t1",
					"PAY_MONEY", order.getStringExtra("order_amount"), "PAY_TYPE", "1", "ORDER_STATUS", "00",
					"ORDER_FINISH_TIME", "20261218", "PRO_NAME", order.getStringExtra("product_name"))).toString());
		};
	}

	private void assertOrder(String product, String payCode, String amount) {
		Intent order = orders.get(orders.size() - 1);
		assertEquals(product, order.getStringExtra("product_name"));
		assertEquals(payCode, order.getStringExtra("pay_code"));
		assertEquals(amount, order.getStringExtra("order_amount"));
		assertTrue(order.hasExtra("app_name"));
	}

	@Test
	public void paidOrderCreditsTheGame() {
		answerPaid();
		// On a type 1 id, 8 with pay type 3 becomes product 120个爱心, pay code 003 and amount 8.0.
		// The type 3 id below gives pay code 5056205 for 30, so pay codes depend on the card type.
		GameActivityTest.launch("460001234567890").pay(8, 3);
		assertOrder("120个爱心", "003", "8.0");
		assertEquals("支付成功啦!", ShadowToast.getTextOfLatestToast());
		assertTrue(err.toString().contains("libgame: setPayResult(8.00, 3)"));

		GameActivityTest.launch("460031234567890").pay(30, 4);
		assertOrder("680个爱心", "5056205", "30.0");
		assertTrue(err.toString().contains("libgame: setPayResult(30.00, 4)"));
	}

	@Test
	public void unpaidCreditsNothingAndUnlistedAmountHasNoPayCode() {
		GameActivity activity = GameActivityTest.launch("460001234567890");
		activity.pay(8, 3);
		// Without testAnswer the stub calls onErrorResponse, so no toast appears and setPayResult
		// is never printed.
		assertNull(ShadowToast.getLatestToast());
		assertFalse(err.toString().contains("setPayResult"));

		answerPaid();
		// 7 is not a listed amount, but the order is still sent, with an empty product name and no
		// pay_code extra.
		activity.pay(7, 3);
		assertOrder("", null, "7.0");
	}
}
