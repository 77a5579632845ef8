/*
 * Shows a wallpaper behind other views, drawn by a WallpaperSwitcher that loads images from app
 * assets or through Picasso, can crossfade between the image and an overlay image, and can tint
 * them with a foreground color. Other views locate it with findWallpaperView, which climbs the
 * hierarchy to a WallpaperView placed before them and hands it the parent's first ImageView as the
 * overlay view. Alpha set on the WallpaperView goes to the switcher when one is set, and the
 * switcher passes it on to the overlay view. WallpaperSwitcher.setParams is the entry point that
 * chooses between immediate asset loading and asynchronous remote loading.
 */
package com.renlario.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import app.imagepicker.ImageLoaderHolder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import com.renlario.juicenetenterprise.R;

import java.io.IOException;
import java.io.InputStream;

public class WallpaperView extends FrameLayout {
    public WallpaperSwitcher switcher;
    public ImageView overlay;

    public WallpaperView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The context is cast to Activity to read display metrics; for any other context the
        // exception is caught so construction still succeeds.
        DisplayMetrics dm = new DisplayMetrics();
        try {
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        } catch (Exception e) {
        }
    }

    /**
     * Opens the URI synchronously and decodes it into a BitmapDrawable, returning null if opening
     * or decoding throws.
     */
    public static Drawable loadDrawable(Context context, final Uri uri) {
        InputStream stream = null;
        Drawable d = null;
        try {
            // Try to open the content stream
            if ("assets".equals(uri.getScheme())) {
                String path = uri.getPath();
                // Asset paths are relative to the assets root, so a path /img/a.png becomes
                // img/a.png before opening.
                if (path.startsWith("/")) {
                    path = path.substring(1);
                }
                stream = context.getAssets().open(path);
            } else {
                stream = context.getContentResolver().openInputStream(uri);
            }
            // Try to decode the bitmap
            d = new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(stream));
        } catch (Exception e) {
            // Failures are swallowed here, so callers only see the null result.
            String msg = "Unable to open content: " + uri;
        } finally {
            // Make sure to close the stream
            if (stream != null) {
                // The stream is closed whether or not decoding succeeded; a failure while closing
                // is ignored.
                try {
                    stream.close();
                } catch (IOException e) {
                    String msg = "Unable to close content: " + uri;
                }
            }
        }
        return d;
    }

    /**
     * Find a WallpaperView by traversing a View hierarchy.
     */
    static public WallpaperView findWallpaperView(View view) {
        // At each level the current view's earlier siblings are searched, then the search moves up
        // to the parent; it ends with null once a parent is not a ViewGroup, that is, at the top
        // of the tree.
        ViewParent parent;
        ViewGroup parentViewGroup;

        WallpaperView wallpaperOnSameHierarchy = null;
        ImageView overlayOnSameHierarchy = null;
        // walk up the tree until a sibling WallpaperView is found, then hand it the first ImageView as overlay
        while (true) {
            parent = view.getParent();
            if (!(parent instanceof ViewGroup)) {
                break;
            }
            parentViewGroup = (ViewGroup) parent;
            wallpaperOnSameHierarchy = findSiblingWallpaperView(view);
            if (wallpaperOnSameHierarchy != null) {
                // The overlay is the parent's first ImageView child, which can be the view that
                // started this level of the search if that view is an ImageView.
                overlayOnSameHierarchy = findSiblingImageView(parentViewGroup);
                if (overlayOnSameHierarchy != null) {
                    wallpaperOnSameHierarchy.setOverlay(overlayOnSameHierarchy);
                }

                return wallpaperOnSameHierarchy;
            }

            view = parentViewGroup;
        }

        return null;
    }

    /**
     * Passing the view on to the switcher lets setOverlayDrawable and the alpha changes reach it;
     * when no switcher is set, only the field here is updated.
     */
    private void setOverlay(ImageView imageView) {
        overlay = imageView;
        if (switcher != null) {
            switcher.overlayView = imageView;
        }
    }

    private static WallpaperView findSiblingWallpaperView(View view) {
        View currentView;
        WallpaperView wallpaperOnSameHierarchy = null;
        // The cast relies on the caller having checked that the parent is a ViewGroup.
        ViewGroup parentViewGroup = (ViewGroup) view.getParent();
        for (int i = 0; i < parentViewGroup.getChildCount(); i++) {
            currentView = parentViewGroup.getChildAt(i);
            // only siblings before the view itself are searched
            if (view == currentView) {
                break;
            } else {
                if (currentView instanceof WallpaperView) {
                    wallpaperOnSameHierarchy = (WallpaperView) currentView;
                    break;
                }
            }
        }

        return wallpaperOnSameHierarchy;
    }

    private static ImageView findSiblingImageView(ViewGroup parentViewGroup) {
        View currentView;
        ImageView overlayOnSameHierarchy = null;
        // return the first ImageView child, if any
        for (int i = 0; i < parentViewGroup.getChildCount(); i++) {
            currentView = parentViewGroup.getChildAt(i);
            if (currentView instanceof ImageView) {
                overlayOnSameHierarchy = (ImageView) currentView;
                break;
            }
        }

        return overlayOnSameHierarchy;
    }

    /**
     * Alpha is read from and written to the switcher when one is set, because the switcher also
     * applies it to the overlay view, which lies outside this layout.
     */
    @Override
    public float getAlpha() {
        if (switcher != null) {
            return switcher.getAlpha();
        }
        return super.getAlpha();
    }

    @Override
    public void setAlpha(float alpha) {
        if (switcher != null) {
            switcher.setAlpha(alpha);
        } else {
            super.setAlpha(alpha);
        }
    }

    /**
     * A TransitionDrawable that keeps reversing its transition after each finished run
     */
    static public class CrossfadeDrawable extends TransitionDrawable {
        /**
         * Created with no Looper argument, so the drawable must be built on a thread that has one,
         * such as the main thread, where loopRunnable then runs.
         */
        public Handler handler;
        public Runnable loopRunnable;
        /**
         * Holds the duration last passed to startTransition; loopRunnable reuses it as the
         * duration of each reverse run.
         */
        public int targetIndex;

        /**
         * Set before each draw and cleared by invalidateSelf; if it is still set after drawing,
         * the transition requested no further frame and has finished.
         */
        public boolean awaitingRedraw;
        /**
         * Pause between the end of one run and the start of the reverse run, in milliseconds.
         */
        public int holdDuration;

        public CrossfadeDrawable(Drawable[] layers) {
            super(layers);

            handler = new Handler();
            loopRunnable = new Runnable() {
                @Override
                public void run() {
                    // Reversing flips the direction, so the layers fade back and forth without
                    // end: with startTransition(100) and holdDuration 400, each 100 ms fade is
                    // followed by a 400 ms hold.
                    reverseTransition(targetIndex);
                    invalidateSelf();
                }
            };
        }

        @Override
        public void draw(Canvas canvas) {
            // If drawing did not invalidate again, the transition is done: schedule the reverse run
            awaitingRedraw = true;
            super.draw(canvas);
            if (awaitingRedraw) {
                // Any pending run is removed first, so repeated draws after completion leave only
                // one reverse run scheduled.
                handler.removeCallbacks(loopRunnable);
                handler.postDelayed(loopRunnable, this.holdDuration);
            }
        }

        @Override
        public void invalidateSelf() {
            super.invalidateSelf();
            awaitingRedraw = false;
        }

        @Override
        public void startTransition(int durationMillis) {
            targetIndex = durationMillis;
            super.startTransition(durationMillis);
            // A new transition cancels any pending reverse run so it is not cut short.
            handler.removeCallbacks(loopRunnable);
        }
    }

    /**
     * Image switcher that shows the wallpaper with an optional overlay and tint
     */
    static public class WallpaperSwitcher extends ImageSwitcher implements ViewSwitcher.ViewFactory, Target {
        public WallpaperParams params;
        public ImageView overlayView;
        public DisplayMetrics metrics = new DisplayMetrics();
        /**
         * Kept in a field because Picasso holds Targets weakly; a target referenced only locally
         * could be collected before its callback fires.
         */
        private Target transitionImageTargetListener;

        /**
         * The context must be an Activity, since it is cast to read display metrics.
         */
        public WallpaperSwitcher(Context context) {
            super(context);
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // The switcher acts as its own factory, so makeView supplies the two image views it
            // alternates between.
            setFactory(this);
            // The first image appears without animation; later images fade in over 500 ms while
            // the old one fades out.
            setAnimateFirstView(false);

            AlphaAnimation ain = new AlphaAnimation(0.0f, 1.0f);
            ain.setDuration(500);
            setInAnimation(ain);

            AlphaAnimation aout = new AlphaAnimation(1.0f, 0.0f);
            aout.setDuration(500);
            setOutAnimation(aout);
        }

        private int getScreenHeight() {
            return ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        }

        private int getScreenWidth() {
            return ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        }

        /**
         * Does nothing until an overlay view has been attached; a null drawable hides the view as
         * INVISIBLE, which keeps its place in the layout.
         */
        private void setOverlayDrawable(Drawable d) {
            if (overlayView == null) {
                return;
            } else if (d == null) {
                overlayView.setImageDrawable(null);
                overlayView.setVisibility(INVISIBLE);
            } else {
                overlayView.setVisibility(VISIBLE);
                overlayView.setImageDrawable(d);
            }
        }

        private void setRemoteImage(Uri imageUri) {
            // A null URI or one without a scheme leaves the current image as it is.
            if ((imageUri == null) || (imageUri.getScheme() == null)) {
                return;
            }
            else {
                if (imageUri.getScheme().contains("assets")) {
                    // Asset images are decoded synchronously on the calling thread and shown at
                    // once.
                    this.setImageDrawable(loadDrawable(getContext(), imageUri));
                } else {
                    // resize to a square with the screen height as its side
                    int screen_dimension = getScreenHeight();

                    // request the overlay image as well
                    if (params != null && params.overlayUri != null) {
                        // Both remote requests are center-cropped to a square whose side is the
                        // screen height, such as 1920 x 1920 on a screen 1920 pixels high.
                        RequestCreator overlayRequest = ImageLoaderHolder.getInstance(getContext().getApplicationContext())
                                .load(params.overlayUri);
                        overlayRequest.centerCrop();
                        overlayRequest.resize(screen_dimension, screen_dimension);
                        overlayRequest.noFade();
                        // fetch only warms Picasso's cache with the overlay, so the overlay
                        // request made later in onBitmapLoaded can complete sooner.
                        overlayRequest.fetch();
                    }

                    // clear the current image until the new one loads
                    this.setImageDrawable(null);
                    RequestCreator request = ImageLoaderHolder.getInstance(getContext().getApplicationContext())
                            .load(imageUri);
                    request.centerCrop();
                    request.resize(screen_dimension, screen_dimension);
                    request.noFade();
                    // On error, show the default
                    int errorResId = params.placeholderResId;
                    // A placeholder id of 0 throws before the request starts; params is read
                    // without a null check, so this path needs params to be set, as it is when
                    // called from setParams.
                    if (errorResId == 0) {
                        throw new IllegalArgumentException("Error image resource invalid.");
                    }
                    request.error(errorResId);
                    // The switcher is the Target, so Picasso reports back through onPrepareLoad,
                    // onBitmapLoaded and onBitmapFailed below.
                    request.into(this);
                }
            }
        }

        /**
         * Each image view is center-cropped and fills the switcher.
         */
        @Override
        public View makeView() {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return view;
        }

        /**
         * The error drawable is the one set with request.error, that is, the params placeholder.
         */
        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            if (errorDrawable != null) {
                this.setImageDrawable(errorDrawable);
            }
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            from.name();
            // The bitmap goes into the hidden view and showNext fades it in, so after this call
            // getCurrentView returns that view.
            ImageView nextView = (ImageView) getNextView();
            nextView.setImageBitmap(bitmap);
            showNext();

            // resize to a square with the screen height as its side
            int screen_dimension = getScreenHeight();

            // With an overlay configured, a second load fetches the overlay image and then
            // crossfades between the new wallpaper and the overlay.
            if (params != null && params.overlayUri != null) {
                //setup the animation for when a new wallpaper is selected
                 transitionImageTargetListener = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bmWrapper, Picasso.LoadedFrom from) {
                        // the params may have been cleared in the meantime
                        if (params == null) {
                            return;
                        }

                        //start a transition from the old bitmap to the new wallpaper with overlay
                        Drawable[] layers = new Drawable[2];
                        // Layer 0 is the wallpaper bitmap shown just above, and layer 1 is the
                        // overlay.
                        layers[0] = ((ImageView) getCurrentView()).getDrawable();
                        layers[1] = new BitmapDrawable(getResources(), bmWrapper);

                        CrossfadeDrawable crossfader = new CrossfadeDrawable(layers);
                        crossfader.startTransition(100);
                        // (1 / 1.25) * 500 gives a 400 ms hold between each 100 ms fade.
                        crossfader.holdDuration = (int) ((1.f / 1.25f) * 500);
                        // ImageSwitcher places the crossfader in the hidden view and flips to it,
                        // and the tint is applied again afterwards.
                        setImageDrawable(crossfader);
                        setTintColor(params.tintColor);
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                };

                //launch the bitmap with the new listener handling transitions
                RequestCreator overlayRequest = ImageLoaderHolder.getInstance(getContext().getApplicationContext())
                        .load(params.overlayUri);
                overlayRequest.centerCrop();
                overlayRequest.resize(screen_dimension, screen_dimension);
                overlayRequest.noFade();
                overlayRequest.into(transitionImageTargetListener);
            }
        }

        /**
         * Shows the placeholder only when Picasso supplies one; otherwise the cleared image stays.
         */
        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            if (placeHolderDrawable != null) {
                this.setImageDrawable(placeHolderDrawable);
            }
        }

        /**
         * The overlay is a separate view outside the switcher, so it is given the same alpha to
         * stay matched.
         */
        @Override
        public void setAlpha(float alpha) {
            super.setAlpha(alpha);
            if (overlayView != null)
                overlayView.setAlpha(alpha);
        }

        public void setParams(WallpaperParams p) {
            params = p;
            // Null params clear the tint, the image and the overlay.
            if (params == null) {
                setTintColor(0);
                setImageDrawable(null);

                setOverlayDrawable(null);
                return;
            }

            setOverlayDrawable(params.overlayDrawable);
            // Reapplies the current alpha so the overlay view takes on the switcher's value.
            setAlpha(getAlpha());

            // Without an overlay URI the image is loaded alone and then tinted.
            if (params.overlayUri == null) {
                setRemoteImage(params.imageUri);
                setTintColor(params.tintColor);
            } else {
                //setup the animation for when a new wallpaper is selected
                if (params.imageUri != null && params.imageUri.getScheme() != null
                        && params.imageUri.getScheme().contains("assets")) {
                    // With an asset image, the image and the overlay are both decoded immediately
                    // and crossfaded in a loop; the overlay URI must be readable by loadDrawable
                    // as well.
                    Drawable[] layers = new Drawable[2];
                    layers[0] = loadDrawable(getContext(), params.imageUri);
                    layers[1] = loadDrawable(getContext(), params.overlayUri);

                    // show a crossfade between both images
                    CrossfadeDrawable crossfader = new CrossfadeDrawable(layers);
                    crossfader.startTransition(100);
                    crossfader.holdDuration = (int) ((1.f / 1.25f) * 500);
                    this.setImageDrawable(crossfader);
                    setTintColor(params.tintColor);
                } else {
                    // With a remote image, the crossfade to the overlay is set up later in
                    // onBitmapLoaded, once the image has arrived.
                    setRemoteImage(params.imageUri);
                    setTintColor(params.tintColor);
                }
            }
        }

        /**
         * A color of 0 removes the foreground; any other color is drawn over the image, so
         * 0x80000000 darkens it by half.
         */
        public void setTintColor(int color) {
            setForeground(color == 0 ? null : new ColorDrawable(color));
        }

        @Override
        public void setVisibility(int visibility) {
            super.setVisibility(visibility);
        }

        /**
         * Settings read by setParams; placeholderResId must stay non-zero for remote images, which
         * throw otherwise.
         */
        static public class WallpaperParams {
            public Uri imageUri;
            public Uri overlayUri;
            public Drawable overlayDrawable;   //drawable shown in the overlay view
            public int tintColor;
            public int placeholderResId = R.drawable.default_car;   //drawable to use if the imageUri doesn't resolve
        }
    }
}
