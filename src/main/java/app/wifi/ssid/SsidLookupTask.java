/*
 * When retry is on, polls a Wi-Fi SSID reader in the background until it reports a usable name,
 * then stores the result through the same reader on the main thread. When retry is off, it returns
 * "#", and onPostExecute stores null. The context is held weakly, so if it is collected, polling
 * stops and nothing is stored.
 */
package app.wifi.ssid;

import android.content.Context;
import android.os.AsyncTask;

import app.wifi.silencer.util.WifiSsidReader;
import d.e.d_2;
import d.g;

import java.lang.ref.WeakReference;

public final class SsidLookupTask extends AsyncTask<g, Void, String> {
    public final WeakReference<Context> contextRef;
    public final boolean retryEnabled;

    public SsidLookupTask(Context context, boolean retryEnabled) {
        this.retryEnabled = retryEnabled;
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public String doInBackground(g... params) {
        String result = null;
        try {
            if (this.retryEnabled) {
                // Poll every 500 ms, at most 20 times, until a usable SSID is reported
                for (int i = 0; i < 20 && !isCancelled(); i++) {
                    Thread.sleep(500L);
                    Context context = this.contextRef.get();
                    if (context == null) {
                        return result;
                    }
                    String ssid = WifiSsidReader.getSsid(context);
                    // A usable SSID is non-null, is not rejected by d_2.a, and is not the
                    // placeholder "<unknown ssid>".
                    if (!(ssid == null || d_2.a(ssid) || ssid.equals("<unknown ssid>"))) {
                        return ssid;
                    }
                }
                // After 20 failed tries, about 10 seconds of sleeping, null is returned and
                // onPostExecute stores nothing.
                return null;
            }
            // "#" tells onPostExecute to store no SSID
            return "#";
        } catch (Exception e) {
            // An interrupted sleep or any other failure yields null, which leaves the stored SSID
            // untouched.
            return result;
        }
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        if (result != null) {
            // 35 is the hash code of "#", so the cheap check runs before equals.
            if (result.hashCode() == 35 && result.equals("#")) {
                Context context = this.contextRef.get();
                if (context == null) {
                    return;
                }
                WifiSsidReader.setSsid(context, null, true);
            } else {
                Context context = this.contextRef.get();
                if (context == null) {
                    return;
                }
                WifiSsidReader.setSsid(context, result, true);
            }
        }
    }
}
