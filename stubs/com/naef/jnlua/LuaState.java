// Replacement for JNLua's LuaState, handing the Lua work on to LuaJ: a value stack for each Java
// call with 1-based and negative indexes, a registry for ref/rawGet/unref, and Lua errors from the
// check calls.
package com.naef.jnlua;

import java.util.ArrayList;
import java.util.List;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.VarArgFunction;
import org.luaj.vm2.lib.jse.JsePlatform;

public class LuaState {

	public static final int REGISTRYINDEX = -10000;

	private final Globals globals = JsePlatform.standardGlobals();
	private final LuaTable registry = new LuaTable();
	private int lastRef;
	private List<LuaValue> stack = new ArrayList<LuaValue>();

	private LuaValue value(int index) {
		if (index == REGISTRYINDEX) {
			return registry;
		}
		int position = index > 0 ? index - 1 : stack.size() + index;
		return position < stack.size() ? stack.get(position) : LuaValue.NIL;
	}

	private LuaValue pop() {
		return stack.remove(stack.size() - 1);
	}

	public int getTop() {
		return stack.size();
	}

	public void pop(int count) {
		for (int i = 0; i < count; i++) {
			pop();
		}
	}

	public void pushValue(int index) {
		stack.add(value(index));
	}

	public void pushString(String s) {
		stack.add(LuaValue.valueOf(s));
	}

	public void pushNumber(double n) {
		stack.add(LuaValue.valueOf(n));
	}

	public void pushInteger(int n) {
		stack.add(LuaValue.valueOf(n));
	}

	public void newTable(int arrayCount, int recordCount) {
		stack.add(new LuaTable(arrayCount, recordCount));
	}

	/** t[key] = v, where t is at index and v is popped from the top. */
	public void setField(int index, String key) {
		LuaValue table = value(index);
		table.set(key, pop());
	}

	/** Pops the top value into the table at index under a new integer key, and returns that key. */
	public int ref(int index) {
		LuaValue table = value(index);
		// Keys only grow from 1, are never reused after unref, and a nil value still gets a key.
		// Lua's luaL_ref, which JNLua's ref uses, reuses freed keys and returns -1 (LUA_REFNIL)
		// for nil.
		table.rawset(++lastRef, pop());
		return lastRef;
	}

	public void rawGet(int index, int key) {
		stack.add(value(index).rawget(key));
	}

	public void unref(int index, int ref) {
		value(index).rawset(ref, LuaValue.NIL);
	}

	public String checkString(int index) {
		return value(index).checkjstring();
	}

	public double checkNumber(int index) {
		return value(index).checkdouble();
	}

	public void checkType(int index, LuaType type) {
		LuaValue v = value(index);
		if (v.type() != type.code) {
			throw new LuaError("bad argument #" + index + " (" + type.name().toLowerCase() + " expected, got "
					+ v.typename() + ")");
		}
	}

	public String toString(int index) {
		LuaValue v = value(index);
		return v.isstring() ? v.tojstring() : null;
	}

	/** Pushes the compiled chunk as a function. */
	public void load(String chunk, String chunkName) {
		stack.add(globals.load(chunk, chunkName));
	}

	/** Calls the function below the argCount arguments on top, and pushes returnCount results. */
	public void call(int argCount, int returnCount) {
		LuaValue[] args = new LuaValue[argCount];
		for (int i = argCount - 1; i >= 0; i--) {
			args[i] = pop();
		}
		Varargs results = pop().invoke(LuaValue.varargsOf(args));
		// A negative returnCount pushes nothing here, whereas JNLua's MULTRET (-1) pushes every
		// result.
		for (int i = 1; i <= returnCount; i++) {
			stack.add(results.arg(i));
		}
	}

	/** Sets the global table moduleName to the functions by their names, and leaves it on the stack. */
	public void register(String moduleName, NamedJavaFunction[] functions) {
		LuaTable module = new LuaTable();
		for (NamedJavaFunction function : functions) {
			module.set(function.getName(), wrap(function));
		}
		globals.set(moduleName, module);
		stack.add(module);
	}

	private LuaValue wrap(final NamedJavaFunction function) {
		return new VarArgFunction() {
			@Override
			public Varargs invoke(Varargs args) {
				List<LuaValue> caller = stack;
				stack = new ArrayList<LuaValue>();
				for (int i = 1; i <= args.narg(); i++) {
					stack.add(args.arg(i));
				}
				try {
					int count = function.invoke(LuaState.this);
					List<LuaValue> results = stack.subList(Math.max(0, stack.size() - count), stack.size());
					return LuaValue.varargsOf(results.toArray(new LuaValue[0]));
				} finally {
					stack = caller;
				}
			}
		};
	}
}
