/*
 * Gives Lua a gzipCompress call: the string argument is gzipped in memory and the bytes come back
 * as Base64 text, which gzipDecompress turns back into the string.
 */
package com.brirofen.huangshangjixiang.uc;

import android.util.Base64;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public class GZipCompressLuaFunction implements NamedJavaFunction {

	@Override
	public int invoke(LuaState luaState) {
		try {
			String inputString = luaState.checkString(1);
			// Base64.DEFAULT breaks long output into lines.
			String returnString = Base64.encodeToString(compress(inputString), Base64.DEFAULT);
			luaState.pushString(returnString);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return 1;
	}

	/** The gzip of the text's bytes, shared with gzipSecurity. */
	static byte[] compress(String inputString) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		GZIPOutputStream gzipOut = new GZIPOutputStream(bos);
		// getBytes uses the platform default charset, matching the toString that the decompress
		// side uses to rebuild the text.
		gzipOut.write(inputString.getBytes());
		// Closing the gzip stream writes its trailer; reading bos before this would give
		// incomplete data.
		gzipOut.close();
		return bos.toByteArray();
	}

	@Override
	public String getName() {
		return "gzipCompress";
	}
	
}
