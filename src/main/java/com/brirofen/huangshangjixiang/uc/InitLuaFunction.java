/*
 * Gives Lua an init call that takes a listener function and starts the UC game SDK on the UI
 * thread, with fixed game parameters, a portrait login screen and the widget login UI. The
 * listener is kept in the Lua registry by key. When the SDK reports code 0, a task sent through
 * the runtime dispatcher fetches the listener, frees the key and calls it with a table whose
 * statusCode is 0. On any other code the listener is not called.
 */
package com.brirofen.huangshangjixiang.uc;

import android.app.Activity;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.ansca.corona.CoronaRuntimeTaskDispatcher;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaType;
import com.naef.jnlua.NamedJavaFunction;

public class InitLuaFunction implements NamedJavaFunction {

	/**
	 * Set on each invoke and read later by the dispatched task, so it holds the state of the
	 * latest call.
	 */
	private LuaState lua;

	@Override
	public int invoke(LuaState lua_state) {
		lua = lua_state;
		int listenerIndex = 1;
		lua_state.checkType(listenerIndex, LuaType.FUNCTION);
		lua_state.pushValue(listenerIndex);
		// ref pops the copied listener and returns an integer key; the registry keeps the function
		// alive until the unref below.
		final int listenerKey = lua_state.ref(LuaState.REGISTRYINDEX);
		final CoronaRuntimeTaskDispatcher dispatcher = new CoronaRuntimeTaskDispatcher(lua_state);
		CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Activity cxt = CoronaEnvironment.getCoronaActivity();
				UCLogLevel loglevel = UCLogLevel.DEBUG;
				boolean isDebug = false;
				GameParamInfo gInfo = new GameParamInfo();
				gInfo.setCpId(37482);
				// 游戏ID，必须是数字
				gInfo.setGameId(539791);
				gInfo.setServerId(3027);
				// 设置SDK登录界面为竖屏显示
				UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT);
				UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);
				FeatureSwitch featureSwitch = new FeatureSwitch(true, false);
				gInfo.setFeatureSwitch(featureSwitch);
				try {
					UCGameSDK.defaultSDK().initSDK(cxt, loglevel, isDebug, gInfo, new UCCallbackListener<String>() {
						@Override
						public void callback(int code, String msg) {
							if (code == 0) {
								// The SDK answers on the UI thread; the listener is called on the runtime's
								// own thread, the only one that uses the Lua state.
								dispatcher.send(new CoronaRuntimeTask() {
									@Override
									public void executeUsing(CoronaRuntime runtime) {
										lua.rawGet(LuaState.REGISTRYINDEX, listenerKey);
										// The key is released right after the fetch; the function
										// stays on the stack for the call below.
										lua.unref(LuaState.REGISTRYINDEX, listenerKey);
										lua.newTable(0, 1);
										final int resultTableStackIndex = lua.getTop();
										lua.pushNumber(0.0);
										lua.setField(resultTableStackIndex, "statusCode");
										// Calls the listener with the one table argument and
										// discards any results.
										lua.call(1, 0);
									}
								});
							}
						}
					});
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				}
			}
		});
		return 0;
	}

	@Override
	public String getName() {
		return "init";
	}
}
