package app.ui;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Each override narrows the inherited chain result to AppRequestBuilder so calls can keep
 * chaining; the cast throws if the superclass returns another type.
 */
public final class AppRequestBuilder<TranscodeType> extends RequestBuilder {

    public AppRequestBuilder(Glide glide, RequestManager requestManager,
                             Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @NonNull
    public final V3.a_2 a(@NonNull final V3.a_2 options) {
        // a delegates to z_4, so both names apply options the same way.
        return (AppRequestBuilder) super.z_4(options);
    }

    @Override
    @NonNull
    public final V3.a_2 x() {
        return (AppRequestBuilder) super.x();
    }

    @Override
    @NonNull
    public final V3.a_2 c_5() {
        // c_5, B_3 and clone all copy through B_3.
        return (AppRequestBuilder) super.B_3();
    }

    @Override
    @NonNull
    public final RequestBuilder B_3() {
        return (AppRequestBuilder) super.B_3();
    }

    @Override
    @NonNull
    public final V3.a_2 o() {
        return (AppRequestBuilder) super.o();
    }

    @Override
    @NonNull
    public final V3.a_2 j() {
        return (AppRequestBuilder) super.j();
    }

    @NonNull
    @Override
    public final V3.a_2 l() {
        return (AppRequestBuilder) super.l();
    }

    @Override
    @NonNull
    public final V3.a_2 k() {
        return (AppRequestBuilder) super.k();
    }

    @Override
    @NonNull
    public final V3.a_2 t() {
        return (AppRequestBuilder) super.t();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Clone goes through B_3, not Object.clone, so the copy keeps this type.
        return (AppRequestBuilder) super.B_3();
    }

    @Override
    public final @NonNull V3.a_2 n(int overrideWidth, int overrideHeight) {
        return (AppRequestBuilder) super.n(overrideWidth, overrideHeight);
    }

    @Override
    public final @NonNull V3.a_2 u(@NonNull Resources.Theme theme) {
        return (AppRequestBuilder) super.u(theme);
    }

    @NonNull
    @Override
    public final RequestBuilder E(@Nullable Integer resourceId) {
        return (AppRequestBuilder) super.E(resourceId);
    }

    @NonNull
    @Override
    public final RequestBuilder G(@Nullable String string) {
        // G and F go through H rather than the superclass method of the same name.
        return (AppRequestBuilder) H(string);
    }

    @NonNull
    @Override
    public final RequestBuilder F(@Nullable Object model) {
        return (AppRequestBuilder) H(model);
    }

    @Override
    public final @NonNull V3.a_2 d(@NonNull Class resourceClass) {
        return (AppRequestBuilder) super.d(resourceClass);
    }

    @Override
    public final @NonNull V3.a_2 e(@NonNull F3.l_2 transformation) {
        return (AppRequestBuilder) super.e(transformation);
    }


    @Override
    @NonNull
    public final V3.a_2 r(@NonNull D3.f_2 option,
                                @NonNull Object value) {
        return (AppRequestBuilder) super.r(option, value);
    }

    @Override
    public final @NonNull
    V3.a_2 i() {
        // Unlike the other overrides, this sets r directly, skips the superclass and returns this.
        r = true;
        return this;
    }

    @NonNull
    @Override
    public final RequestBuilder y(@NonNull V3.g_2 value) {
        return (AppRequestBuilder) super.y(value);
    }

    @NonNull
    @Override
    public final RequestBuilder z_4(@NonNull V3.a_2 options) {
        return (AppRequestBuilder) super.z_4(options);
    }

    @Override
    public final @NonNull
    V3.a_2 s(@NonNull D3.e_2 option) {
        return (AppRequestBuilder) super.s(option);
    }

    @Override
    public final @NonNull
    V3.a_2 f(@NonNull M3.k downsampler) {
        return (AppRequestBuilder) super.f(downsampler);
    }

}
