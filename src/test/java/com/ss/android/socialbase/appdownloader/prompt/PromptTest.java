/*
 * Tests app-side implementations of the download prompt, list callback and notifier interfaces
 * under Robolectric. A builder adapter passes chained setters to a platform AlertDialog.Builder
 * and wraps the result in a record, so a test can show and click the real dialog. An ArrayAdapter
 * subclass serves as the list callback. One dynamic proxy stands in for both notifier interfaces
 * and logs calls into a shared list. JUnit makes a fresh instance per test, so the log and the two
 * DownloadInfo objects start new each time.
 */
package com.ss.android.socialbase.appdownloader.prompt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PromptTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * These are two distinct objects, and DownloadInfo defines no equals, so removing one from the
     * list matches by identity.
     */
    private final DownloadInfo first = new DownloadInfo();
    private final DownloadInfo second = new DownloadInfo();
    private final List<String> received = new ArrayList<>();

    /** 应用的通知：记下每个调用及其参数，提示以 Toast 显示。 */
    private final Object notifier = Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {DownloadNotifier.class, DownloadNotifierEx.class}, (proxy, method, args) -> {
                // showTip is not logged, so the log assertions leave it out and only the latest
                // Toast text shows it happened; args[0] must be a Context and args[1] a String.
                if (method.getName().equals("showTip")) {
                    Toast.makeText((Context) args[0], (String) args[1], Toast.LENGTH_SHORT).show();
                } else {
                    // Each entry is the method name followed by the argument list's toString, e.g.
                    // updateProgress(1, "a", 40, 1024L) logs "updateProgress[1, a, 40, 1024]".
                    received.add(method.getName() + List.of(args));
                }
                // Methods declared to return boolean get true, and every other return type gets
                // null.
                return method.getReturnType() == boolean.class ? true : null;
            });

    /**
     * Exposes the built AlertDialog so a test can show it and press its buttons.
     */
    record AppPromptDialog(AlertDialog dialog) implements PromptDialog {
    }

    /**
     * Each setter passes its argument to the wrapped platform builder and returns this, so calls
     * chain before create.
     */
    static class AppAlertDialogBuilder implements AlertDialogBuilder {
        private final AlertDialog.Builder builder;

        AppAlertDialogBuilder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public AlertDialogBuilder setMessage(int messageId) {
            builder.setMessage(messageId);
            return this;
        }

        public AlertDialogBuilder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        public AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textId, listener);
            return this;
        }

        public AlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(textId, listener);
            return this;
        }

        public AlertDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            builder.setOnCancelListener(listener);
            return this;
        }

        public AlertDialogBuilder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        /**
         * Builds the platform dialog from the settings given so far and wraps it.
         */
        public PromptDialog create() {
            return new AppPromptDialog(builder.create());
        }
    }

    static class DownloadListAdapter extends ArrayAdapter<DownloadInfo> implements DownloadListCallback {
        DownloadListAdapter(Context context) {
            super(context, android.R.layout.simple_list_item_1);
        }

        /**
         * Clears first so that a reload replaces the content instead of appending to earlier
         * items.
         */
        public void onDownloadsLoaded(List<DownloadInfo> downloadList) {
            clear();
            addAll(downloadList);
        }

        /**
         * When isAdd is true the item is appended; when it is false the first equal item is
         * removed, and removing an absent item leaves the list unchanged.
         */
        public void onDownloadChanged(DownloadInfo downloadInfo, boolean isAdd) {
            if (isAdd) {
                add(downloadInfo);
            } else {
                remove(downloadInfo);
            }
        }
    }

    @Test
    public void dialogShowsMessageAndReportsPositiveClick() {
        List<Integer> clicks = new ArrayList<>();
        DialogInterface.OnClickListener listener = (dialog, which) -> clicks.add(which);
        PromptDialog prompt = new AppAlertDialogBuilder(context).setMessage("Retry?")
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, listener)
                .setOnCancelListener(dialog -> clicks.add(0))
                .setCancelable(true)
                .create();
        AlertDialog dialog = ((AppPromptDialog) prompt).dialog();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button click reaches the listener through a message on the main looper, so idling
        // the looper runs the listener before the assertions.
        ShadowLooper.idleMainLooper();

        assertEquals("Retry?", shadowOf(dialog).getMessage().toString());
        // Only the positive click is expected: which equals BUTTON_POSITIVE, and the cancel
        // listener, which would add 0, is not called.
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE), clicks);
    }

    @Test
    public void listCallbackFollowsLoadedListAndChanges() {
        DownloadListAdapter adapter = new DownloadListAdapter(context);
        DownloadListCallback callback = adapter;
        // Trace: the load gives [first], adding second gives [first, second], and removing first
        // leaves [second], hence a count of one with second at index 0.
        callback.onDownloadsLoaded(List.of(first));
        callback.onDownloadChanged(second, true);
        callback.onDownloadChanged(first, false);

        assertEquals(1, adapter.getCount());
        assertEquals(second, adapter.getItem(0));
    }

    @Test
    public void notifierReceivesProgressMessageCompletionAndTip() {
        DownloadNotifier app = (DownloadNotifier) notifier;
        app.updateProgress(1, "a", 40, 1024L);
        app.showMessage(2, "b", "title", "text");
        app.onDownloadComplete(first);
        app.onDownloadComplete(second);
        app.showTip(context, "done");

        // first and second appear through their default toString, so the two completion entries
        // differ.
        assertEquals(List.of("updateProgress[1, a, 40, 1024]", "showMessage[2, b, title, text]",
                "onDownloadComplete[" + first + "]", "onDownloadComplete[" + second + "]"), received);
        assertEquals("done", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notifierExReceivesDetailOptionFailureAndTip() {
        DownloadNotifierEx app = (DownloadNotifierEx) notifier;
        app.updateProgressDetail(1, 4, "a", 60, 2048L);
        // The -1 passes through unchanged and appears as is in the log.
        app.showDetailMessage(2, -1, "b", "title", "text");
        app.setOptionEnabled(3, false);
        app.onDownloadFailed(first);
        app.onDownloadFailed(second);
        app.showTip(context, "failed");

        assertEquals(List.of("updateProgressDetail[1, 4, a, 60, 2048]", "showDetailMessage[2, -1, b, title, text]",
                "setOptionEnabled[3, false]", "onDownloadFailed[" + first + "]", "onDownloadFailed[" + second + "]"),
                received);
        // The tip skips the log and shows up as the latest Toast.
        assertEquals("failed", ShadowToast.getTextOfLatestToast());
    }
}
