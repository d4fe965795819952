/*
 * Lua function aesSecurity: it encrypts the first argument's bytes with AES under the key given as
 * the second argument and pushes the result as Base64. Its static crypt also does the cipher work
 * for aesDecrypt, gzipSecurity and gzipDecrypt.
 */
package com.brirofen.huangshangjixiang.uc;

import android.util.Base64;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESSecurityLuaFunction implements NamedJavaFunction {

	@Override
	public int invoke(LuaState luaState) {
		try {
			String inputString = luaState.checkString(1);
			String key = luaState.checkString(2);
			// Worked example: the 21 UTF-8 bytes of '你好，世界 hello' are padded to 32. Base64 writes
			// 32 bytes as 44 characters, plus the line end that Base64.DEFAULT adds.
			String returnString = Base64.encodeToString(crypt(Cipher.ENCRYPT_MODE, inputString.getBytes(), key), Base64.DEFAULT);
			luaState.pushString(returnString);
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
		}
		return 1;
	}

	/**
	 * AES ("AES" is AES/ECB/PKCS5Padding) of the bytes with the key's bytes, 16, 24 or 32 of them;
	 * shared with aesDecrypt, gzipSecurity and gzipDecrypt.
	 */
	static byte[] crypt(int mode, byte[] input, String key) throws GeneralSecurityException {
		// No IV is used, so the same text and key always give the same output.
		Cipher cipher = Cipher.getInstance("AES");
		// The key's bytes come from the platform charset, so a non-ASCII character counts as two
		// or more bytes. '0123456789abcdef' is 16 bytes, which makes an AES-128 key.
		cipher.init(mode, new SecretKeySpec(key.getBytes(), "AES"));
		return cipher.doFinal(input);
	}

	@Override
	public String getName() {
		return "aesSecurity";
	}
}
