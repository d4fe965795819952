/*
 * Lua function aesDecrypt, the reverse of aesSecurity. It Base64-decodes the first argument,
 * AES-decrypts it with the second argument as key through AESSecurityLuaFunction.crypt, and pushes
 * the plain text.
 */
package com.brirofen.huangshangjixiang.uc;

import android.util.Base64;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public class AESDecryptLuaFunction implements NamedJavaFunction {

	@Override
	public int invoke(LuaState luaState) {
		try {
			String inputString = luaState.checkString(1);
			String key = luaState.checkString(2);
			byte[] inputByte = Base64.decode(inputString, Base64.DEFAULT);
			// The bytes are read back with the platform charset, which is UTF-8 on Android, as
			// aesSecurity wrote them. A failure such as a wrong key is only printed and is not
			// raised to Lua.
			String returnString = new String(AESSecurityLuaFunction.crypt(Cipher.DECRYPT_MODE, inputByte, key));
			luaState.pushString(returnString);
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
		}
		return 1;
	}

	@Override
	public String getName() {
		return "aesDecrypt";
	}
}
