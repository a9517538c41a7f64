/*
 * Runs ProfileInstaller.writeProfile on the given context when kind is 2 and context is non-null;
 * any other kind does nothing.
 */
package androidx.profileinstaller

import android.content.Context

class c(private val context: Context?, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            2 -> context?.let { ProfileInstaller.writeProfile(it) }
        }
    }
}
