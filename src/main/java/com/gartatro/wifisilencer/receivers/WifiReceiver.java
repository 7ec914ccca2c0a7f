/*
 * Turns three kinds of Wi-Fi broadcast into an on/off call to
 * WifiMonitorService.Companion.monitorWifi: adapter state, network state and supplicant state. For
 * each action, one "up" state (enabled, connected, completed) maps to true and one "down" state
 * (disabled, disconnected) maps to false. Every other state and every other action is ignored. The
 * service can therefore receive the same value several times when more than one broadcast
 * describes one change.
 */
package com.gartatro.wifisilencer.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.gartatro.wifisilencer.services.WifiMonitorService;

public class WifiReceiver extends BroadcastReceiver {

    public static final String TAG = WifiReceiver.class.getSimpleName();

    @Override
    public void onReceive( final Context context, final Intent intent ) {

        final String action = intent.getAction();
        final String actionMessage = "action: " + action;
        final String bundleMessage = "bundle: " + bundleToString( intent.getExtras() );

        if ( TextUtils.equals( WifiManager.WIFI_STATE_CHANGED_ACTION, action ) ) {
            // A missing extra defaults to WIFI_STATE_UNKNOWN, which matches neither case, so
            // nothing is called.
            switch ( intent.getIntExtra( WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN ) ) {
                case WifiManager.WIFI_STATE_ENABLED: {
                    WifiMonitorService.Companion.monitorWifi( context, true );
                    break;
                }
                case WifiManager.WIFI_STATE_DISABLED: {
                    WifiMonitorService.Companion.monitorWifi( context, false );
                    break;
                }
            }
        }
        else if ( TextUtils.equals( WifiManager.NETWORK_STATE_CHANGED_ACTION, action ) ) {
            final NetworkInfo networkInfo = intent.getParcelableExtra( WifiManager.EXTRA_NETWORK_INFO );
            // A broadcast without network info is dropped, not treated as a disconnect.
            if ( networkInfo == null ) {
                return;
            }

            // Intermediate states such as CONNECTING or DISCONNECTING match no case and have no
            // effect.
            switch ( networkInfo.getState() ) {
                case CONNECTED: {
                    WifiMonitorService.Companion.monitorWifi( context, true );
                    break;
                }
                case DISCONNECTED: {
                    WifiMonitorService.Companion.monitorWifi( context, false );
                    break;
                }
            }
        }
        else if ( TextUtils.equals( WifiManager.SUPPLICANT_STATE_CHANGED_ACTION, action ) ) {
            final SupplicantState newState = intent.getParcelableExtra( WifiManager.EXTRA_NEW_STATE );
            // Only COMPLETED and DISCONNECTED are acted on; scanning, authenticating and other
            // supplicant states are skipped.
            switch ( newState ) {
                case COMPLETED: {
                    WifiMonitorService.Companion.monitorWifi( context, true );
                    break;
                }
                case DISCONNECTED: {
                    WifiMonitorService.Companion.monitorWifi( context, false );
                    break;
                }
            }
        }
    }

    /**
     * Writes each key/value pair as " key => value;" between "Bundle{" and " }Bundle". For
     * example, one key k with value 3 gives "Bundle{ k => 3; }Bundle". A null bundle yields null.
     */
    private static String bundleToString( final Bundle bundle ) {
        if ( bundle == null ) {
            return null;
        }
        final StringBuilder builder = new StringBuilder( "Bundle{" );
        for ( String key : bundle.keySet() ) {
            builder.append( " " );
            builder.append( key );
            builder.append( " => " );
            builder.append( bundle.get( key ) );
            builder.append( ";" );
        }
        return builder.append( " }Bundle" ).toString();
    }
}
