/*
 * Stateless Rx Action singleton whose run does nothing, for callers that need a completion
 * handler.
 */
package app.misarel.remote;

import io.reactivex.functions.Action;

public final class NoOpAction implements Action {
  public static final NoOpAction INSTANCE = new NoOpAction();

  @Override
  public final void run() {
    // null op
  }
}
