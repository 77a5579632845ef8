/*
 * Stateless Rx Action singleton whose run does nothing, for callers that need a completion
 * handler.
 */
package app.misarel.remote;

import io.reactivex.functions.Action;

public final class IgnoreAction implements Action {
  public static final IgnoreAction INSTANCE = new IgnoreAction();

  @Override
  public final void run() {
    // null op
  }
}
