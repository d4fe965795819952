/*
 * Gives Lua a subData call that takes role id, role name, role level, zone id and zone name. It
 * packs them into a JSON object under matching keys and submits that object to the UC SDK as
 * loginGameRole data. It runs on the calling thread and returns nothing to Lua.
 */
package com.brirofen.huangshangjixiang.uc;

import cn.uc.gamesdk.UCGameSDK;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class SubExtendDataLuaFunction implements NamedJavaFunction {

	@Override
	public int invoke(LuaState luaState) {
		// checkString raises a Lua error for a missing argument before any JSON is built.
		String roleId = luaState.checkString(1);
		String roleName = luaState.checkString(2);
		String roleLevel = luaState.checkString(3);
		String zoneId = luaState.checkString(4);
		String zoneName = luaState.checkString(5);
		
        JSONObject exInfo = new JSONObject();     
        try {
	        exInfo.put("roleId", roleId);
	        exInfo.put("roleName", roleName);
	        exInfo.put("roleLevel", roleLevel);
	        exInfo.put("zoneId", zoneId);
	        exInfo.put("zoneName", zoneName);
	        UCGameSDK.defaultSDK().submitExtendData("loginGameRole", exInfo);
        } catch (JSONException e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public String getName() {
		return "subData";
	}
}
