/*
 * Compares the free bytes on the external storage partition with a requested size, logging each
 * figure along the way.
 */
package com.meltalin.hgznxy;

import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

public class CheckSpaceUtil {

	/**
	 * 检查磁盘剩余空间是否足够
	 * 
	 * @param downloadSize 需要的字节数
	 * @return 剩余空间是否足够
	 */
	public static boolean isEnoughForDownload(long downloadSize) {

		// 分区存储空间测试
		StatFs statFs = new StatFs(Environment.getExternalStorageDirectory()
				.getAbsolutePath());

		// 分区的区块总数
		int blockCounts = statFs.getBlockCount();
		Log.e("dev", "blockCounts" + blockCounts);

		// 可用的区块个数
		int avCounts = statFs.getAvailableBlocks();
		Log.e("dev", "avCounts" + avCounts);

		// blockSize is a long, so available blocks times block size is computed in long; for
		// example, 1,000,000 blocks of 4096 bytes gives 4,096,000,000 without int overflow.
		long blockSize = statFs.getBlockSize();
		Log.e("dev", "blockSize" + blockSize);

		// 指定路径剩余空间
		long spaceLeft = avCounts * blockSize;
		Log.e("dev", "spaceLeft" + spaceLeft);

		Log.e("dev", "downloadSize" + downloadSize);

		// Equality counts as enough: a request of exactly spaceLeft bytes returns true.
		if (spaceLeft < downloadSize) {
			// 不足!!!
			return false;
		}
		return true;
	}
}
