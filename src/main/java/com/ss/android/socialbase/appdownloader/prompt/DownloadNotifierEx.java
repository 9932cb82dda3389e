package com.ss.android.socialbase.appdownloader.prompt;

import android.content.Context;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * 下载通知扩展接口。
 */
public interface DownloadNotifierEx {

    /**
     * 检查当前是否处于活动状态。
     *
     * @return 是否处于活动状态
     */
    boolean isActive();

    /**
     * 详细更新下载进度。
     *
     * @param id         通知 ID
     * @param status     下载状态
     * @param pkgName    包名
     * @param progress   进度
     * @param speedBytePerSecond 下载速度（字节/秒）
     */
    void updateProgressDetail(int id, int status, String pkgName, int progress, long speedBytePerSecond);

    /**
     * 显示详细的下载通知。
     *
     * @param id        通知 ID
     * @param status    下载状态码
     * @param pkgName   包名
     * @param title     标题
     * @param message   消息内容
     */
    void showDetailMessage(int id, int status, String pkgName, String title, String message);

    /**
     * 应用对下载相关通知的选项。
     *
     * @param id      ID
     * @param enabled 是否启用
     * @return 操作结果
     */
    boolean setOptionEnabled(int id, boolean enabled);

    /**
     * 下载信息的处理。
     *
     * @param info 下载信息
     */
    void onDownloadFailed(DownloadInfo info);

    /**
     * 显示提示。
     *
     * @param context 上下文
     * @param message 消息内容
     */
    void showTip(Context context, String message);
}
