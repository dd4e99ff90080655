package com.ralmetia.card.common.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

/**
 * Wraps the system DownloadManager. The id returned by enqueueDownload is the one cancelDownload
 * expects.
 */
public class DownloadUtil {

	/**
	 * 创建下载任务
	 * @param ctx Context
	 * @param url 下载链接
	 * @param fileName 文件名
	 * @param notifyTitle 通知栏标题
	 * @param notifyMessage 通知栏简介
	 * @return download id
	 */
	public static long enqueueDownload(Context ctx, String url, String fileName, String notifyTitle, String notifyMessage) {
		// 创建下载任务,url就是下载链接
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		// 允许使用移动网络和WiFi下载
		request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
		// 手机处于漫游状态下是否允许下载
		request.setAllowedOverRoaming(true);
		// 表示在通知栏显示下载进度，完成后仍然显示
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		// 设置下载的路径和下载文件名
		request.setDestinationInExternalPublicDir("lizeapp/", fileName);
		// 通知栏标题
		request.setTitle(notifyTitle);
		// 通知栏简介
		request.setDescription(notifyMessage);
		// 安装包mineType
		request.setMimeType("application/vnd.android.package-archive");
		// 在系统下载管理中可见
		request.setVisibleInDownloadsUi(true);
		// 获取DownloadManager
		DownloadManager downloadManager = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);
		// Keep this id. It is the only handle for cancelling or querying the task later.
		return downloadManager.enqueue(request);
	}

	/**
	 * 取消下载任务
	 * @param ctx Context
	 * @param downloadId 下载Id
	 */
	public static void cancelDownload(Context ctx, long downloadId) {
		DownloadManager downloadManager = (DownloadManager)ctx.getSystemService(Context.DOWNLOAD_SERVICE);
		try {
			// remove stops the task and deletes any partial or complete file. An
			// IllegalArgumentException here is only logged.
			downloadManager.remove(downloadId);
		}catch(IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

}
