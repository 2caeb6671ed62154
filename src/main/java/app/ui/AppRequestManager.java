package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class AppRequestManager extends RequestManager {


    public AppRequestManager(
            Glide glide, S3.j_2 lifecycle,
            S3.p_2 treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    public final RequestBuilder n() {
        // Goes through l, so the result is always an AppRequestBuilder.
        return (AppRequestBuilder) l(Drawable.class);
    }

    @Override
    @NonNull
    public final RequestBuilder m() {
        // The cast throws unless the superclass call yields an AppRequestBuilder.
        return (AppRequestBuilder) super.m();
    }

    @Override
    @NonNull
    public final RequestBuilder o() {
        return (AppRequestBuilder) super.o();
    }


    @Override
    @NonNull
    public final RequestBuilder r(@Nullable String string) {
        return (AppRequestBuilder) super.r(string);
    }


    @NonNull
    @Override
    public final RequestBuilder l(@NonNull Class resourceClass) {
        // Every builder made here shares a, b and this manager.
        return new AppRequestBuilder(a, this, resourceClass, b);
    }

    @Override
    @NonNull
    public final RequestBuilder q(@Nullable com.google.firebase.storage.StorageReference reference) {
        return (AppRequestBuilder) super.q(reference);
    }


    @Override
    public final void u(@NonNull final V3.h_2 options) {

        // Options already of this type are stored unchanged.
        if (options instanceof AppRequestOptions) {
            super.u(options);

            return;
        }

        // Other options are copied into AppRequestOptions so the stored options always have that
        // type.
        final AppRequestOptions appOptions = new AppRequestOptions().applyOptions(options);

        /**
         * Assign the default request options
         */
        super.u(appOptions);
    }
}
