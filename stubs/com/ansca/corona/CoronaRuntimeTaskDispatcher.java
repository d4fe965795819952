// Stand-in for the Corona runtime's CoronaRuntimeTaskDispatcher: sends tasks from any thread to the
// runtime, which runs them in order on its own thread.
package com.ansca.corona;

import com.naef.jnlua.LuaState;

public class CoronaRuntimeTaskDispatcher {

	private final CoronaRuntime runtime;

	/** The stand-in runs one runtime at a time: the one whose Lua state this is. */
	public CoronaRuntimeTaskDispatcher(LuaState luaState) {
		runtime = CoronaEnvironment.runtime;
	}

	public void send(final CoronaRuntimeTask task) {
		runtime.handler.post(new Runnable() {
			@Override
			public void run() {
				task.executeUsing(runtime);
			}
		});
	}
}
