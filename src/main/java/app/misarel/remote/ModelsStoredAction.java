/*
 * Stateless no-op Action used as the completion handler when ModelListConsumer stores vehicle
 * models.
 */
package app.misarel.remote;

import io.reactivex.functions.Action;

public final class ModelsStoredAction implements Action {
  public static final ModelsStoredAction INSTANCE = new ModelsStoredAction();

  @Override
  public final void run() {
    // null op
  }
}
