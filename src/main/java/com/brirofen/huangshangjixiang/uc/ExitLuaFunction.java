/*
 * Gives Lua an exit call that asks the UC game SDK, on the UI thread, to run its exit flow. When
 * the SDK reports status -702, the float button is removed and the whole process ends.
 */
package com.brirofen.huangshangjixiang.uc;

import android.app.Activity;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;

import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaType;
import com.naef.jnlua.NamedJavaFunction;

public class ExitLuaFunction implements NamedJavaFunction {

	@Override
	public int invoke(LuaState lua_state) {
		int listenerIndex = 1;
		// Raises a Lua error unless the first argument is a function; a copy of it is then stored
		// in the registry.
		lua_state.checkType(listenerIndex, LuaType.FUNCTION);
		lua_state.pushValue(listenerIndex);
		lua_state.ref(LuaState.REGISTRYINDEX);
		CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				final Activity cxt = CoronaEnvironment.getCoronaActivity();
				Log.i("TAG", "uc exit ");
				// 执行SDK的退出接口
                UCGameSDK.defaultSDK().exitSDK(cxt, new UCCallbackListener<String>() {

                    @Override
                    public void callback(int statusCode, String data) {
                    	Log.i("TAG", "callback code :" + statusCode);
                    	// -702: 用户确认退出
                    	if (-702 == statusCode) {
                    		UCGameSDK.defaultSDK().destoryFloatButton(cxt);
                    		// System.exit ends the process, so nothing after this callback runs.
                    		System.exit(0);
                    	}
                    }
                });
			}
		});
		// No values go back to Lua; the exit flow runs later on the UI thread.
		return 0;
	}

	@Override
	public String getName() {
		return "exit";
	}
}
