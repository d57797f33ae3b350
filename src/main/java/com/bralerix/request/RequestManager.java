/*
 * The Api methods only build an ApiCall from a path relative to the base URL and a reader; nothing
 * is sent until enqueue hands the call to a shared cached thread pool. run then sorts the outcome
 * into one of the Callback methods and posts it to the main looper, where a call whose canceled
 * flag is set gets nothing. A null reader marks a file request, whose bytes skip JSON parsing. The
 * static readers turn an envelope's data into HomeTab, ThemeList, Theme or ZalleRioEntity models.
 */
package com.bralerix.request;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.bralerix.data.model.dataset.HomeTab;
import com.bralerix.model.app.ResultData;
import com.bralerix.plugin.manager.App;
import com.bralerix.zallerio.model.ZalleRioEntity;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.ikeyboard.theme.emojis_3d.gravity.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rm.ApiCall;
import rm.ApiResponse;

/**
 * The app's HTTP client. It runs the {@link Api}'s requests in the background against the server at the
 * base URL (one setting: "base_url" of the "request" preferences, else the string api_base_url) and hands
 * each result to its callback on the main thread. Answers are JSON envelopes
 * {@code {"errorCode": 0, "errorMsg": "", "data": …}}; files come as they are.
 */
public final class RequestManager {
    private static final RequestManager INSTANCE = new RequestManager();
    /**
     * The cached pool starts or reuses a thread for each request, so enqueue returns without
     * waiting for the network.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private final Api api = new Api() {
        @Override
        public ApiCall<ResultData<List<HomeTab>>> getHomeTabs() {
            return new ApiCall<>("tabs", RequestManager::tabs);
        }

        @Override
        public ApiCall<ResultData<ThemeList>> getThemes(String tabKey) {
            // Uri.encode stops characters such as & or = inside a key from splitting the query
            // into extra parameters.
            return new ApiCall<>("themes?tab=" + Uri.encode(tabKey), RequestManager::themeList);
        }

        @Override
        public ApiCall<ResultData<ThemeList>> getTabThemes(String tabKey, int page) {
            return new ApiCall<>("themes?tab=" + Uri.encode(tabKey) + "&page=" + page, RequestManager::themeList);
        }

        @Override
        public ApiCall<ResultData<Theme>> getTheme(String key) {
            return new ApiCall<>("theme?key=" + Uri.encode(key), envelope -> theme(envelope.getJSONObject("data")));
        }

        @Override
        public ApiCall<ResultData<ZalleRioEntity>> getCoolFonts(String page) {
            return new ApiCall<>("fonts?page=" + Uri.encode(page), RequestManager::fonts);
        }

        @Override
        public ApiCall<byte[]> getFile(String url) {
            // A null reader makes run return the raw bytes; an absolute url replaces the base when
            // it is resolved, as java.net.URL does.
            return new ApiCall<>(url, null);
        }
    };

    /** Reads the data of an envelope into the answer's model. */
    public interface DataReader {
        /**
         * A JSONException thrown here reaches the callback as onServerFailure, with the
         * exception's message.
         */
        Object read(JSONObject envelope) throws JSONException;
    }

    /**
     * Receives a request's result on the main thread. The failures a subclass doesn't take hand on to
     * {@link #onFailure}.
     */
    public abstract static class Callback<T> {
        /**
         * Only onSuccess is required; onFailure does nothing, so any failure that a subclass
         * doesn't override is dropped.
         */
        public abstract void onSuccess(ApiResponse<T> response, T body);

        public void onServerFailure(ApiResponse<T> response, String message) {
            onFailure();
        }

        public void onNetworkFailure(IOException e) {
            onFailure();
        }

        public void onApiError(Error error, String message) {
            onFailure();
        }

        public void onFailure() {
        }
    }

    /** An error that the envelope reports: its errorCode. */
    public static final class Error {
        public final int code;

        public Error(int code) {
            this.code = code;
        }
    }

    private RequestManager() {
    }

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public Api getApi() {
        return api;
    }

    /**
     * The callback is skipped only when call.canceled is true at delivery time, on the main
     * thread.
     */
    public <T> Future<?> enqueue(ApiCall<T> call, Callback<T> callback) {
        return executor.submit(() -> run(call, callback));
    }

    @SuppressWarnings("unchecked")
    private <T> void run(ApiCall<T> call, Callback<T> callback) {
        try {
            // The setting is read on each run, so a new base_url applies to the next request.
            String base = App.getContext().getSharedPreferences("request", 0)
                    .getString("base_url", App.getContext().getString(R.string.api_base_url));
            // Relative resolution drops the last segment of the base path unless that path ends in
            // a slash: a base path api/ plus tabs gives api/tabs, while a base path api plus tabs
            // gives tabs.
            HttpURLConnection connection = (HttpURLConnection) new URL(new URL(base), call.path).openConnection();
            // getResponseCode sends the request; a failure to connect throws IOException, which
            // ends in onNetworkFailure.
            int code = connection.getResponseCode();
            // Every status of 300 or more fails: a 404 reaches onServerFailure as 404 followed by
            // the reason phrase.
            if (code >= 300) {
                String message = code + " " + connection.getResponseMessage();
                post(call, () -> callback.onServerFailure(new ApiResponse<>(null), message));
                return;
            }
            byte[] bytes = read(connection.getInputStream());
            if (call.reader == null) {
                // Of the Api's methods, only getFile passes a null reader, so T is byte[] here.
                T body = (T) bytes;
                post(call, () -> callback.onSuccess(new ApiResponse<>(body), body));
                return;
            }
            JSONObject envelope = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            // optInt yields 0 when errorCode is missing or not a number, so such an envelope
            // counts as a success.
            int errorCode = envelope.optInt("errorCode");
            if (errorCode != 0) {
                post(call, () -> callback.onApiError(new Error(errorCode), envelope.optString("errorMsg")));
                return;
            }
            ResultData<Object> result = new ResultData<>();
            // isNull is true for a missing key as well as for JSON null; in either case the reader
            // isn't run and the body's data is null.
            result.data = envelope.isNull("data") ? null : call.reader.read(envelope);
            T body = (T) result;
            post(call, () -> callback.onSuccess(new ApiResponse<>(body), body));
        } catch (IOException e) {
            post(call, () -> callback.onNetworkFailure(e));
        } catch (JSONException e) {
            // A body that isn't the API's envelope is the server's failure.
            post(call, () -> callback.onServerFailure(new ApiResponse<>(null), e.getMessage()));
        }
    }

    private static void post(ApiCall<?> call, Runnable result) {
        // Checking canceled here, on the main thread just before delivery, also drops results that
        // were already on their way.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!call.canceled) {
                result.run();
            }
        });
    }

    private static byte[] read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read gives -1 at the end of the stream, which ends the loop; each pass copies up to
            // 8192 bytes.
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static List<HomeTab> tabs(JSONObject envelope) throws JSONException {
        JSONArray array = envelope.getJSONArray("data");
        List<HomeTab> tabs = new ArrayList<>();
        // Every entry needs a string name and key, or getString throws and the request ends in
        // onServerFailure.
        for (int i = 0; i < array.length(); i++) {
            tabs.add(new HomeTab());
            tabs.get(i).name = array.getJSONObject(i).getString("name");
            tabs.get(i).key = array.getJSONObject(i).getString("key");
        }
        return tabs;
    }

    private static ThemeList themeList(JSONObject envelope) throws JSONException {
        // An absent themeList leaves list.themeList null rather than empty, while a missing data
        // object throws.
        JSONArray array = envelope.getJSONObject("data").optJSONArray("themeList");
        ThemeList list = new ThemeList();
        if (array != null) {
            list.themeList = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.themeList.add(theme(array.getJSONObject(i)));
            }
        }
        return list;
    }

    /**
     * Missing fields become null instead of throwing, so one incomplete theme doesn't fail the
     * whole list.
     */
    private static Theme theme(JSONObject json) {
        Theme theme = new Theme();
        theme.name = json.optString("name", null);
        theme.key = json.optString("key", null);
        theme.pkg_name = json.optString("pkg_name", null);
        theme.preview = json.optString("preview", null);
        theme.previewCompress = json.optString("previewCompress", null);
        theme.download_url = json.optString("download_url", null);
        return theme;
    }

    private static ZalleRioEntity fonts(JSONObject envelope) throws JSONException {
        // Unlike themeList, data.list and each entry's preview are required; without them the
        // request fails as a server failure.
        JSONArray array = envelope.getJSONObject("data").getJSONArray("list");
        ZalleRioEntity entity = new ZalleRioEntity();
        for (int i = 0; i < array.length(); i++) {
            ZalleRioResouce font = new ZalleRioResouce();
            font.mPreview = array.getJSONObject(i).getString("preview");
            entity.getList().add(font);
        }
        return entity;
    }
}
