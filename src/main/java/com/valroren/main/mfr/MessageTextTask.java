/*
 * Runnable that MfrMessageActivity posts to the UI thread to put a message string into the
 * TextView with id tv.
 */
package com.valroren.main.mfr;

import android.widget.TextView;

import com.valroren.main.R;

public final class MessageTextTask implements Runnable {

    public final MfrMessageActivity activity;
    public final String text;

    public MessageTextTask(MfrMessageActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        // Looked up on each run, so it needs the layout that onCreate sets.
        TextView view = this.activity.findViewById(R.id.tv);
        view.setText(this.text);
    }
}
