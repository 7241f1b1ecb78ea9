/*
 * Glide registers this loader through Factory, which asks MultiModelLoaderFactory for the
 * GlideUrl-to-InputStream loader and wraps it. Glide checks handles first, and for accepted Uris
 * buildLoadData converts the Uri's string into a GlideUrl and delegates all loading to the wrapped
 * loader.
 */
package app.uri;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Adapts an android Uri to the GlideUrl loader it wraps, so that loader only sees http and https
 * addresses.
 */
public class UriLoader<Data> implements ModelLoader<Uri, Data> {

    /**
     * Matched exactly, so "HTTP" is not handled. A Uri without a scheme yields null, which is not
     * in the set.
     */
    private static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList("http", "https")));

    private final ModelLoader<GlideUrl, Data> loader;

    public UriLoader(ModelLoader<GlideUrl, Data> loader) {
        this.loader = loader;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(Uri uri, int width, int height, Options options) {
        // toString keeps the whole Uri, including the query and fragment, in the GlideUrl.
        return loader.buildLoadData(new GlideUrl(uri.toString()), width, height, options);
    }

    @Override
    public boolean handles(Uri uri) {
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader<>(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }

    }
}
