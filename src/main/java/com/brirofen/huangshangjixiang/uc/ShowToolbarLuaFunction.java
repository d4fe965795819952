/*
 * Gives Lua a showToolbar call that, on the UI thread, creates the UC SDK float button with a
 * callback that ignores its events, then shows it. Errors from either step are printed and
 * swallowed, and Lua gets no return value.
 */
package com.brirofen.huangshangjixiang.uc;

import android.app.Activity;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;

import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public class ShowToolbarLuaFunction implements NamedJavaFunction {

	@Override
	public int invoke(LuaState lua_state) {
		CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				UCCallbackListener<String> ucCallback = new UCCallbackListener<String>() {

					@Override
					public void callback(int gameResponseCode, String message) {
					}
				};
				Activity cxt = CoronaEnvironment.getCoronaActivity();
				try {
					UCGameSDK.defaultSDK().createFloatButton(cxt, ucCallback);
					// Showing runs only when creation did not throw, since both calls share one
					// try block.
					UCGameSDK.defaultSDK().showFloatButton(cxt, 100.0, 50.0, true);
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				} catch (UCFloatButtonCreateException e) {
					e.printStackTrace();
				}
			}

		});
		return 0;
	}

	@Override
	public String getName() {
		return "showToolbar";
	}
}
