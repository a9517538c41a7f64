/*
 * Shows the text of a notification-click push message: the activity feeds its intents to a click
 * listener, and each non-empty message body is posted as a MessageTextTask to the UI thread.
 */
package com.valroren.main.mfr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.message.UmengNotifyClick;
import com.umeng.message.entity.UMessage;
import com.valroren.main.R;

public class MfrMessageActivity extends Activity {

    public final UmengNotifyClick notifyClickListener = new UmengNotifyClick() {

        //在此获取自定义推送的内容。可以自定义UI或者其它操作
        @Override
        public final void onMessage(UMessage msg) {
            String body = msg.getRaw().toString();
            if (!TextUtils.isEmpty(body)) {
                MessageTextTask task = new MessageTextTask(MfrMessageActivity.this, body);
                // Runs setText on the UI thread, which view changes require.
                runOnUiThread(task);
            }
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout goes in first, since the posted task looks up R.id.tv in it.
        this.setContentView(R.layout.mfr_message_layout);
        this.notifyClickListener.onCreate(this, this.getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.notifyClickListener.onNewIntent(intent);
    }
}
