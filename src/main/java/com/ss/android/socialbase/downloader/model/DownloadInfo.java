package com.ss.android.socialbase.downloader.model;

/**
 * 下载信息。
 */
public class DownloadInfo {
}
