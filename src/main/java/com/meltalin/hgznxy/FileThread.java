/*
 * Copies every file shipped in assets/files into LAJSCommon.PATH on whichever thread runs it, and
 * leaves names already there untouched; the first IOException stops the pass and is only printed.
 */
package com.meltalin.hgznxy;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 把 assets/files/ 里随包的文件复制到 LAJSCommon.PATH, 已存在的文件不覆盖
 */
public class FileThread implements Runnable {

	private Context context;

	public FileThread(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		AssetManager assets = context.getAssets();
		try {
			new File(LAJSCommon.PATH).mkdirs();
			for (String name : assets.list("files")) {
				// PATH is joined without a separator, so it must end in one.
				File file = new File(LAJSCommon.PATH + name);
				if (!file.exists()) {
					InputStream in = assets.open("files/" + name);
					FileUtil.copy(in, new FileOutputStream(file));
					in.close();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
