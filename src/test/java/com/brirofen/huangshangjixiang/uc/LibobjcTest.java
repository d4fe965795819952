/*
 * Robolectric tests of the libobjc Lua module as game scripts see it. Each test starts the app
 * through ExampleLauncher, runs Lua chunks on the runtime thread and checks three things: the
 * values Lua gets back, the thread a listener runs on, and what the UCGameSDK stub logs or
 * records. The global thread(), defined before every test, returns the current Java thread's name.
 * A callback can then be compared with run("return thread()").
 */
package com.brirofen.huangshangjixiang.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;

import cn.uc.gamesdk.UCGameSDK;

import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LibobjcTest {

	/**
	 * Mixes multi-byte characters with ASCII, 21 UTF-8 bytes in all, so a round trip also checks
	 * the charset. It holds no quote, so it can sit inside '...' in a chunk.
	 */
	private static final String TEXT = "你好，世界 hello";
	/**
	 * Sixteen ASCII characters, so 16 key bytes, an AES-128 key.
	 */
	private static final String KEY = "0123456789abcdef";

	private LuaState lua;

	@Before
	public void startApp() throws Exception {
		lua = ExampleLauncher.start();
		// luajava comes from LuaJ's standard globals; the global thread stays defined in this Lua
		// state for the whole test.
		run("thread = function() return luajava.bindClass('java.lang.Thread'):currentThread():getName() end");
	}

	/** Runs a Lua chunk on the app's runtime thread and returns its one result as a string. */
	private String run(String chunk) throws Exception {
		return ExampleLauncher.run(lua, chunk, "=test");
	}

	private List<String> sdkLog() {
		// Collects the stub SDK's log messages under its tag, in the order they were logged.
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UCGameSDK")) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void startRegistersAllFunctionsAndLeavesTheStackBalanced() throws Exception {
		// Checks that start and the chunk run before the test together leave nothing on the Lua
		// stack.
		assertEquals(0, lua.getTop());
		// The names of every function in libobjc, sorted so that the registration order does not
		// matter.
		assertEquals("aesDecrypt aesSecurity checkProcess exit gzipCompress gzipDecompress gzipDecrypt gzipSecurity "
				+ "init login pay showToolbar subData", run("local names = {} for name, f in pairs(libobjc) do "
				+ "if type(f) == 'function' then names[#names + 1] = name end end table.sort(names) "
				+ "return table.concat(names, ' ')"));
	}

	@Test
	public void initCallsTheListenerWithStatusCodeZeroOnTheRuntimeThread() throws Exception {
		run("libobjc.init(function(e) r = e.statusCode .. ' ' .. thread() end)");
		// Both sides name the same thread, so the listener ran on the runtime thread, whatever
		// thread the SDK answered on.
		assertEquals("0 " + run("return thread()"), run("return r"));
	}

	@Test
	public void loginGivesTheSdkSessionIdOnTheRuntimeThread() throws Exception {
		run("libobjc.login(function(e) r = e.sid .. ' ' .. e.statusCode .. ' ' .. thread() end)");
		// The stub makes a fresh session id on each login, so this is the id from this very login.
		assertEquals(UCGameSDK.defaultSDK().getSid() + " 0 " + run("return thread()"), run("return r"));
	}

	@Test
	public void payCallsTheListenerOnlyWhenPaidOnTheRuntimeThread() throws Exception {
		// r is reset first so a value left by an earlier call cannot pass. #e.orderId > 0 checks
		// for a non-empty random id. 6.5 is exact as a float, so it survives OrderInfo's float;
		// 6.3 would come back as 6.300000190734863.
		String pay = "r = 'not called' libobjc.pay('role1', 'Hero', 6.5, 'note', function(e) "
				+ "r = tostring(#e.orderId > 0) .. ' ' .. e.amount .. ' ' .. e.statusCode .. ' ' .. thread() end)";
		run(pay);
		assertEquals("not called", run("return r"));
		// The SDK is one shared instance, so finally turns paying off again for the tests that
		// follow.
		UCGameSDK.defaultSDK().setPaying(true);
		try {
			run(pay);
			assertEquals("true 6.5 0 " + run("return thread()"), run("return r"));
		} finally {
			UCGameSDK.defaultSDK().setPaying(false);
		}
	}

	@Test
	public void showToolbarCreatesTheButtonThenShowsIt() throws Exception {
		run("libobjc.showToolbar()");
		// The create line must come before the show line.
		assertEquals(Arrays.asList("createFloatButton", "showFloatButton 100.0 50.0 true"), sdkLog());
	}

	@Test
	public void exitEndsTheGameOnlyWhenThePlayerConfirms() throws Exception {
		run("libobjc.exit(function() end)");
		// Continue gives EXIT_CANCELLED: nothing is logged and the process does not end.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, sdkLog().size());

		run("libobjc.exit(function() end)");
		// System.exit becomes a SecurityException whose message is 'exit ' plus the status, so the
		// test process survives. The empty checkPermission allows everything else, such as the
		// reset in finally.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		String exit = null;
		try {
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		} catch (RuntimeException e) {
			// The exit may arrive wrapped by the code that ran the click, so the cause chain is
			// walked and the deepest SecurityException's message is kept.
			for (Throwable t = e; t != null; t = t.getCause()) {
				exit = t instanceof SecurityException ? t.getMessage() : exit;
			}
		} finally {
			System.setSecurityManager(null);
		}
		assertEquals("exit 0", exit);
		// Confirming destroys the float button, logs only that, and then exits with status 0.
		assertEquals(Arrays.asList("destoryFloatButton"), sdkLog());
	}

	@Test
	public void subDataSendsTheRoleAsLoginGameRole() throws Exception {
		run("libobjc.subData('role1', 'Hero', '10', '1', 'Zone 1')");
		// Android's JSONObject keeps insertion order, so this string also fixes the order in which
		// the fields are put.
		assertEquals(Arrays.asList("submitExtendData loginGameRole {\"roleId\":\"role1\",\"roleName\":\"Hero\","
				+ "\"roleLevel\":\"10\",\"zoneId\":\"1\",\"zoneName\":\"Zone 1\"}"), sdkLog());
	}

	@Test
	public void checkProcessGivesTheFirstRunningServiceMatch() throws Exception {
		ActivityManager manager = (ActivityManager) CoronaEnvironment.getCoronaActivity()
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> services = new ArrayList<ActivityManager.RunningServiceInfo>();
		// The running services are listed as p.other, p.two, p.one, while the query lists p.one
		// before p.two. The answer 'two' therefore shows that the match follows the
		// running-service order, not the query order, and that the first p.two entry beats 'dup'.
		for (String process : new String[] {"p.other", "p.two", "p.one"}) {
			ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
			info.process = process;
			services.add(info);
		}
		shadowOf(manager).setServices(services);
		assertEquals("two", run("return libobjc.checkProcess('[{\"processName\":\"p.one\",\"msgName\":\"one\"},"
				+ "{\"processName\":\"p.two\",\"msgName\":\"two\"},{\"processName\":\"p.two\",\"msgName\":\"dup\"}]')"));
		// With no match the result is an empty string, not nil.
		assertEquals("", run("return libobjc.checkProcess('[{\"processName\":\"p.none\",\"msgName\":\"none\"}]')"));
	}

	@Test
	public void gzipCompressThenDecompressGivesTheTextBack() throws Exception {
		assertEquals(TEXT, run("return libobjc.gzipDecompress(libobjc.gzipCompress('" + TEXT + "'))"));
	}

	@Test
	public void wrongArgumentTypeRaisesBeforeAnySdkCall() throws Exception {
		String sid = UCGameSDK.defaultSDK().getSid();
		// The table as subData's fifth argument, and a string in place of login's listener, both
		// raise Lua errors that pcall turns into false.
		assertEquals("false false", run("return tostring(pcall(libobjc.subData, 'r', 'n', '1', 'z', {})) .. ' ' "
				+ ".. tostring(pcall(libobjc.login, 'not a function'))"));
		// No log line and an unchanged session id show that the type checks ran before any SDK
		// call.
		assertEquals(0, sdkLog().size());
		assertEquals(sid, UCGameSDK.defaultSDK().getSid());
	}

	@Test
	public void aesAndGzipSecurityGiveTheTextBackWithTheKey() throws Exception {
		String pairs = "local t, k = '" + TEXT + "', '" + KEY + "' return libobjc.aesDecrypt(libobjc.aesSecurity(t, k), k)"
				+ " .. '|' .. libobjc.gzipDecrypt(libobjc.gzipSecurity(t, k), k)";
		assertEquals(TEXT + "|" + TEXT, run(pairs));
		// Gzip changes the bytes before encryption, so the two outputs differ even for the same
		// text and key.
		assertNotEquals(run("return libobjc.aesSecurity('" + TEXT + "', '" + KEY + "')"),
				run("return libobjc.gzipSecurity('" + TEXT + "', '" + KEY + "')"));
	}

	@Test
	public void decryptWithAWrongKeyDoesNotRaise() throws Exception {
		String wrongKey = "fedcba9876543210";
		// pcall returning true means a wrong key raises no Lua error; what the calls return is not
		// checked.
		assertEquals("true true", run("local t, k = '" + TEXT + "', '" + KEY + "' "
				+ "return tostring(pcall(libobjc.aesDecrypt, libobjc.aesSecurity(t, k), '" + wrongKey + "')) .. ' ' "
				+ ".. tostring(pcall(libobjc.gzipDecrypt, libobjc.gzipSecurity(t, k), '" + wrongKey + "'))"));
	}
}
