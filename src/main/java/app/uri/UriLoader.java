package app.uri;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import load.LoadOptions;

/**
 * Adapts an android Uri to the WebUrl loader it wraps, so that loader only sees http and https
 * addresses.
 */
public class UriLoader<Data> implements DataLoader<Uri, Data> {

    private static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList("http", "https")));

    private final DataLoader<WebUrl, Data> loader;

    public UriLoader(DataLoader<WebUrl, Data> loader) {
        this.loader = loader;
    }

    @Override
    public DataLoader.LoadResult<Data> buildLoadData(Uri uri, int width, int height, LoadOptions options) {
        WebUrl get = new WebUrl(uri.toString());
        return loader.buildLoadData(get, width, height, options);
    }

    @Override
    public boolean handles(Uri uri) {
        // A null scheme, as in a relative Uri, is not handled. The match is case-sensitive, so
        // "HTTP" is rejected.
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }

    public static class Factory implements DataLoaderFactory<Uri, InputStream> {

        @Override
        public DataLoader<Uri, InputStream> build(DataLoaderRegistry multiFactory) {
            return new UriLoader<>(multiFactory.build(WebUrl.class, InputStream.class));
        }

    }
}
