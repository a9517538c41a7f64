/*
 * Wraps a no-argument function; each invoke runs the wrapped action once.
 */
package androidx.room

class k(private val action: () -> Unit) : () -> Unit {

    override fun invoke() {
        action()
    }
}
