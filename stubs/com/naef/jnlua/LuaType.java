// Replacement for JNLua's LuaType, with the one type that is checked.
package com.naef.jnlua;

import org.luaj.vm2.LuaValue;

public enum LuaType {
	FUNCTION(LuaValue.TFUNCTION);

	final int code;

	LuaType(int code) {
		this.code = code;
	}
}
