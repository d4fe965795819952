package com.brirofen.huangshangjixiang.uc;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeListener;
import com.naef.jnlua.LuaState;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Android creates CoronaApplication from the manifest, CoronaActivity loads the runtime,
 * and examples/main.lua runs in the runtime's LuaState as the game's own script would. Not named
 * *Test, so the plain test run skips it; README gives the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleLauncher {

	/** Starts CoronaActivity as Android does and returns the Lua state of the runtime that it loads. */
	static LuaState start() {
		final LuaState[] loaded = new LuaState[1];
		CoronaEnvironment.addRuntimeListener(new CoronaRuntimeListener() {

			@Override
			public void onLoaded(CoronaRuntime runtime) {
				loaded[0] = runtime.getLuaState();
			}

			@Override
			public void onStarted(CoronaRuntime runtime) {
			}

			@Override
			public void onSuspended(CoronaRuntime runtime) {
			}

			@Override
			public void onResumed(CoronaRuntime runtime) {
			}

			@Override
			public void onExiting(CoronaRuntime runtime) {
			}
		});
		Robolectric.buildActivity(CoronaActivity.class).setup();
		return loaded[0];
	}

	@Test
	public void runMainLua() throws IOException {
		LuaState lua = start();
		lua.load(new String(Files.readAllBytes(Paths.get("examples/main.lua")), StandardCharsets.UTF_8), "=main.lua");
		lua.call(0, 0);
	}
}
