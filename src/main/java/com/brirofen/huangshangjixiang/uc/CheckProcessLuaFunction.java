/*
 * Gives Lua a checkProcess call that takes a JSON array of objects with processName and msgName,
 * maps each process name to its message name, then scans up to 50 running services. It returns the
 * message name of the first service whose process is in the map, or an empty string when nothing
 * matches.
 */
package com.brirofen.huangshangjixiang.uc;

import android.app.ActivityManager;
import android.content.Context;

import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckProcessLuaFunction implements NamedJavaFunction {

	@Override
	public int invoke(LuaState luaState) {
		try {
			Context ctx = CoronaEnvironment.getCoronaActivity();
			
			Map<String, String> msgNameByProcess = new HashMap<String, String>();
			String inputJSONStr = luaState.checkString(1);
			JSONArray jsonArray = new JSONArray(inputJSONStr);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject obj = jsonArray.getJSONObject(i);
				String processName = obj.getString("processName");
				String msgName = obj.getString("msgName");
				// A repeated process name keeps its first message name: for [{a,x},{a,y}] process
				// a maps to x.
				if (!msgNameByProcess.containsKey(processName)) {
					msgNameByProcess.put(processName, msgName);
				}
			}
			
			String returnStr = "";
		    ActivityManager manager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);    
		    // Only the first 50 services the activity manager reports are checked, and the loop
		    // stops at the first match, so list order decides which message name wins.
		    List<ActivityManager.RunningServiceInfo> serviceList = manager.getRunningServices(50);
		    for (ActivityManager.RunningServiceInfo info : serviceList) {
		    	if (msgNameByProcess.containsKey(info.process)) {
		    		returnStr = msgNameByProcess.get(info.process);
		    		break;
		    	}
		    }
			luaState.pushString(returnStr);
		} catch (Exception e) {
			e.printStackTrace();
			// Input that cannot be read matches no process.
			luaState.pushString("");
		}
		return 1;
	}

	@Override
	public String getName() {
		return "checkProcess";
	}
}
