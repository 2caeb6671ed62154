/*
 * Glide request builder whose overrides each call the parent and cast the result back, so a chain
 * of calls keeps this type and its final methods. The casts hold because the parent hands back the
 * same builder or a clone of it, and cloning keeps the runtime class. AppRequestManager.as creates
 * these builders, so requests started through that manager come through here. TranscodeType is the
 * class the loaded resource is delivered as.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public final class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * The manager passes itself here, so requests built by this builder are tracked by that
     * manager.
     */
    public AppRequestBuilder(Glide glide, RequestManager requestManager,
                             Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @NonNull
    public final AppRequestBuilder<TranscodeType> centerCrop() {
        // centerCrop, fitCenter, centerInside and circleCrop each set the bitmap transformation; a
        // later one of these calls replaces an earlier one.
        return (AppRequestBuilder) super.centerCrop();
    }

    @Override
    @NonNull
    public final AppRequestBuilder<TranscodeType> fitCenter() {
        return (AppRequestBuilder) super.fitCenter();
    }

    @Override
    @NonNull
    public final AppRequestBuilder<TranscodeType> centerInside() {
        return (AppRequestBuilder) super.centerInside();
    }

    @NonNull
    @Override
    public final AppRequestBuilder<TranscodeType> dontAnimate() {
        return (AppRequestBuilder) super.dontAnimate();
    }

    @Override
    @NonNull
    public final AppRequestBuilder<TranscodeType> dontTransform() {
        return (AppRequestBuilder) super.dontTransform();
    }

    @Override
    @NonNull
    public final AppRequestBuilder<TranscodeType> circleCrop() {
        return (AppRequestBuilder) super.circleCrop();
    }

    @Override
    public final AppRequestBuilder<TranscodeType> clone() {
        // The copy keeps this type.
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public final @NonNull AppRequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {
        // override(200, 100) makes Glide load for a 200 by 100 pixel target instead of waiting for
        // the view to be measured.
        return (AppRequestBuilder) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public final @NonNull AppRequestBuilder<TranscodeType> theme(@NonNull Resources.Theme theme) {
        return (AppRequestBuilder) super.theme(theme);
    }

    @NonNull
    @Override
    public final AppRequestBuilder<TranscodeType> load(@Nullable Integer resourceId) {
        // Overload resolution picks by static type: an Integer is a resource id, a String a path
        // or URL, and any other model goes to the Object form; a bare null literal is ambiguous
        // and will not compile.
        return (AppRequestBuilder) super.load(resourceId);
    }

    @NonNull
    @Override
    public final AppRequestBuilder<TranscodeType> load(@Nullable String string) {
        return (AppRequestBuilder) super.load(string);
    }

    @NonNull
    @Override
    public final AppRequestBuilder<TranscodeType> load(@Nullable Object model) {
        return (AppRequestBuilder) super.load(model);
    }

    @Override
    public final @NonNull AppRequestBuilder<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        return (AppRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public final @NonNull AppRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestBuilder) super.transform(transformation);
    }


    @Override
    @NonNull
    public final <Y> AppRequestBuilder<TranscodeType> set(@NonNull Option<Y> option,
                                @NonNull Y value) {
        return (AppRequestBuilder) super.set(option, value);
    }

    @Override
    public final @NonNull
    AppRequestBuilder<TranscodeType> lock() {
        // After lock the parent rejects further option changes on this object unless autoClone is
        // on.
        return (AppRequestBuilder) super.lock();
    }

    @NonNull
    @Override
    public final AppRequestBuilder<TranscodeType> listener(@NonNull RequestListener<TranscodeType> value) {
        // listener replaces any listener set earlier on this builder rather than adding to it.
        return (AppRequestBuilder) super.listener(value);
    }

    @NonNull
    @Override
    public final AppRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
        // Options given here are merged over the ones already set; values they leave unset stay as
        // they were.
        return (AppRequestBuilder) super.apply(options);
    }

    @Override
    public final @NonNull
    AppRequestBuilder<TranscodeType> signature(@NonNull Key option) {
        // The signature key is added to the cache key, so the same model with a different
        // signature is loaded and cached separately.
        return (AppRequestBuilder) super.signature(option);
    }

    @Override
    public final @NonNull
    AppRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy downsampler) {
        return (AppRequestBuilder) super.downsample(downsampler);
    }

}
