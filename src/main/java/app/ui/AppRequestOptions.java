package app.ui;

import android.content.res.Resources;

import androidx.annotation.NonNull;

/**
 * Each override narrows the inherited chain result to AppRequestOptions; the cast throws if the
 * superclass returns another type.
 */
public final class AppRequestOptions extends V3.h_2 {

    @NonNull
    public final AppRequestOptions applyOptions(@NonNull final V3.h_2 options) {
        // Takes any V3.h_2 and merges it in, so options of another class can be moved into this
        // type.
        return (AppRequestOptions) super.a(options);
    }

    @Override
    @NonNull
    public final V3.a_2 a(@NonNull final V3.a_2 options) {
        return (AppRequestOptions) super.a(options);
    }



    @Override
    @NonNull
    public final V3.a_2 x() {
        return (AppRequestOptions) super.x();
    }

    @Override
    public final V3.a_2 c_5() {
        return (AppRequestOptions) super.c_5();
    }

    @Override
    public final V3.a_2 b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    @NonNull
    public final V3.a_2 t() {
        return (AppRequestOptions) super.t();
    }

    @NonNull
    @Override
    public final V3.a_2 o() {
        return (AppRequestOptions) super.o();
    }

    @NonNull
    @Override
    public final V3.a_2 j() {
        return (AppRequestOptions) super.j();
    }

    @NonNull
    @Override
    public final V3.a_2 l() {
        return (AppRequestOptions) super.l();
    }

    @NonNull
    @Override
    public final V3.a_2 k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Clone goes through c_5, not Object.clone, so the copy keeps this type.
        return (AppRequestOptions) super.c_5();
    }

    @Override
    public final @NonNull V3.a_2 n(int overrideWidth, int overrideHeight) {
        return (AppRequestOptions) super.n(overrideWidth, overrideHeight);
    }

    @Override
    public final @NonNull V3.a_2 u(@NonNull Resources.Theme theme) {
        return (AppRequestOptions) super.u(theme);
    }


    @Override
    public final @NonNull V3.a_2 d(@NonNull Class resourceClass) {
        return (AppRequestOptions) super.d(resourceClass);
    }

    @Override
    public final @NonNull V3.a_2 e(@NonNull F3.l_2 transformation) {
        return (AppRequestOptions) super.e(transformation);
    }


    @Override
    @NonNull
    public final V3.a_2 r(@NonNull D3.f_2 option,
                                @NonNull Object value) {
        return (AppRequestOptions) super.r(option, value);
    }

    @Override
    public final @NonNull
    V3.a_2 i() {
        // Unlike the other overrides, this sets r directly, skips the superclass and returns this.
        r = true;
        return this;
    }

    @Override
    public final @NonNull
    V3.a_2 s(@NonNull D3.e_2 option) {
        return (AppRequestOptions) super.s(option);
    }

    @Override
    public final @NonNull
    V3.a_2 f(@NonNull M3.k downsampler) {
        return (AppRequestOptions) super.f(downsampler);
    }

}
