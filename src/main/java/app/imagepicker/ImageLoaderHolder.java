package app.imagepicker;

import android.content.Context;

import c.q.a.i0;
import c.q.a.u;
import c.q.a.v;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoaderHolder {

  public static v instance = null;

  public ImageLoaderHolder(Context context) {

    // The second argument is passed as a long.
    u diskCache = new u(i0.b(context), (long) Integer.MAX_VALUE);

    v.b build = new v.b(context);
    build.b(diskCache);
    // A single-thread executor runs its tasks one at a time.
    ExecutorService loadExecutor = Executors.newSingleThreadExecutor();
    build.c(loadExecutor);
    instance = build.a();
    instance.o = (false);
    instance.p = (false);
  }

  /**
   * Builds the shared instance on the first call. The constructor assigns it as a side effect.
   * Later calls ignore context.
   */
  public static v getInstance(Context context) {
    if (instance == null) {
      new ImageLoaderHolder(context);
    }
    return instance;
  }

}
