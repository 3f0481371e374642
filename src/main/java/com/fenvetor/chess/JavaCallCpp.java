package com.fenvetor.chess;

// Java 调用 c++ 的接口, 实现在 native 库 game 里.
public class JavaCallCpp {
	// 通知c++支付结果
	public static native void setPayResult(double money, int payType);

	// 通知c++退出游戏
	public static native void exitGame();
}
