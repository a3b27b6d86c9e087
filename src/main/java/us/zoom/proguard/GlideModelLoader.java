/*
 * Lets Glide load a GlideModel from its file path. Factory hands Glide a new GlideModelLoader. For
 * each request, buildLoadData pairs a cache key made from the path with a FileFetcher. The fetcher
 * opens the file in loadData, passes the stream to Glide, and closes it in cleanup.
 */
package us.zoom.proguard;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Lets Glide read a GlideModel: opens its file. */
public class GlideModelLoader implements ModelLoader<GlideModel, InputStream> {
    @Override
    public LoadData<InputStream> buildLoadData(GlideModel model, int width, int height, Options options) {
        // The key holds only the path, so two models with the same path share one cache entry.
        return new LoadData<>(new ObjectKey(model.getPath()), new FileFetcher(model.getPath()));
    }

    @Override
    public boolean handles(GlideModel model) {
        // A null or empty path makes Glide skip this loader for that model.
        return model.getPath() != null && !model.getPath().isEmpty();
    }

    public static class Factory implements ModelLoaderFactory<GlideModel, InputStream> {
        @Override
        public ModelLoader<GlideModel, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // The loader holds no state, so a fresh instance per build is enough.
            return new GlideModelLoader();
        }

        @Override
        public void teardown() {
        }
    }

    static final class FileFetcher implements DataFetcher<InputStream> {
        private final String path;
        /**
         * Kept after loadData so cleanup can close the stream once Glide has finished reading it.
         */
        private InputStream stream;

        FileFetcher(String path) {
            this.path = path;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
            try {
                // A missing file throws FileNotFoundException, an IOException, so it reaches
                // onLoadFailed.
                stream = new FileInputStream(path);
                callback.onDataReady(stream);
            } catch (IOException e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            if (stream != null) {
                try {
                    // An error while closing is ignored; the load has already ended either way.
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }

        /**
         * Nothing to stop: the file is opened synchronously inside loadData.
         */
        @Override
        public void cancel() {
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public DataSource getDataSource() {
            // Tells Glide the bytes come from local storage.
            return DataSource.LOCAL;
        }
    }
}
