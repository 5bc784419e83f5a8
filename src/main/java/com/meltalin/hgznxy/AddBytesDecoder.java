/*
 * Makes an encoded video playable by dropping its first six bytes and writing the rest to a fixed
 * file named usingdata in the same folder. It returns that copy's absolute path. Before reading
 * anything, it asks CheckSpaceUtil whether external storage can hold the whole file.
 */
package com.meltalin.hgznxy;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class AddBytesDecoder {

	
	/**
	 * Returns null when the path is missing or is not a regular file, and also for an empty file,
	 * which is deleted first. Returns an empty string when space is short or any I/O step throws.
	 * Otherwise it returns the decoded copy's path.
	 */
	public static String Decode(String inputPath) {
		File videoFile = new File(inputPath);
		String path = null;
		if (videoFile.exists() && videoFile.isFile()) {
			if (videoFile.length() == 0) {
				videoFile.delete();
				return null;
			} else {
				String returnPath = "";
				try {
					FileInputStream fis = new FileInputStream(videoFile);
					if(!CheckSpaceUtil.isEnoughForDownload(fis.available())){
						Log.v("Error when Decode","磁盘剩余空间不足");
						fis.close();
						return "";
					}
					// The whole file is buffered in memory, sized by what available() reports at
					// this point.
					byte[] videoByte = new byte[fis.available()];
					fis.read(videoByte);
					fis.close();
					// The copy always has the same name, so each call replaces the previous
					// decoded copy; for example, /x/movies/a.mp4 yields /x/movies/usingdata.
					File decodedFile = new File(videoFile.getParent()+"/usingdata");
					if(decodedFile.exists())
					{
						decodedFile.delete();
					}
					decodedFile.createNewFile();
					returnPath = decodedFile.getAbsolutePath();
					FileOutputStream fos = new FileOutputStream(decodedFile);
					// 去掉文件头部的 6 个字节
					fos.write(videoByte, 6, videoByte.length - 6);
					fos.flush();
					fos.close();
				} catch (Exception e) {
					e.printStackTrace();
					returnPath = "";
				}
				path = returnPath;
			}
		}
		return path;
	}
}
