/*
 * Coroutine helpers: a per-second countdown launched in a caller's scope, and a cold Flow over an
 * EditText's text changes.
 */
package com.valroren.framework.ext

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/**
 * 倒计时：每秒回调 onTick(total..0)，结束后回调 onFinish；scope 取消时一并停止
 */
fun countDownCoroutines(total: Int, scope: CoroutineScope, onTick: (Int) -> Unit, onFinish: () -> Unit): Job =
    scope.launch {
        // Ticks run total down to 0 with a 1000 ms delay after each, so total 3 gives four ticks
        // and onFinish about 4 s later; a negative total finishes at once.
        for (i in total downTo 0) {
            onTick(i)
            delay(1000L)
        }
        // Not reached once the job is cancelled, because delay then throws.
        onFinish()
    }

/**
 * 输入内容变化的流
 */
fun EditText.textChangeFlow(): Flow<Editable?> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            trySend(s)
        }
    }
    addTextChangedListener(watcher)
    // Each collector adds its own watcher, which is removed when that collection ends.
    awaitClose { removeTextChangedListener(watcher) }
}

@JvmName("textChangeFlowOf")
fun textChangeFlow(editText: EditText): Flow<Editable?> = editText.textChangeFlow()
