/*
 * Subclasses the push library's message receiver unchanged, keeping all inherited behavior.
 */
package com.valroren.main.mfr;

import org.android.agoo.mezu.MeizuPushMsgReceiver;

public class MfrMzMessageReceiver extends MeizuPushMsgReceiver {

}
