/*
 * start, onRuntimeThread and run give every test one way in. start waits for the stub runtime's
 * onLoaded and hands back its Lua state. onRuntimeThread wraps work in a FutureTask, sends it as a
 * runtime task and blocks until it finishes. run uses that to load and call a chunk, then drains
 * the main looper and the runtime queue. LibobjcTest calls these static methods, and runMainLua
 * uses them once on examples/main.lua.
 */
package com.brirofen.huangshangjixiang.uc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeListener;
import com.ansca.corona.CoronaRuntimeTask;
import com.ansca.corona.CoronaRuntimeTaskDispatcher;
import com.naef.jnlua.LuaState;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Android creates CoronaApplication from the manifest, CoronaActivity loads the runtime,
 * and examples/main.lua runs in the runtime's LuaState, on the runtime's thread, as the game's own
 * script would. Not named *Test, so the plain test run skips it; README gives the command that runs
 * it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleLauncher {

	/** Starts CoronaActivity as Android does and returns the Lua state of the runtime that it loads. */
	static LuaState start() throws InterruptedException {
		// The one-slot array lets the anonymous listener hand the state back. The latch makes
		// start wait for onLoaded, which the runtime's own thread sends and which may come before
		// or after setup returns.
		final LuaState[] loaded = new LuaState[1];
		final CountDownLatch done = new CountDownLatch(1);
		CoronaEnvironment.addRuntimeListener(new CoronaRuntimeListener() {

			@Override
			public void onLoaded(CoronaRuntime runtime) {
				loaded[0] = runtime.getLuaState();
				done.countDown();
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
		// There is no timeout, so start blocks for good if onLoaded never arrives.
		done.await();
		return loaded[0];
	}

	/** Runs the work on the runtime's thread, where all Lua runs, and waits for its result. */
	static <T> T onRuntimeThread(LuaState lua, Callable<T> work) throws Exception {
		// task.get rethrows any Lua error raised by the work, wrapped in an ExecutionException.
		// Calling this from the runtime thread itself would wait forever, because the task is
		// queued behind the caller.
		final FutureTask<T> task = new FutureTask<T>(work);
		new CoronaRuntimeTaskDispatcher(lua).send(new CoronaRuntimeTask() {

			@Override
			public void executeUsing(CoronaRuntime runtime) {
				task.run();
			}
		});
		return task.get();
	}

	/**
	 * Runs a Lua chunk on the runtime's thread and returns its one result as a string, once the UI
	 * work that it posts, and the runtime tasks that this sends back, have run.
	 */
	static String run(final LuaState lua, final String chunk, final String chunkName) throws Exception {
		String result = onRuntimeThread(lua, new Callable<String>() {

			@Override
			public String call() {
				lua.load(chunk, chunkName);
				lua.call(0, 1);
				// toString gives null for a result that is neither a string nor a number. Popping
				// it leaves the stack as it was before load, which LibobjcTest checks with getTop.
				String result = lua.toString(-1);
				lua.pop(1);
				return result;
			}
		});
		// Idling runs the UI work that the chunk posted. Any runtime tasks that this work sends
		// back queue on the runtime thread, and the empty task below runs only after them, because
		// that thread runs tasks in order.
		shadowOf(Looper.getMainLooper()).idle();
		onRuntimeThread(lua, new Callable<Object>() {

			@Override
			public Object call() {
				return null;
			}
		});
		return result;
	}

	@Test
	public void runMainLua() throws Exception {
		run(start(), new String(Files.readAllBytes(Paths.get("examples/main.lua")), StandardCharsets.UTF_8), "=main.lua");
	}
}
