/*
 * Hooks into the Corona runtime at application start so that, each time a runtime finishes
 * loading, the native functions built here are registered in a Lua table named libobjc. Lua then
 * calls them as libobjc.<name>, where the name comes from each function's getName. The other
 * lifecycle callbacks do nothing.
 */
package com.brirofen.huangshangjixiang.uc;

import android.app.Application;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeListener;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public class CoronaApplication extends Application {
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		CoronaEnvironment.addRuntimeListener(new CoronaRuntimeListener() {
			
			@Override
			public void onSuspended(CoronaRuntime runtime) {
			}
			
			@Override
			public void onStarted(CoronaRuntime runtime) {
			}
			
			@Override
			public void onResumed(CoronaRuntime runtime) {
			}
			
			@Override
			public void onLoaded(CoronaRuntime runtime) {
				NamedJavaFunction[] luaFunctions = new NamedJavaFunction[] {
					new InitLuaFunction(),
					new LoginLuaFunction(),
					new PayLuaFunction(),
					new ShowToolbarLuaFunction(),
					new ExitLuaFunction(),
					new SubExtendDataLuaFunction(),
					new AESDecryptLuaFunction(),
					new AESSecurityLuaFunction(),
					new CheckProcessLuaFunction(),
					new GZipCompressLuaFunction(),
					new GZipDecompressLuaFunction(),
					new GZipDecryptLuaFunction(),
					new GZipSecurityLuaFunction()
				};
				LuaState L = runtime.getLuaState();
			    // register leaves the libobjc table on the Lua stack; the pop below removes it so
			    // the stack is as the runtime left it.
			    L.register("libobjc", luaFunctions);
		        L.pop(1);
			}
			
			@Override
			public void onExiting(CoronaRuntime runtime) {
			}
		});
	}
}
