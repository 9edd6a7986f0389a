/*
 * Fetches images for Picasso through the OkHttpClient passed in: load maps the policy bits onto
 * okhttp cache directives, runs the call synchronously on the caller's thread and returns the body
 * stream, and shutdown closes the client's disk cache if it has one.
 */
package com.e4a.runtime.components.impl.android.adu5f71u89c6u5217u8868u7c7bu5e93;

import android.net.Uri;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.NetworkPolicy;

import java.io.IOException;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * Picasso's Downloader over the okhttp3 client it is given. Picasso's network policy becomes the
 * request's cache control.
 */
public class ImageDownLoader implements Downloader {

    private final OkHttpClient client;

    public ImageDownLoader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Response load(Uri uri, int networkPolicy) throws IOException {
        Request.Builder request = new Request.Builder().url(uri.toString());
        if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
            // Offline-only answers from the cache alone; with nothing cached okhttp returns 504,
            // which the check below turns into a ResponseException.
            request.cacheControl(CacheControl.FORCE_CACHE);
        } else if (networkPolicy != 0) {
            CacheControl.Builder cacheControl = new CacheControl.Builder();
            if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
                cacheControl.noCache();
            }
            if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
                cacheControl.noStore();
            }
            request.cacheControl(cacheControl.build());
        }
        okhttp3.Response response = client.newCall(request.build()).execute();
        ResponseBody body = response.body();
        if (!response.isSuccessful()) {
            // The body is closed before throwing so the connection is released.
            body.close();
            throw new ResponseException(response.code() + " " + response.message(), networkPolicy,
                    response.code());
        }
        // cacheResponse is non-null when the cache supplied or revalidated the response;
        // contentLength is -1 when the length is unknown.
        return new Response(body.byteStream(), response.cacheResponse() != null, body.contentLength());
    }

    @Override
    public void shutdown() {
        Cache cache = client.cache();
        if (cache != null) {
            try {
                cache.close();
            } catch (IOException ignored) {
            }
        }
    }
}
