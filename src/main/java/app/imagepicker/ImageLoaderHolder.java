/*
 * Lazily builds one shared Picasso instance with an OkHttp3 disk cache and a single-thread
 * executor, so images load one at a time. getInstance creates it on the first call and returns
 * that same object afterwards.
 */
package app.imagepicker;

import android.content.Context;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoaderHolder {

  public static Picasso instance = null;

  public ImageLoaderHolder(Context context) {

    // The cache cap is Integer.MAX_VALUE bytes, roughly 2 GB.
    OkHttp3Downloader diskCache = new OkHttp3Downloader(context, (long) Integer.MAX_VALUE);

    Picasso.Builder build = new Picasso.Builder(context);
    build.downloader(diskCache);
    ExecutorService loadExecutor = Executors.newSingleThreadExecutor();
    build.executor(loadExecutor);
    // Each construction overwrites the static instance, so calling the constructor directly
    // replaces the shared loader.
    instance = build.build();
    instance.setIndicatorsEnabled(false);
    instance.setLoggingEnabled(false);
  }

  public static Picasso getInstance(Context context) {
    if (instance == null) {
      new ImageLoaderHolder(context);
    }
    return instance;
  }

}
