// Replacement for JNLua's NamedJavaFunction: a Java function that Lua calls by its name.
package com.naef.jnlua;

public interface NamedJavaFunction {
	/** Takes its arguments from the stack and returns how many values it left there as results. */
	int invoke(LuaState luaState);

	String getName();
}
