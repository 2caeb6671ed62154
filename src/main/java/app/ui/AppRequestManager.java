/*
 * Glide request manager that makes every builder an AppRequestBuilder by overriding as, which the
 * parent's asBitmap and asGif and the load calls reach through asDrawable; the other overrides
 * only cast. setRequestOptions turns plain RequestOptions into AppRequestOptions before storing
 * them, so default options also have the app type.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class AppRequestManager extends RequestManager {


    /**
     * Only forwards; glide and context are kept by the parent and used by as.
     */
    public AppRequestManager(
            Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle,
            com.bumptech.glide.manager.RequestManagerTreeNode treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    public final RequestBuilder asDrawable() {
        // Goes through as, so the result is always an AppRequestBuilder.
        return (AppRequestBuilder) as(Drawable.class);
    }

    @Override
    @NonNull
    public final RequestBuilder asBitmap() {
        // The cast holds only while the parent builds the bitmap builder through the as override.
        return (AppRequestBuilder) super.asBitmap();
    }

    @Override
    @NonNull
    public final RequestBuilder asGif() {
        return (AppRequestBuilder) super.asGif();
    }


    @Override
    @NonNull
    public final RequestBuilder load(@Nullable String string) {
        // Loads go through asDrawable, so the builder here is also created by as.
        return (AppRequestBuilder) super.load(string);
    }


    @NonNull
    @Override
    public final RequestBuilder as(@NonNull Class resourceClass) {
        // Every builder made here shares glide, context and this manager.
        return new AppRequestBuilder(glide, this, resourceClass, context);
    }

    @Override
    @NonNull
    public final RequestBuilder load(@Nullable Object reference) {
        return (AppRequestBuilder) super.load(reference);
    }


    @Override
    public final void setRequestOptions(@NonNull final com.bumptech.glide.request.RequestOptions options) {

        // Options already of the app type are stored as given.
        if (options instanceof AppRequestOptions) {
            super.setRequestOptions(options);

            return;
        }

        // A new AppRequestOptions with the given options merged in, so the caller's object is left
        // unchanged.
        final AppRequestOptions appOptions = new AppRequestOptions().applyOptions(options);

        /**
         * Assign the default request options
         */
        super.setRequestOptions(appOptions);
    }
}
