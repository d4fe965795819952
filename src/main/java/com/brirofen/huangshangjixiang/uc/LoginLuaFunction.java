/*
 * Gives Lua a login call that opens the UC SDK login on the UI thread and, on success, hands the
 * session id back to a Lua listener. The listener passed as the only argument is kept in the Lua
 * registry. When the SDK reports code 0, the sid is read from the SDK and logged. A task sent
 * through the runtime dispatcher then calls the listener with a table holding sid and statusCode
 * 0. Failure codes leave the listener uncalled.
 */
package com.brirofen.huangshangjixiang.uc;

import android.app.Activity;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.ansca.corona.CoronaRuntimeTaskDispatcher;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaType;
import com.naef.jnlua.NamedJavaFunction;

public class LoginLuaFunction implements NamedJavaFunction {

	/**
	 * Set by the latest invoke and read by the dispatched task.
	 */
	private LuaState lua;

	@Override
	public int invoke(LuaState lua_state) {
		lua = lua_state;
		int listenerIndex = 1;
		lua_state.checkType(listenerIndex, LuaType.FUNCTION);
		lua_state.pushValue(listenerIndex);
		final int listenerKey = lua_state.ref(LuaState.REGISTRYINDEX);
		final CoronaRuntimeTaskDispatcher dispatcher = new CoronaRuntimeTaskDispatcher(lua_state);
		CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {
		        Activity cxt = CoronaEnvironment.getCoronaActivity();
		        try {
		        	UCGameSDK.defaultSDK().login(cxt, new UCCallbackListener<String>() {
		                @Override
		                public void callback(int code, String msg) {
		                    if (code == 0) {
		                    	// The sid is read on the UI thread when the callback fires and
		                    	// captured by the task, so the listener gets the value from that
		                    	// moment.
		                    	String sid = UCGameSDK.defaultSDK().getSid();
		                    	Log.i("sid", sid);
								// The SDK answers on the UI thread; the listener is called on the runtime's
								// own thread, the only one that uses the Lua state.
								dispatcher.send(new CoronaRuntimeTask() {
									@Override
									public void executeUsing(CoronaRuntime runtime) {
										lua.rawGet(LuaState.REGISTRYINDEX, listenerKey);
										lua.unref(LuaState.REGISTRYINDEX, listenerKey);
										lua.newTable(0, 2);
										final int resultTableStackIndex = lua.getTop();
										lua.pushString(sid);
										lua.setField(resultTableStackIndex, "sid");
										lua.pushInteger(0);
										lua.setField(resultTableStackIndex, "statusCode");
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
		return "login";
	}
}
