package com.ss.android.socialbase.appdownloader.prompt;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

/**
 * 下载列表回调接口
 */
public interface DownloadListCallback {

    /**
     * 下载列表加载完成
     *
     * @param downloadList 下载列表
     */
    void onDownloadsLoaded(List<DownloadInfo> downloadList);

    /**
     * 下载项发生变化
     *
     * @param downloadInfo 变化的下载信息
     * @param isAdd 标志
     */
    void onDownloadChanged(DownloadInfo downloadInfo, boolean isAdd);
}
