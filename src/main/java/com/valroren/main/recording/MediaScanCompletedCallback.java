/*
 * Scan-completion listener that only logs the scanned path, choosing the message by the mode given
 * at construction.
 */
package com.valroren.main.recording;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.valroren.framework.log.LogUtil;

public final class MediaScanCompletedCallback implements MediaScannerConnection.OnScanCompletedListener {

    /** 媒体扫描完成回调模式 */
    public final int mode;

    /**
     * 构造一个媒体扫描完成回调
     *
     * @param mode 模式 0-添加，其他-删除
     */
    public MediaScanCompletedCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        boolean running = AudioRecordService.serviceRunning;
        // Mode 0 logs the plain completion message; any other value, e.g. 1 or -1, logs the
        // deletion variant.
        if (this.mode == 0) {
            LogUtil.log("媒体扫描完成: " + path, null, null, 14);
        } else {
            LogUtil.log("媒体扫描完成（删除）: " + path, null, null, 14);
        }
    }
}
