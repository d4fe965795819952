/*
 * Gives Lua a gzipDecompress call, the inverse of gzipCompress: Base64 text is decoded to bytes,
 * gunzipped into an in-memory buffer and returned as a string.
 */
package com.brirofen.huangshangjixiang.uc;

import android.util.Base64;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public class GZipDecompressLuaFunction implements NamedJavaFunction {

	@Override
	public int invoke(LuaState luaState) {
		try {
			String inputString = luaState.checkString(1);
			// Decoding with Base64.DEFAULT accepts the line breaks that the compress side inserts.
			byte[] inputByte = Base64.decode(inputString, Base64.DEFAULT);
			String returnString = decompress(inputByte);
			luaState.pushString(returnString);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return 1;
	}

	/** The text of gzip bytes, shared with gzipDecrypt. */
	static String decompress(byte[] inputByte) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ByteArrayInputStream in = new ByteArrayInputStream(inputByte);
		GZIPInputStream gunzip = new GZIPInputStream(in);
		byte[] buffer = new byte[1024];
		int count;
		// Reads 1024-byte chunks until end of stream.
		while ((count = gunzip.read(buffer)) != -1) {
			out.write(buffer, 0, count);
		}
		// toString decodes with the platform default charset, matching getBytes on the compress
		// side.
		return out.toString();
	}

	@Override
	public String getName() {
		return "gzipDecompress";
	}
}
