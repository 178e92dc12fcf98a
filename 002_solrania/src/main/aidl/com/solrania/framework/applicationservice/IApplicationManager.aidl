package com.solrania.framework.applicationservice;

import android.content.Intent;
import android.os.Bundle;
import com.solrania.framework.applicationservice.AppManagerMessage;
import com.solrania.framework.applicationservice.AppUsageStats;
import com.solrania.framework.applicationservice.IRemoteAppStatusListener;

/** The application launch service. */
interface IApplicationManager {
    long launchApplication(in AppManagerMessage msg);
    boolean launchVoe();
    boolean startActivityWithIntent(in Intent intent, String appType);
    long stopApplication(in AppManagerMessage msg);
    void stopPackage(String packageName);
    void stopAllRunningApplications();
    long pauseApplication(in AppManagerMessage msg);
    long resumeApplication(in AppManagerMessage msg);
    long enableAppGroup(String appType);
    long disableAppGroup(String appType);
    boolean isAppEnabled(String pkgName);
    boolean isAppTypeEnabled(String appType);
    long toggleApplication(in AppManagerMessage msg);
    void thalesSendRemoteBroadcastWithMultipleExtras(String action, String category, String packageName, String className, String dataString, in Bundle extras);
    void thalesSendRemoteBroadcast(String action, String category, String packageName, String className, String dataString, String extraKey, String extraValue, int extraType);
    void startRemoteActivityWithMultipleExtras(String action, String category, String packageName, String className, String dataString, in Bundle extras, String appType);
    boolean startRemoteActivity(String intentString, String category, String packageName, String className, String dataString, boolean hasExtras, String extras, int extrasType);
    boolean stopRemoteActivity(String packageName);
    boolean getRemoteAppInfo(IRemoteAppStatusListener listener);
    String getAndroidUsageStatsRaw();
    List<AppUsageStats> getAndroidUsageStats();
    void cleanAndroidUsageStats();
}
