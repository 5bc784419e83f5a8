/*
 * Holds static paths and download locations shared by the activities. setPath must run before PATH
 * is read, since PATH stays null until then; Hgznxy calls it from onCreate.
 */
package com.meltalin.hgznxy;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class LAJSCommon {
	
	public static String SHARE_RES_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()+"/HgznxyMovies/";
	public static String GIRL_ID = "78";
	public static String PATH;
	public static String PATHNAME = "lajs_mini_yueyue";
	
	// 资源下载的主机, 系统属性 hgznxy.download.host 可以替换它
	public static String DOWNLOAD_HOST = System.getProperty("hgznxy.download.host", "http://res.example");
	
	/**
	 * Built once when the class loads, so changing DOWNLOAD_HOST later does not change these URLs;
	 * %2F is the URL encoding of a slash.
	 */
	public static String[] downloadUrls = {
		DOWNLOAD_HOST + "/game%2F3.zip",
		DOWNLOAD_HOST + "/game%2F4.zip",
		DOWNLOAD_HOST + "/game%2F5.zip",
	};
	
	public static void setPath(Context context){
		// Uses external storage when it is mounted, otherwise the app's internal files folder.
		// Both paths end with a separator, so a file name can be appended directly.
		boolean isHaveSdCard =Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ;
		if(isHaveSdCard){
			PATH = android.os.Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+PATHNAME+"/files/";
		}else {
			PATH = context.getFilesDir().getAbsolutePath()+File.separator;
		}
	}

}
