package com.ss.android.socialbase.appdownloader.prompt;

import android.content.Context;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * 下载通知接口。
 */
public interface DownloadNotifier {

    /**
     * 检查当前是否可以处理下载通知。
     *
     * @param skipNotificationPermissionCheck 是否跳过通知权限检查
     * @return 是否可以显示通知
     */
    boolean canHandle(boolean skipNotificationPermissionCheck);

    /**
     * 获取标签。
     *
     * @return 标签
     */
    String getTag();

    /**
     * 下载完成时的处理。
     *
     * @param info 下载信息
     */
    void onDownloadComplete(DownloadInfo info);

    /**
     * 显示普通消息通知。
     *
     * @param id       通知 ID
     * @param pkgName  包名
     * @param title    标题
     * @param message  消息内容
     */
    void showMessage(int id, String pkgName, String title, String message);

    /**
     * 显示提示。
     *
     * @param context  上下文
     * @param message  消息内容
     */
    void showTip(Context context, String message);

    /**
     * 更新下载进度。
     *
     * @param id         通知 ID
     * @param pkgName    包名
     * @param progress   进度
     * @param speedBytePerSecond 下载速度（字节/秒）
     */
    void updateProgress(int id, String pkgName, int progress, long speedBytePerSecond);
}
