// Stand-in for the Picasso image library's downloader: opens http and https uris through
// HttpURLConnection and every other scheme through the content resolver.
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpDownloader {
    public Context context;

    public HttpDownloader(Context context) {
        this.context = context;
    }

    public static boolean isNetwork(Uri uri) {
        return "http".equals(uri.getScheme()) || "https".equals(uri.getScheme());
    }

    public InputStream load(Uri uri) throws IOException {
        if (!isNetwork(uri)) {
            return context.getContentResolver().openInputStream(uri);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        int code = connection.getResponseCode();
        if (code >= 300) {
            String message = code + " " + connection.getResponseMessage();
            connection.disconnect();
            throw new IOException(message);
        }
        return connection.getInputStream();
    }
}
