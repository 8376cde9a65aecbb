/*
 * Holds stateless one-line helpers that forward to platform and library calls: a layout's root
 * window insets, a per-class cached value, a new StringJoiner and an empty CompletableFuture.
 */
package kotlin.streams.jdk8

import android.view.WindowInsets
import java.util.StringJoiner
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.internal.`ClassValueCtorCache$cache$1`
import net.aihelp.ui.widget.snackbar.BaseTransientBottomBar

object ApiModelOutline0 {
  /**
   * The nullable parameters exist only for callers; the !! throws NullPointerException on null.
   */
  fun windowInsetsOf(layout: BaseTransientBottomBar.SnackbarBaseLayout?): WindowInsets? = layout!!.getRootWindowInsets()

  fun getCachedValue(o: `ClassValueCtorCache$cache$1`?, c: Class<*>?): Any? = o!!.get(c)

  fun newStringJoiner(sequence: CharSequence?, sequence1: CharSequence?, sequence2: CharSequence?): StringJoiner = StringJoiner(sequence, sequence1, sequence2)

  /**
   * The future starts incomplete until a caller completes it.
   */
  fun newCompletableFuture(): CompletableFuture<*>? = CompletableFuture<Any?>()
}
