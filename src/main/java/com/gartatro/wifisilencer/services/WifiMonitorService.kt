package com.gartatro.wifisilencer.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.notification.NotificationActions
import app.storage.SettingsStore
import app.wifi.ssid.SsidLookupTask
import com.gartatro.wifisilencer.receivers.WifiReceiver
import com.wifisilencer.R

class WifiMonitorService: Service() {

    private var task: SsidLookupTask? = null

    private val wifiReceiver = WifiReceiver()

    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "com.example.wifisilencer.services.ACTION_RECHECK" -> checkWifiConnection()
                "com.wifisilencer.notification.ACTION_STOP" -> {
                    // The stored flag is cleared here too, so a stop from the notification action
                    // matches a stop through stopMonitor.
                    context?.let { SettingsStore.getInstance(it).isMonitorServiceStarted = false }
                    // Removing the notification before stopSelf keeps the foreground notification
                    // from lingering after the service ends.
                    this@WifiMonitorService.stopForeground(true)
                    this@WifiMonitorService.stopSelf()
                }
                "com.example.wifisilencer.services.ACTION_CONNECTION_CHANGED" -> {
                    // The sender always attaches this extra; false is assumed only if it is
                    // absent, so a missing extra is treated as disconnected.
                    val isConnected = intent!!.getBooleanExtra("com.example.wifisilencer.services.WIFI_IS_CONNECTED", false)
                    restartMonitorTask(isConnected)
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        val notification = NotificationActions(this)

        // Set up a notification for being in foreground mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = notification.context.getString(R.string.notification_channel_name)
            val importance = NotificationManager.IMPORTANCE_MIN
            val foregroundChannel = NotificationChannel("wifi_scanner_channel", channelName, importance)

            val notificationManager = notification.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(foregroundChannel)
        }

        // The channel id must match the one created above; on O and later a notification posted to
        // a channel that doesn't exist is not shown.
        val nb = NotificationCompat.Builder(notification.context, "wifi_scanner_channel").apply {
            setContentText(notification.context.getString(R.string.notification_service_description))
            setSmallIcon(R.drawable.ic_wifi)
            setContentIntent(notification.contentIntent)
            addAction(R.drawable.ic_close,
                    notification.context.getString(R.string.notification_service_stop_action),
                    notification.stopIntent)
            setPriority(Notification.PRIORITY_MIN)
        }

        // On O and later, a service started with startForegroundService must call startForeground
        // soon after, so this runs in onCreate before any other setup.
        startForeground(1, nb.build())

        val wifiIntent = IntentFilter("android.net.wifi.STATE_CHANGE").apply { addAction( "android.net.wifi.supplicant.STATE_CHANGE") }
        registerReceiver(wifiReceiver, wifiIntent)

        val receiverIntent = IntentFilter("com.wifisilencer.notification.ACTION_STOP").apply {
            addAction("com.example.wifisilencer.services.ACTION_RECHECK")
            addAction("com.example.wifisilencer.services.ACTION_CONNECTION_CHANGED")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From TIRAMISU, a receiver registered at runtime for non-system broadcasts must
            // declare whether it is exported; these actions come only from this package.
            registerReceiver(actionReceiver, receiverIntent, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(actionReceiver, receiverIntent)
        }

        // Runs once at startup so the task reflects the current state without waiting for the
        // first wifi broadcast.
        checkWifiConnection()
    }

    /**
     * Returns null; the service is not bindable.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Checks if the device is currently connected to a wifi network
     * and restarts the monitor task with that state.
     */
    private fun checkWifiConnection() {
        val isWifiConnected = isWifiConnected(this)
        restartMonitorTask(isWifiConnected)
    }

    /**
     * Cancels the running SsidLookupTask, if any, and starts a new one
     * with the given connection state.
     */
    private fun restartMonitorTask(isWifiConnected: Boolean) {
        // Only one lookup task runs at a time; the old one is cancelled before it is replaced so a
        // stale connection state cannot win.
        if (task != null) {
            task!!.cancel(true)
        }

        task = SsidLookupTask(this, isWifiConnected)
        task!!.execute()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both receivers were registered in onCreate and must be unregistered here, or the
        // registration leaks past the service's life.
        unregisterReceiver(wifiReceiver)
        unregisterReceiver(actionReceiver)

        // The task holds this service as its context, so it is cancelled to stop it outliving the
        // service.
        if (task != null) {
            task!!.cancel(true)
        }
    }

    companion object {

        /**
         * Broadcasts to the WifiMonitorService that the wifi connection state has changed.
         * @param context The caller app context.
         * @param isConnected Whether wifi is now connected.
         */
        fun monitorWifi(context: Context, isConnected: Boolean) {
            val intent = Intent("com.example.wifisilencer.services.ACTION_CONNECTION_CHANGED")
            intent.putExtra("com.example.wifisilencer.services.WIFI_IS_CONNECTED", isConnected)
            // Limiting the broadcast to this package keeps other apps from receiving it.
            intent.setPackage(context.packageName)
            context.sendBroadcast(intent)
        }

        /**
         * Broadcasts to the WifiMonitorService that it needs to refresh its task
         * @param context The caller app context.
         */
        fun sendRecheck(context: Context) {
            context.sendBroadcast(Intent("com.example.wifisilencer.services.ACTION_RECHECK").setPackage(context.packageName))
        }

        /**
         * Starts the WifiMonitorService and stores that it has been started.
         * @param context The caller app context.
         */
        fun startMonitor(context: Context) {
            val service = Intent(context, WifiMonitorService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(service)
            } else {
                context.startService(service)
            }

            // The flag is set right after the start request, whether or not the service has
            // actually finished starting.
            SettingsStore.getInstance(context).isMonitorServiceStarted = true
        }

        /**
         * Stops the WifiMonitorService and stores that it has been stopped.
         * @param context The caller app context.
         */
        fun stopMonitor(context: Context) {
            // Stopping goes through a broadcast handled inside the service, so it has no effect if
            // the service isn't running, but the stored flag is still cleared.
            context.sendBroadcast(Intent("com.wifisilencer.notification.ACTION_STOP").setPackage(context.packageName))
            SettingsStore.getInstance(context).isMonitorServiceStarted = false
        }

        /**
         * Checks if the device is currently connected to a wifi network.
         */
        fun isWifiConnected(context : Context) : Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capability = cm.activeNetworkInfo
            // A null network info means no active network, which counts as not connected.
            return capability != null && capability.type == ConnectivityManager.TYPE_WIFI
        }
    }
}
