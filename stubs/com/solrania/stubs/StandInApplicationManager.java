/*
 * Stand-in for the cabin platform's application launch service (IApplicationManager). It is not a
 * rebuild of that host: it records each call with what it was handed and answers what a test or
 * the example set (code 0 and true by default).
 */
package com.solrania.stubs;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.solrania.framework.applicationservice.AppManagerMessage;
import com.solrania.framework.applicationservice.AppUsageStats;
import com.solrania.framework.applicationservice.IApplicationManager;
import com.solrania.framework.applicationservice.IRemoteAppStatusListener;

import java.util.List;

public class StandInApplicationManager extends IApplicationManager.Stub {

    public final CallRecorder recorder = new CallRecorder();
    /** The answer of the commands that return a code. */
    public long result;
    /** The answer of the commands and queries that return a boolean. */
    public boolean accepted = true;
    public String usageStatsRaw;
    public List<AppUsageStats> usageStats;

    /** What the last calls were handed. */
    public AppManagerMessage message;
    public Intent intent;
    public Bundle extras;
    public IRemoteAppStatusListener remoteAppStatusListener;

    /**
     * Every code-returning command answers the fixed result whatever the message holds, and
     * records only its package name; the whole message goes to message, which the next command
     * overwrites.
     */
    private long command(AppManagerMessage msg, String method) throws RemoteException {
        message = msg;
        return recorder.answer(result, method, msg.getPackageName());
    }

    @Override public long launchApplication(AppManagerMessage msg) throws RemoteException { return command(msg, "launchApplication"); }
    @Override public boolean launchVoe() throws RemoteException { return recorder.answer(accepted, "launchVoe"); }

    @Override
    public boolean startActivityWithIntent(Intent intent, String appType) throws RemoteException {
        this.intent = intent;
        return recorder.answer(accepted, "startActivityWithIntent", intent.getAction(), appType);
    }

    @Override public long stopApplication(AppManagerMessage msg) throws RemoteException { return command(msg, "stopApplication"); }
    @Override public void stopPackage(String packageName) throws RemoteException { recorder.record("stopPackage", packageName); }
    @Override public void stopAllRunningApplications() throws RemoteException { recorder.record("stopAllRunningApplications"); }
    @Override public long pauseApplication(AppManagerMessage msg) throws RemoteException { return command(msg, "pauseApplication"); }
    @Override public long resumeApplication(AppManagerMessage msg) throws RemoteException { return command(msg, "resumeApplication"); }
    @Override public long enableAppGroup(String appType) throws RemoteException { return recorder.answer(result, "enableAppGroup", appType); }
    @Override public long disableAppGroup(String appType) throws RemoteException { return recorder.answer(result, "disableAppGroup", appType); }
    @Override public boolean isAppEnabled(String pkgName) throws RemoteException { return recorder.answer(accepted, "isAppEnabled", pkgName); }
    @Override public boolean isAppTypeEnabled(String appType) throws RemoteException { return recorder.answer(accepted, "isAppTypeEnabled", appType); }
    @Override public long toggleApplication(AppManagerMessage msg) throws RemoteException { return command(msg, "toggleApplication"); }

    @Override
    public void thalesSendRemoteBroadcastWithMultipleExtras(String action, String category, String packageName,
            String className, String dataString, Bundle extras) throws RemoteException {
        this.extras = extras;
        recorder.record("thalesSendRemoteBroadcastWithMultipleExtras", action, category, packageName, className, dataString);
    }

    @Override
    public void thalesSendRemoteBroadcast(String action, String category, String packageName, String className,
            String dataString, String extraKey, String extraValue, int extraType) throws RemoteException {
        recorder.record("thalesSendRemoteBroadcast", action, category, packageName, className, dataString, extraKey,
                extraValue, extraType);
    }

    @Override
    public void startRemoteActivityWithMultipleExtras(String action, String category, String packageName,
            String className, String dataString, Bundle extras, String appType) throws RemoteException {
        this.extras = extras;
        recorder.record("startRemoteActivityWithMultipleExtras", action, category, packageName, className, dataString,
                appType);
    }

    @Override
    public boolean startRemoteActivity(String intentString, String category, String packageName, String className,
            String dataString, boolean hasExtras, String extras, int extrasType) throws RemoteException {
        return recorder.answer(accepted, "startRemoteActivity", intentString, category, packageName, className,
                dataString, hasExtras, extras, extrasType);
    }

    @Override public boolean stopRemoteActivity(String packageName) throws RemoteException { return recorder.answer(accepted, "stopRemoteActivity", packageName); }

    @Override
    public boolean getRemoteAppInfo(IRemoteAppStatusListener listener) throws RemoteException {
        // The listener is only kept, never called, so a test has to call remoteAppStatusListener
        // itself to deliver any status.
        remoteAppStatusListener = listener;
        return recorder.answer(accepted, "getRemoteAppInfo");
    }

    @Override public String getAndroidUsageStatsRaw() throws RemoteException { return recorder.answer(usageStatsRaw, "getAndroidUsageStatsRaw"); }
    @Override public List<AppUsageStats> getAndroidUsageStats() throws RemoteException { return recorder.answer(usageStats, "getAndroidUsageStats"); }
    @Override public void cleanAndroidUsageStats() throws RemoteException { recorder.record("cleanAndroidUsageStats"); }
}
