// Stand-in for the Corona runtime: it holds the Lua state that the game's script runs in, and the
// runtime's own thread, the only one that uses that state.
package com.ansca.corona;

import android.os.Handler;
import android.os.HandlerThread;

import com.naef.jnlua.LuaState;

public class CoronaRuntime {

	private final LuaState luaState = new LuaState();
	final Handler handler;

	CoronaRuntime() {
		HandlerThread thread = new HandlerThread("CoronaRuntime");
		thread.start();
		handler = new Handler(thread.getLooper());
	}

	public LuaState getLuaState() {
		return luaState;
	}
}
