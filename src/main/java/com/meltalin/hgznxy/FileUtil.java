/*
 * Checks for, downloads and unpacks resources under LAJSCommon.PATH. Both downloads read through
 * open, which turns any status but HTTP 200 into an IOException, and write through copy, which
 * closes only its output. download unpacks a zip stream into PATH/<id> and removes that folder on
 * failure, while downloadGirlRes saves one file and deletes it on failure. isNetworkAvailable
 * reports whether a connected network is active.
 */
package com.meltalin.hgznxy;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtil {

	/**
	 * 资源包 PATH/<name> 是否已存在
	 */
	public static boolean isExist(Context context, String name) {
		return new File(LAJSCommon.PATH + name).exists();
	}

	public static boolean isExistForGirlRes(Context context, String name) {
		return isExist(context, name);
	}

	/**
	 * 下载资源包的 zip 并解压到 PATH/<id>/, 不保留 zip
	 */
	public static boolean download(Context context, String url, String id) {
		File dir = new File(LAJSCommon.PATH + id);
		try {
			ZipInputStream zip = new ZipInputStream(open(url));
			// Entry names resolve under dir as given, so entry scene/a.txt of pack 4 lands at
			// PATH/4/scene/a.txt.
			for (ZipEntry entry; (entry = zip.getNextEntry()) != null;) {
				File file = new File(dir, entry.getName());
				if (entry.isDirectory()) {
					file.mkdirs();
				} else {
					file.getParentFile().mkdirs();
					// copy closes only the FileOutputStream, so zip stays open for the next
					// getNextEntry.
					copy(zip, new FileOutputStream(file));
				}
			}
			zip.close();
			// 不是 zip 或者是空的 zip 时, 什么也没有解压出来
			return dir.exists();
		} catch (IOException e) {
			e.printStackTrace();
			// Removes a half-unpacked folder so isExist doesn't later report the broken pack as
			// present.
			delete(dir);
			return false;
		}
	}

	/**
	 * 下载单个文件, 保存为 PATH + name
	 */
	public static boolean downloadGirlRes(Context context, String url, String name) {
		File file = new File(LAJSCommon.PATH + name);
		try {
			file.getParentFile().mkdirs();
			InputStream in = open(url);
			copy(in, new FileOutputStream(file));
			in.close();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			// A partial file left here would pass isExist as if it were complete.
			file.delete();
			return false;
		}
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	private static InputStream open(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
		}
		return connection.getInputStream();
	}

	/**
	 * 写完 out 后关闭它, in 由调用者关闭
	 */
	static void copy(InputStream in, OutputStream out) throws IOException {
		try {
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
		} finally {
			out.close();
		}
	}

	/**
	 * Children go first because File.delete fails on a folder that isn't empty.
	 */
	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
