// Stand-in for UC's pay SDK: it prints each call and answers every order unpaid.
// Only test code may take the answer over, through testAnswer (null outside tests).
package cn.uc.paysdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.function.Function;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

public class SDKCore {
	public static Function<Intent, Response> testAnswer;

	public static void registerEnvironment(Application application) {
		System.out.println("SDKCore.registerEnvironment(" + application + ")");
	}

	public static void pay(Activity activity, Intent order, SDKCallbackListener listener) {
		System.out.println("SDKCore.pay(" + activity + ", " + order.getExtras() + ")");
		if (testAnswer != null) {
			listener.onSuccessful(200, testAnswer.apply(order));
		} else {
			listener.onErrorResponse(new SDKError("not paid"));
		}
	}
}
