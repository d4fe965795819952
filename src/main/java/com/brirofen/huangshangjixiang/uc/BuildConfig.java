package com.brirofen.huangshangjixiang.uc;

public final class BuildConfig {
	public static final boolean DEBUG = true;
}
