/*
 * Lua function gzipSecurity: it gzips the first argument, AES-encrypts the compressed bytes with
 * the key in the second, and pushes them as Base64.
 */
package com.brirofen.huangshangjixiang.uc;

import android.util.Base64;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public class GZipSecurityLuaFunction implements NamedJavaFunction {

	@Override
	public int invoke(LuaState luaState) {
		try {
			String inputString = luaState.checkString(1);
			String key = luaState.checkString(2);
			// Compression comes before encryption because AES output looks random and would not
			// shrink afterwards. gzipDecrypt undoes these steps in reverse order.
			byte[] gzipByte = GZipCompressLuaFunction.compress(inputString);
			String returnString = Base64.encodeToString(AESSecurityLuaFunction.crypt(Cipher.ENCRYPT_MODE, gzipByte, key), Base64.DEFAULT);
			luaState.pushString(returnString);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
		}
		return 1;
	}

	@Override
	public String getName() {
		return "gzipSecurity";
	}
}
