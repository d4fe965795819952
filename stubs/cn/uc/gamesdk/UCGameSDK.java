// Stand-in for the UC game SDK (sign-in and billing), not rebuilt. init answers 0; login answers 0
// with a fresh session id; pay answers unpaid unless a test's own call has set it to pay; the float
// button and submitExtendData log what they are given under the tag "UCGameSDK"; exitSDK asks the
// player in a plain dialog. A null listener throws UCCallbackListenerNullException.
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.UUID;

import org.json.JSONObject;

public class UCGameSDK {

	/** pay's answer when nothing was paid. */
	public static final int PAY_NOT_PAID = -500;
	/** exitSDK's answers: the player confirms, or goes back to the game. */
	public static final int EXIT_CONFIRMED = -702;
	public static final int EXIT_CANCELLED = -703;

	private static final String TAG = "UCGameSDK";
	private static final UCGameSDK SDK = new UCGameSDK();

	private UCOrientation orientation;
	private UCLoginFaceType loginFaceType;
	private String sid;
	private boolean paying;

	public static UCGameSDK defaultSDK() {
		return SDK;
	}

	private static void check(UCCallbackListener<?> listener) throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException("listener is null");
		}
	}

	public void setOrientation(UCOrientation orientation) {
		this.orientation = orientation;
	}

	public void setLoginUISwitch(UCLoginFaceType loginFaceType) {
		this.loginFaceType = loginFaceType;
	}

	public void initSDK(Context context, UCLogLevel logLevel, boolean debug, GameParamInfo info,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		listener.callback(0, "init");
	}

	public void login(Context context, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		sid = UUID.randomUUID().toString();
		listener.callback(0, "login");
	}

	public String getSid() {
		return sid;
	}

	/** Only a test's own call sets the stand-in to pay; otherwise pay answers unpaid. */
	public void setPaying(boolean paying) {
		this.paying = paying;
	}

	public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener)
			throws UCCallbackListenerNullException {
		check(listener);
		if (paying) {
			listener.callback(0, new OrderInfo(UUID.randomUUID().toString(), info.getAmount()));
		} else {
			listener.callback(PAY_NOT_PAID, null);
		}
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException, UCFloatButtonCreateException {
		check(listener);
		Log.i(TAG, "createFloatButton");
	}

	public void showFloatButton(Activity activity, double x, double y, boolean visible) {
		Log.i(TAG, "showFloatButton " + x + " " + y + " " + visible);
	}

	public void destoryFloatButton(Activity activity) {
		Log.i(TAG, "destoryFloatButton");
	}

	public void submitExtendData(String type, JSONObject data) {
		Log.i(TAG, "submitExtendData " + type + " " + data);
	}

	public void exitSDK(Activity activity, final UCCallbackListener<String> listener) {
		DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				boolean confirmed = which == DialogInterface.BUTTON_POSITIVE;
				listener.callback(confirmed ? EXIT_CONFIRMED : EXIT_CANCELLED, confirmed ? "exit" : "continue");
			}
		};
		new AlertDialog.Builder(activity).setMessage("Exit the game?").setPositiveButton("Exit", answer)
				.setNegativeButton("Continue", answer).show();
	}
}
