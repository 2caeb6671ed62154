/*
 * Glide request options whose overrides call the parent and cast back, so an option chain keeps
 * the AppRequestOptions type. AppRequestManager uses applyOptions to turn any RequestOptions into
 * this type before storing them as defaults. The casts hold because each parent method returns
 * this object, or, once autoClone is on, a clone, which keeps the runtime class.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions {

    @NonNull
    public final AppRequestOptions applyOptions(@NonNull final RequestOptions options) {
        // Takes any RequestOptions and merges it in, so options of another class can be moved into this
        // type.
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    @NonNull
    public final AppRequestOptions apply(@NonNull final BaseRequestOptions<?> options) {
        // Accepts any BaseRequestOptions, so a builder's options can be merged as well;
        // applyOptions is the narrower entry for RequestOptions.
        return (AppRequestOptions) super.apply(options);
    }



    @Override
    @NonNull
    public final AppRequestOptions centerCrop() {
        // centerCrop and the other scaling calls set the bitmap transformation; the last one
        // called wins.
        return (AppRequestOptions) super.centerCrop();
    }

    @Override
    public final AppRequestOptions autoClone() {
        // After autoClone each later change works on a copy and returns it, so every caller must
        // use the returned object rather than this one.
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    @NonNull
    public final AppRequestOptions circleCrop() {
        return (AppRequestOptions) super.circleCrop();
    }

    @NonNull
    @Override
    public final AppRequestOptions fitCenter() {
        return (AppRequestOptions) super.fitCenter();
    }

    @NonNull
    @Override
    public final AppRequestOptions centerInside() {
        return (AppRequestOptions) super.centerInside();
    }

    @NonNull
    @Override
    public final AppRequestOptions dontAnimate() {
        return (AppRequestOptions) super.dontAnimate();
    }

    @NonNull
    @Override
    public final AppRequestOptions dontTransform() {
        return (AppRequestOptions) super.dontTransform();
    }

    @Override
    public final AppRequestOptions clone() {
        // The copy keeps this type.
        return (AppRequestOptions) super.clone();
    }

    @Override
    public final @NonNull AppRequestOptions override(int overrideWidth, int overrideHeight) {
        // Sizes are in pixels; override(200, 100) loads for a 200 by 100 target instead of the
        // measured view size.
        return (AppRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public final @NonNull AppRequestOptions theme(@NonNull Resources.Theme theme) {
        return (AppRequestOptions) super.theme(theme);
    }


    @Override
    public final @NonNull AppRequestOptions decode(@NonNull Class<?> resourceClass) {
        // Sets the class the data is decoded into before it is transcoded.
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @Override
    public final @NonNull AppRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }


    @Override
    @NonNull
    public final <Y> AppRequestOptions set(@NonNull Option<Y> option,
                                @NonNull Y value) {
        // Stores the value under the option key; setting the same option again replaces the value.
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public final @NonNull
    AppRequestOptions lock() {
        // Meant as the last step on shared defaults: once locked, changes are rejected unless
        // autoClone makes copies.
        return (AppRequestOptions) super.lock();
    }

    @Override
    public final @NonNull
    AppRequestOptions signature(@NonNull Key option) {
        // The key joins the cache key, so a changed signature makes the same model load and cache
        // anew.
        return (AppRequestOptions) super.signature(option);
    }

    @Override
    public final @NonNull
    AppRequestOptions downsample(@NonNull DownsampleStrategy downsampler) {
        return (AppRequestOptions) super.downsample(downsampler);
    }

}
