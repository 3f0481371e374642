// Stand-in for UC's channel SDK: a result callback.
package cn.uc.gamesdk.sa.iface.open;

public interface UCCallbackListener<T> {
	void callback(int code, T result);
}
