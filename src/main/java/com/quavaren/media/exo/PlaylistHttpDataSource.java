/*
 * Wraps another HttpDataSource so that a URI pointing at a PLS or M3U playlist is opened as the
 * first entry of that playlist that connects. On the first open it fetches the URI with OkHttp and
 * decides the format from the response content type or, failing that, from the path's ending. It
 * parses the entry URLs into a list, then hands each entry in turn to the wrapped source until one
 * opens. Reads, close, response headers and response codes all come from the wrapped source, so
 * after open this class only forwards calls. Request properties are kept both locally, for the
 * playlist fetch, and on the wrapped source, for the entries.
 */
package com.quavaren.media.exo;

import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class PlaylistHttpDataSource implements HttpDataSource {
    private static final String TAG = PlaylistHttpDataSource.class.getSimpleName();

    /**
     * Format codes returned by inferType and switched on in open.
     */
    private static final int TYPE_PLS = 1;
    private static final int TYPE_M3U = 2;
    private static final int TYPE_UNKNOWN = 3;

    private static final String FILE_EXTENSION_PLS = ".pls";
    private static final String FILE_EXTENSION_M3U = ".m3u";

    private static final Pattern PATTERN_PLS = Pattern.compile("^File\\d+=(.*)$", Pattern.CASE_INSENSITIVE);
    private static final String[] MIME_TYPE_PLS = new String[]{"audio/x-scpls"};
    private static final String[] MIME_TYPE_M3U = new String[]{"audio/x-mpegurl", "audio/mpegurl", "application/x-mpegurl", "application/mpegurl"};

    /**
     * Value of _currentItem while no playlist has been loaded.
     */
    private static final int NOT_SET = -1;

    /**
     * Does the actual streaming of each playlist entry; every read and close goes to it.
     */
    private final HttpDataSource _wrappedDataSource;
    private final OkHttpClient _okHttpClient;
    private final String _userAgent;
    private final CacheControl _cacheControl;
    /**
     * Optional headers applied to the playlist fetch before the per-instance ones, so the
     * per-instance value wins when both use the same name.
     */
    private final RequestProperties _defaultRequestProperties;
    /**
     * Headers set through this instance; mirrored onto the wrapped source as they change, and
     * reapplied there by makeRequest.
     */
    private final RequestProperties _requestProperties;

    /**
     * Entry URLs in the order they appeared in the playlist; open tries them from _currentItem
     * onward.
     */
    private final List<String> _playlistItems;
    /**
     * Last spec passed to open; makeDataSpec copies it for each entry.
     */
    private DataSpec _dataSpec;
    /**
     * Index of the entry being tried or playing. It is only moved from NOT_SET to 0 in open and
     * never set back in this class, so a later open skips the fetch and resumes at this index.
     */
    private int _currentItem = NOT_SET;

    // Public API
    public PlaylistHttpDataSource(OkHttpClient okHttpClient, String userAgent, HttpDataSource dataSource) {
        // No cache control and no default headers, so the playlist fetch carries only the user
        // agent and any properties set later.
        this(okHttpClient, userAgent, null, dataSource, null);
    }

    public PlaylistHttpDataSource(OkHttpClient okHttpClient, String userAgent,
                                  CacheControl cacheControl,
                                  HttpDataSource dataSource,
                                  RequestProperties defaultRequestProperties) {
        _okHttpClient = Assertions.checkNotNull(okHttpClient);
        _userAgent = Assertions.checkNotNull(userAgent);
        _cacheControl = cacheControl;
        _defaultRequestProperties = defaultRequestProperties;
        _requestProperties = new RequestProperties();
        _wrappedDataSource = Assertions.checkNotNull(dataSource);
        _playlistItems = new ArrayList<>();
    }

    @Override
    public Uri getUri() {
        return _wrappedDataSource.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return _wrappedDataSource.getResponseHeaders();
    }

    @Override
    public void setRequestProperty(String name, String value) {
        Assertions.checkNotNull(name);
        Assertions.checkNotNull(value);
        // Each change goes to both the local copy, used by makeRequest for the playlist fetch, and
        // the wrapped source, used for the entries.
        _requestProperties.set(name, value);
        _wrappedDataSource.setRequestProperty(name, value);
    }

    @Override
    public void clearRequestProperty(String name) {
        Assertions.checkNotNull(name);
        _requestProperties.remove(name);
        _wrappedDataSource.clearRequestProperty(name);
    }

    @Override
    public void clearAllRequestProperties() {
        _requestProperties.clear();
        _wrappedDataSource.clearAllRequestProperties();
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSourceException {
        // Stored first so makeDataSpec can derive entry specs from it, including when resuming an
        // already loaded list.
        _dataSpec = dataSpec;
        DataSpec item;

        // Only an open with no list loaded fetches anything; afterwards the existing list and
        // index are reused.
        if (_currentItem == NOT_SET) {
            //Not already loading a playlist
            if (dataSpec.uri.getLastPathSegment() != null &&
                    (Util.inferContentType(dataSpec.uri.getLastPathSegment()) == C.TYPE_HLS)) {
                // A name ExoPlayer classifies as HLS, such as one ending in .m3u8, is not fetched
                // here but becomes a one-item list, so the wrapped source opens it directly.
                _playlistItems.add(dataSpec.uri.toString());
                _currentItem = 0;
            } else {
                //Load the playlist file
                ResponseBody body;
                Response response;
                Request request = makeRequest(dataSpec);
                Reader reader;

                try {
                    // Blocking call on the calling thread; any network failure or a missing body
                    // is reported as an open failure for the playlist URI.
                    response = _okHttpClient.newCall(request).execute();
                    body = response.body();
                    if (body == null) {
                        throw new IOException("Empty response body.");
                    }
                    reader = body.charStream();
                } catch (IOException e) {
                    throw new HttpDataSourceException("Unable to connect to " + dataSpec.uri.toString(), e, dataSpec, HttpDataSourceException.TYPE_OPEN);
                }

                int status = response.code();
                if (!response.isSuccessful()) {
                    // Headers are read before the body is closed so the exception can carry them.
                    Map<String, List<String>> headers = response.headers().toMultimap();
                    body.close();
                    throw new InvalidResponseCodeException(status, headers, dataSpec);
                }

                // Example: a body served as audio/x-scpls is parsed as PLS whatever the path; one
                // served as text/plain from a path ending in live.m3u falls back to the path and
                // is parsed as M3U.
                int type = inferType(dataSpec, body.contentType());
                switch (type) {
                    case TYPE_PLS:
                        try {
                            parsePls(reader);
                            // The index is set only after a full parse, so a parse error leaves it
                            // at NOT_SET and the next open fetches the playlist again.
                            _currentItem = 0;
                            body.close();
                        } catch (IOException e) {
                            body.close();
                            throw new HttpDataSourceException("Error while parsing pls playlist: " + dataSpec.uri.toString(), e, dataSpec, HttpDataSourceException.TYPE_OPEN);
                        }
                        break;
                    case TYPE_M3U:
                        try {
                            parseM3u(reader);
                            _currentItem = 0;
                            body.close();
                        } catch (IOException e) {
                            body.close();
                            throw new HttpDataSourceException("Error while parsing m3u playlist: " + dataSpec.uri.toString(), e, dataSpec, HttpDataSourceException.TYPE_OPEN);
                        }
                        break;
                    case TYPE_UNKNOWN:
                        // The body is closed unread and the original URI becomes the only entry,
                        // so the wrapped source requests it a second time as a plain stream.
                        body.close();
                        Log.d(TAG, "Unknown playlist format at " + dataSpec.uri.toString() + ", will try to open as stream.");
                        _playlistItems.add(dataSpec.uri.toString());
                        _currentItem = 0;
                        break;
                }
            }
        }

        //Currently playing a playlist
        for (; _currentItem < _playlistItems.size(); _currentItem++) {
            try {
                item = makeDataSpec();
                return _wrappedDataSource.open(item);
            } catch (HttpDataSourceException e) {
                //Continue to next item
                Log.i(TAG, "Exception opening playlist item " + _currentItem + ": " + _playlistItems.get(_currentItem), e);
            }
        }
        // Reached when every remaining entry failed or none were left; the index then equals the
        // list size.
        throw new HttpDataSourceException("Unable to connect to any item in " + dataSpec.uri.toString(), dataSpec, HttpDataSourceException.TYPE_OPEN);
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        _wrappedDataSource.addTransferListener(transferListener);
    }

    @Override
    public int getResponseCode() {
        return _wrappedDataSource.getResponseCode();
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws HttpDataSourceException {
        // Bytes come straight from whichever entry the wrapped source opened.
        return _wrappedDataSource.read(buffer, offset, readLength);
    }

    @Override
    public void close() throws HttpDataSourceException {
        // Only the wrapped source is closed; the list and index remain for the next open.
        _wrappedDataSource.close();
    }

    /**
     * Builds the playlist GET request. The user agent is added first, then default properties,
     * then per-instance ones; header replaces any earlier value of the same name, so later sources
     * win. Each property is also set on the wrapped source, so building this request changes the
     * headers the entries will be requested with.
     */
    private Request makeRequest(DataSpec spec) {
        HttpUrl url = HttpUrl.parse(spec.uri.toString());
        Request.Builder builder = new Request.Builder()
                .url(url)
                .addHeader("User-Agent", _userAgent);

        if (_cacheControl != null) {
            builder.cacheControl(_cacheControl);
        }

        //Pass request properties if provided
        if (_defaultRequestProperties != null) {
            for (Map.Entry<String, String> property : _defaultRequestProperties.getSnapshot().entrySet()) {
                builder.header(property.getKey(), property.getValue());
                _wrappedDataSource.setRequestProperty(property.getKey(), property.getValue());
            }
        }

        for (Map.Entry<String, String> property : _requestProperties.getSnapshot().entrySet()) {
            builder.header(property.getKey(), property.getValue());
            _wrappedDataSource.setRequestProperty(property.getKey(), property.getValue());
        }

        return builder.build();
    }

    /**
     * Copies every field of the spec passed to open except the URI, which becomes the current
     * playlist item. Position, length, key, flags and request headers carry over unchanged.
     */
    private DataSpec makeDataSpec() {
        if (_currentItem == -1) {
            return null;
        }
        return _dataSpec.withUri(Uri.parse(_playlistItems.get(_currentItem)));
    }

    private void parsePls(Reader reader) throws IOException {
        String line;
        Matcher matcher;
        BufferedReader bufferedReader = new BufferedReader(reader);
        // Entries are kept in file order, not ordered by the number after File.
        while ((line = bufferedReader.readLine()) != null) {

            matcher = PATTERN_PLS.matcher(line);
            if (matcher.matches()) {
                _playlistItems.add(matcher.group(1));
            }
        }
    }

    private void parseM3u(Reader reader) throws IOException {
        String line;
        BufferedReader bufferedReader = new BufferedReader(reader);
        while ((line = bufferedReader.readLine()) != null) {
            // Skips blank lines and every line starting with #, such as #EXTM3U and #EXTINF; each
            // other line is taken whole as an entry URL.
            if (line.length() > 0 && !line.startsWith("#")) {
                _playlistItems.add(line);
            }
        }
    }

    /**
     * Checks only the path ending, case-sensitively: "/live.pls" and "/a.m3u" count as playlists,
     * while "/a.m3u8", "/LIVE.PLS" and null do not.
     */
    public static boolean inferIsPlaylist (String uriPath) {
        return uriPath != null && (uriPath.endsWith(FILE_EXTENSION_PLS) || uriPath.endsWith(FILE_EXTENSION_M3U));
    }

    /**
     * The content type wins over the path. Only type/subtype is compared, so "audio/x-mpegurl;
     * charset=utf-8" still counts as M3U. Without a match, the ending of the last path segment
     * decides, and a URI with no path segments is unknown.
     */
    private static int inferType(DataSpec dataSpec, MediaType mimeType) {
        if (mimeType != null) {
            String mimeTypeString = mimeType.type() + "/" + mimeType.subtype();

            for (String mime : MIME_TYPE_PLS) {
                if (mime.equals(mimeTypeString)) {
                    return TYPE_PLS;
                }
            }
            for (String mime : MIME_TYPE_M3U) {
                if (mime.equals(mimeTypeString)) {
                    return TYPE_M3U;
                }
            }
        }
        String extension = dataSpec.uri.getLastPathSegment();
        if (extension == null) {
            return TYPE_UNKNOWN;
        }
        if (extension.endsWith(FILE_EXTENSION_PLS)) {
            return TYPE_PLS;
        }
        if (extension.endsWith(FILE_EXTENSION_M3U)) {
            return TYPE_M3U;
        }
        return TYPE_UNKNOWN;
    }
}
