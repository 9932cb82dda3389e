package com.ss.android.socialbase.appdownloader.prompt;

import android.content.DialogInterface;

/**
 * 对话框构建接口，用于构建 {@link PromptDialog}。
 */
public interface AlertDialogBuilder {

    /**
     * 设置消息 ID。
     *
     * @param messageId 消息资源 ID
     * @return 构建器本身
     */
    AlertDialogBuilder setMessage(int messageId);

    /**
     * 设置消息文本。
     *
     * @param message 消息文本
     * @return 构建器本身
     */
    AlertDialogBuilder setMessage(String message);

    /**
     * 设置确定按钮。
     *
     * @param textId   按钮文本资源 ID
     * @param listener 点击监听器
     * @return 构建器本身
     */
    AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener);

    /**
     * 设置取消按钮。
     *
     * @param textId   按钮文本资源 ID
     * @param listener 点击监听器
     * @return 构建器本身
     */
    AlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener);

    /**
     * 设置取消监听器。
     *
     * @param listener 监听器
     * @return 构建器本身
     */
    AlertDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener);

    /**
     * 设置是否可取消。
     *
     * @param cancelable 是否可取消
     * @return 构建器本身
     */
    AlertDialogBuilder setCancelable(boolean cancelable);

    /**
     * 创建对话框。
     *
     * @return 创建的对话框
     */
    PromptDialog create();
}
