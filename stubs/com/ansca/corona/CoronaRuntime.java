// Stand-in for the Corona runtime: it holds the Lua state that the game's script runs in.
package com.ansca.corona;

import com.naef.jnlua.LuaState;

public class CoronaRuntime {

	private final LuaState luaState = new LuaState();

	public LuaState getLuaState() {
		return luaState;
	}
}
