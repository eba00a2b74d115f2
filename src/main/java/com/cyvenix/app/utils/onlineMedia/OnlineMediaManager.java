/*
 * Keeps local copies of remote media files in one named folder under the app's files directory,
 * naming each file after its URL-encoded URL. downloadMedia fetches each URL synchronously through
 * the Rest API into a temporary file, deletes any earlier copy and renames the temporary file to
 * the final name. getMedia later finds that file by the same naming rule. Saved, Deleted and
 * Failed events are posted through the static SERVICE, which every instance shares.
 */
package com.cyvenix.app.utils.onlineMedia;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.cyvenix.app.functional.rest.Rest;
import com.obridex.mod.v2.core.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class OnlineMediaManager {
    public static OnlineMediaManagerService SERVICE = new OnlineMediaManagerService();
    private static final String TAG = "OnlineMediaManager";
    private Context context;
    private String storeDirName;

    public interface DownloadListener {
        void onWorkshopMediaDownloadFinished(boolean result);
    }

    public OnlineMediaManager(String folderName, Context context) {
        this.storeDirName = folderName;
        this.context = context;
    }

    /**
     * Returns null for an empty URL or when no finished copy exists; temporary downloads carry a
     * prefix, so this lookup never returns them.
     */
    public File getMedia(String url) {
        if (TextUtils.isEmpty(url)) return null;

        File file = new File(getStoreDir(), createFileName(url, ""));

        if (file.exists()) return file;
        else return null;
    }

    private String createFileName(String url, String suffix) {
        if (TextUtils.isEmpty(url)) return "_" ;

        try {
            return suffix + URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return suffix + url.replaceAll("[:/]", "_");
        }

    }

    /**
     * Creates the folder on demand on every call, so callers never have to check for it first.
     */
    private File getStoreDir() {
        File dir = new File(context.getApplicationContext().getFilesDir() + "/" + storeDirName);

        if (!dir.exists()) dir.mkdirs();

        return dir;
    }

    /**
     * @param stopOnError whether to stop on the first error
     * @return true if success
     */
    public boolean downloadMedia(List<String> urls, boolean stopOnError) {
        // Invalid URLs are skipped without changing the result, and with stopOnError false the
        // method returns true even if some downloads fail.
        Log.i(TAG, "Downloading files: " + urls.size());

        // Each URL's temporary file is this prefix plus its encoded URL, so it never shares a name
        // with a finished file.
        String tmpFileName = "temp__7c1a94d2d2a74fb387befba1f0ebc899__";

        for (int i = 0; i < urls.size(); ++i) {
            String url = urls.get(i);

            if (!URLUtil.isValidUrl(url)) continue;

            // The fetch blocks, so the URLs are downloaded one after another on the calling
            // thread.
            File file = fetchFileSync(url, tmpFileName);

            if (file == null || !file.exists()) {
                if (stopOnError) return false;
                else continue;
            }

            // Removes the old copy first and posts Deleted if there was one; if the rename below
            // then fails, no copy sits under the final name.
            deleteMedia(url);

            File newFile = new File(getStoreDir(), createFileName(url, ""));

            if (!file.renameTo(newFile)) {
                if (stopOnError) return false;
                else continue;
            }

            // Listeners hear Saved only once the complete copy sits under its final name.
            SERVICE.post(url, newFile, OnlineMediaManagerService.EventType.Saved);
        }

        Log.i(TAG, "Downloading files ended");

        return true;
    }

    private void clearDir() {
        File[] files = getStoreDir().listFiles();

        if (files == null) return;

        int count = 0;

        for (File f : files) {
            f.delete();
            count++;
        }

        Log.i(TAG, "Delteted files: " + count);
    }

    /**
     * Returns null for an invalid URL, a non-success response or a logged IOException.
     */
    private File fetchFileSync(String url, String suffix) {
        Log.i(TAG, "Fetching file: " + url);

        if (!URLUtil.isValidUrl(url)) return null;

        try {
            Call<ResponseBody> call = Rest.INSTANCE.getAppsoupApi().getImage(url);
            Response<ResponseBody> result = call.execute();

            if (result != null && result.isSuccessful()) {
                return saveMedia(result.body(), url, suffix);
            }
        } catch (IOException e) {
            Log.ex(e);
        }

        return null;
    }

    /**
     * Overwrites any earlier temporary file of the same name and copies in 4096-byte chunks. On an
     * I/O error it posts Failed with a destination that may hold a partial file, then returns
     * null.
     */
    private File saveMedia(ResponseBody body, String url, String suffix) {
        File dest = new File(getStoreDir(), createFileName(url, suffix));

        if (dest.exists()) {
            dest.delete();
        }

        InputStream is = null;
        OutputStream os = null;

        try {
            byte[] fileReader = new byte[4096];

            is = body.byteStream();
            os = new FileOutputStream(dest);

            while (true) {
                int read = is.read(fileReader);

                if (read == -1) {
                    break;
                }

                os.write(fileReader, 0, read);
            }

            os.flush();
        } catch (IOException e) {
            Log.ex(e);
            SERVICE.post(url, dest, OnlineMediaManagerService.EventType.Failed);
            return null;
        } finally {
            if (is != null) try { is.close(); } catch (Exception ignore) {}
            if (os != null) try { os.close(); } catch (Exception ignore) {}
        }

        return dest;
    }

    /**
     * Returns true when there is nothing to delete; Deleted is posted only when a file was
     * actually removed.
     */
    private boolean deleteMedia(String url) {
        File file = new File(getStoreDir(), createFileName(url, ""));

        if (file.exists()) {
            boolean deleted = file.delete();

            if (deleted) SERVICE.post(url, file, OnlineMediaManagerService.EventType.Deleted);

            return deleted;
        }

        return true;
    }

}
