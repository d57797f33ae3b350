/*
 * Starts a theme-pack download, saves the pack to disk, registers the theme and reports back to
 * the app by local broadcast. startDownload puts the name, url and package into an intent. Each
 * start command broadcasts progress 0 and requests the bytes asynchronously. On success it
 * broadcasts 100 and unpacks on a new thread. Success and failure both end in finish, which
 * reports to Tracker, broadcasts the status and stops that start. Receivers can tell concurrent
 * downloads apart only by the url extra.
 */
package com.bralerix.service;

import aj.Tracker;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bralerix.request.RequestManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import rm.ApiResponse;

import theme.ConfigHolder;

/**
 * Downloads a theme pack, a zip of the theme's images by name, through the request layer and unpacks it
 * on a background thread into the theme registry's folder for its package, where it is a local theme.
 * Progress and the end (status 1 done, 3 failed with a tip) are broadcast locally with the pack's url.
 */
public class PackThemeDownloadService extends Service {
    /**
     * Carries "url" and "progress"; progress is only ever sent as 0 when the request starts and
     * 100 when the bytes arrive.
     */
    public static final String ACTION_PROGRESS = "com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED";
    /**
     * Carries "url", "status" (1 or 3) and "show_tip", which is true exactly when status is 3.
     */
    public static final String ACTION_STATUS = "com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED";

    public static void startDownload(Context context, String name, String url, String pkg) {
        context.startService(new Intent(context, PackThemeDownloadService.class)
                .putExtra("name", name).putExtra("url", url).putExtra("package_name", pkg));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any of these extras may be null if the intent was not built by startDownload; they are
        // passed on unchecked.
        String url = intent.getStringExtra("url");
        String pkg = intent.getStringExtra("package_name");
        String name = intent.getStringExtra("name");
        sendProgress(url, 0);
        RequestManager.getInstance().getApi().getFile(url).enqueue(new RequestManager.Callback<byte[]>() {
            @Override
            public void onSuccess(ApiResponse<byte[]> response, byte[] zip) {
                sendProgress(url, 100);
                // Unpacking writes files, so it runs off the callback's thread; finish is called
                // from that new thread once unpacking returns.
                new Thread(() -> finish(url, pkg, unpack(zip, pkg, name), startId)).start();
            }

            @Override
            public void onFailure() {
                // A failed request skips unpacking and goes straight to the failure status, with
                // no progress 100 sent first.
                finish(url, pkg, false, startId);
            }
        });
        // If the process is killed mid-download, the service is not restarted, and the download is
        // simply lost.
        return START_NOT_STICKY;
    }

    /**
     * Returns true only when every entry was written without an IOException; only then is the
     * theme registered.
     */
    private static boolean unpack(byte[] zip, String pkg, String name) {
        File folder = ConfigHolder.Singleton.INSTANCE.getLocalThemeDir(pkg);
        folder.mkdirs();
        // The whole pack is already in memory, so entries are read straight from the byte array.
        try (ZipInputStream entries = new ZipInputStream(new ByteArrayInputStream(zip))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = entries.getNextEntry()) != null; ) {
                // Only the last path component of each entry name is kept, so "img/bg.png" is
                // written as folder/bg.png; entries with the same base name overwrite one another
                // in order.
                try (OutputStream out = new FileOutputStream(new File(folder, new File(entry.getName()).getName()))) {
                    for (int n; (n = entries.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            // Files written before the error stay in the folder, but the theme is not registered.
            return false;
        }
        // Registration happens after the stream is closed, so a pack that fails partway never
        // shows up as a local theme.
        ConfigHolder.Singleton.INSTANCE.addLocalTheme(pkg, name);
        return true;
    }

    private void finish(String url, String pkg, boolean done, int startId) {
        Tracker.getInstance().markFinished(pkg, done);
        // For example, done=false gives status 3 with show_tip true, and done=true gives status 1
        // with show_tip false.
        send(new Intent(ACTION_STATUS).putExtra("url", url).putExtra("status", done ? 1 : 3).putExtra("show_tip", !done));
        // Passing this start's id means the service stops only if no later start command has
        // arrived, so an overlapping download keeps it alive.
        stopSelf(startId);
    }

    private void sendProgress(String url, int progress) {
        send(new Intent(ACTION_PROGRESS).putExtra("url", url).putExtra("progress", progress));
    }

    /**
     * Broadcasts stay inside this app's process and reach only receivers registered with the same
     * LocalBroadcastManager.
     */
    private void send(Intent intent) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
