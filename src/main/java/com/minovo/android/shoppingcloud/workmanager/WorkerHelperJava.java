/*
 * Schedules, cancels and checks one periodic WorkManager job that runs CloudWorker under a single
 * unique name. start saves the request's UUID under SHODA_WORKER_ID. cancelWork and
 * isWorkScheduled read that UUID back, so they rely on start having stored it.
 * setUpdateWorkerDuration reschedules by cancelling and starting again, and records the applied
 * key.
 */
package com.minovo.android.shoppingcloud.workmanager;

import android.content.Context;
import android.os.Build;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.minovo.android.AppLog;
import com.minovo.android.listener.OnComplete;
import com.minovo.android.util.Cons;
import com.minovo.android.util.ErrorLogSend;
import com.minovo.android.util.SharedPrefManager;
import com.minovo.android.util.Utils;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class WorkerHelperJava {

    /**
     * Repeat interval in hours: 1 when the server target contains "dev", otherwise 6.
     */
    private final int DURATION_HOUR = Cons.SERVER_TARGET.contains("dev") ? 1 : 6;

    final String uniqWorkName = "smartshoppingworker";

    public WorkerHelperJava(){

    }

    //외부에서 작업 시작하는걸 call

    public void start(Context context){

        // The saved id is this request's, even if KEEP below discards the request because work
        // under the same name is already pending.
        PeriodicWorkRequest request1 = createWorkRequest();

        //워커 아이디 저장
        SharedPrefManager.getInstance(context).setValue("SHODA_WORKER_ID",request1.getId().toString());

        // KEEP leaves an unfinished job with this name untouched, so calling start again does not
        // reset its schedule; replacing it needs a cancel first.
        WorkManager.getInstance().enqueueUniquePeriodicWork(
                uniqWorkName,
                ExistingPeriodicWorkPolicy.KEEP,
                request1);
    }

    //배터리 최소 게이지 & wifi 접속시 작업 작동하게함
    private Constraints getContsratint(){
        return new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.UNMETERED)
                .setRequiresBatteryNotLow(true)
                .build();
    }

    private PeriodicWorkRequest createWorkRequest(){

        PeriodicWorkRequest request;
        // Both branches set the same interval, constraints and linear backoff from the minimum
        // delay; only the interval overload differs by API level.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // java.time.Duration 선언해야함
            request =  new PeriodicWorkRequest.Builder(
                    CloudWorker.class,
                    java.time.Duration.ofHours(DURATION_HOUR))
                    .setConstraints(getContsratint())
                    .setBackoffCriteria(
                            BackoffPolicy.LINEAR,
                            PeriodicWorkRequest.MIN_BACKOFF_MILLIS,
                            TimeUnit.MILLISECONDS)
                    .build();
        }else{
            request = new PeriodicWorkRequest.Builder(CloudWorker.class, DURATION_HOUR, TimeUnit.HOURS)
                    .setConstraints(getContsratint())
                    .setBackoffCriteria(
                            BackoffPolicy.LINEAR,
                            PeriodicWorkRequest.MIN_BACKOFF_MILLIS,
                            TimeUnit.MILLISECONDS)
                    .build();
        }

        return request;
    }

    //특정 이름으로 저장된 worker가 있으면 취소 시킴
    public void cancelWork(Context context, OnComplete<Boolean> onComplete){

        // With no saved id only the cancel by name runs. A malformed id makes fromString throw,
        // which is caught so the cancel by name still happens. The callback always gets true.
        String uuidString = SharedPrefManager.getInstance(context).getStringValue("SHODA_WORKER_ID","");
        try{
            if(!Utils.isEmpty(uuidString)){
                WorkManager.getInstance().cancelWorkById(UUID.fromString(uuidString));
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        WorkManager.getInstance().cancelUniqueWork(uniqWorkName);

        //워커 아이디 삭제
        SharedPrefManager.getInstance(context).removeKey("SHODA_WORKER_ID");

        if(onComplete != null){
            onComplete.OnComplete(true);
        }
    }

    //저장된 워커 아이디로 작업 정보를 조회해 등록 여부 체크
    public boolean isWorkScheduled(Context context) {
        // Blocks on the WorkInfo future until WorkManager answers. An empty or malformed saved id,
        // or any other failure, yields false. The job counts as scheduled while its state is not
        // finished.
        WorkManager instance = WorkManager.getInstance();

        String uuidString = SharedPrefManager.getInstance(context).getStringValue("SHODA_WORKER_ID","");

        AppLog.e("isWorkScheduled >"+uuidString);

        boolean running = false;
        try{
            final ListenableFuture<WorkInfo> workInfoById = instance.getWorkInfoById(UUID.fromString(uuidString));

            AppLog.e("isWorkScheduled >"+workInfoById);

            final WorkInfo workInfo = workInfoById.get();
            if(workInfo != null && !workInfo.getState().isFinished()){
                running = true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return running;
    }


    // 무조건 워커를 재등록하지 않도록 체크
    /**
     *  워커 기동, 워커 종료, 쉐어드 update
     */
    public void setUpdateWorkerDuration(Context ctx, String sharedKey){
        // Example: stored "v1" and sharedKey "v2" restarts the job and stores "v2", and a second
        // call with "v2" does nothing; an empty stored value also restarts.
        if (Utils.isWorkerOn(ctx)) {
            // 현재 저장된 공유 프리퍼런스 값
            String old = SharedPrefManager.getInstance(ctx).getStringValue("SHODA_WORKER_DURATION_REFRESH", "");
            // 기존 설정된 값과 다르면 업데이트 함
            if (old == null || old.isEmpty() || old.equals(sharedKey) == false) {
                // 워커를 종료함.
                cancelWork(ctx, new OnComplete<Boolean>() {
                    // cancelWork calls this directly after requesting cancellation and removing
                    // the saved id, so start saves the new job's id.
                    @Override
                    public void OnComplete(Boolean res) {
                        // 워커기동
                        start(ctx);
                        // 쉐어드 업데이트
                        SharedPrefManager.getInstance(ctx).setValue("SHODA_WORKER_DURATION_REFRESH", sharedKey);
                        try {
                            // Failures of this debug report are swallowed so the update stands.
                            if(Cons.IS_REAL_BUILD == false){
                                ErrorLogSend.getInstance(ctx).Send("WORKER_TEST", "워커 타이밍 업데이트 > "+SharedPrefManager.getInstance(ctx).getStringValue("SHODA_WORKER_ID", ""), "0");
                            }
                        }catch (Exception ex){}
                    }
                });
            }
        }
    }
}
