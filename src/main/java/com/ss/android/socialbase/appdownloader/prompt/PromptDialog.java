package com.ss.android.socialbase.appdownloader.prompt;

/**
 * 提示对话框接口，由 {@link AlertDialogBuilder} 创建。
 */
public interface PromptDialog {
}
