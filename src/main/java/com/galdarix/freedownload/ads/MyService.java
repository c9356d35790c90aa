/*
 * Runs a repeating main-thread tick for as long as the service is alive, increasing
 * App_Constant.start_admob and logging it each time. onDestroy cancels the pending tick, and
 * START_STICKY asks the system to recreate the service if its process is killed.
 */
package com.galdarix.freedownload.ads;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

public class MyService extends Service {
    Handler mHandler;

    private Runnable myRunnable;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mHandler = new Handler(Looper.getMainLooper());

        // Adds two to the shared counter every two seconds while the service runs
        myRunnable = new Runnable() {

            public void run() {

                App_Constant.start_admob = App_Constant.start_admob + 2;
                Log.d("AdTimer_Service", App_Constant.start_admob + "");

                // Reposting itself makes the tick repeat; without this line it would run only
                // once.
                mHandler.postDelayed(this, 2000);
            }
        };

        mHandler.postDelayed(myRunnable, 2000);
    }

    @Override
    public void onDestroy() {
        // This stops the self-reposting tick, which would otherwise keep running on the main
        // looper after the service ends.
        mHandler.removeCallbacks(myRunnable);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

}
