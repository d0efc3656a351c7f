/*
 * Handles an uncaught exception by turning its stack trace into a one-line report, saving it in
 * shared preferences under TEST_EXCEPTION, passing it to ErrorLogSend and then ending the process.
 */
package com.minovo.android.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;

public class ExceptionHanlderForTest implements Thread.UncaughtExceptionHandler {
    private Context context;

    public ExceptionHanlderForTest(Context context){
        this.context = context;
    }
    
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            StringWriter stackTraceWriter = new StringWriter();
            e.printStackTrace(new PrintWriter(stackTraceWriter));


            String top = "";
            try {
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                // Only the top task is requested; if the lookup fails, top stays empty and the
                // report is still built.
                List<ActivityManager.RunningTaskInfo> recentTask = am.getRunningTasks(1);
                if (recentTask !=null && recentTask.size()>0){
                    top = recentTask.get(0).topActivity.getClassName();
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }

            // The localized message comes first and is appended as the text null when the
            // exception has none.
            StringBuilder errorReport = new StringBuilder();
            errorReport.append(e.getLocalizedMessage());
            String result = stackTraceWriter.toString();
            int index = 0;
            // Keeps the trace from the first Caused by onward, or all of it when there is none,
            // then flattens it: a line break, a tab and "at a.b(C.java:1)" become
            // |at_a.b(C.java:1).
            if (result.contains("Caused by")){
                index = result.indexOf("Caused by");
            }
            errorReport.append(result.substring(index).trim().replaceAll("\n","|").replaceAll("\t","").replaceAll("\r","").replaceAll(" ","_").replaceAll("[$]","_"));
            errorReport.append("|ACTIVITY:");
            errorReport.append(top);
            errorReport.append("|SDK:");
            errorReport.append(Build.VERSION.SDK_INT);
            
            // Using TEST_EXCEPTION as the type means ErrorLogSend forwards it only in
            // non-production builds, while this preference copy is written in every build.
            SharedPrefManager.getInstance(context).setValue("TEST_EXCEPTION",errorReport.toString());
            // The process is killed once the send is started; the stored report is kept either way.
            ErrorLogSend.getInstance(context).Send("TEST_EXCEPTION", errorReport.toString());
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);

        }
        catch(Exception ex){
            // If building or sending the report throws, the failure is recorded in Crashlytics and
            // the process is still ended.
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }
}
