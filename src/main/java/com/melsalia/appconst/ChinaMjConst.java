/*
 * Constants for the app's version, channel and ad type, plus the update URL and the update
 * package's file name.
 */
package com.melsalia.appconst;

public class ChinaMjConst {

	public static final int version = 1;

	public static final int channel = 0;

	/**
	 * 广告的类型
	 */
	public static final int adType = 34;

	/**
	 * 升级下载地址
	 */
	public static final String URL = "http://apkupdate.example/djmj/update.xml";

	/**
	 * 升级安装包的文件名
	 */
	public static final String FILE_NAME = "fhmj.apk";
}
