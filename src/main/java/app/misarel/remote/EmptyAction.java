/*
 * Stateless Rx Action singleton whose run does nothing, for callers that need a completion
 * handler.
 */
package app.misarel.remote;

import io.reactivex.functions.Action;

public final class EmptyAction implements Action {
  public static final EmptyAction INSTANCE = new EmptyAction();

  @Override
  public final void run() {
    // null op
  }
}
