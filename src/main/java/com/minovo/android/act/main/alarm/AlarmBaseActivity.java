/*
 * Runs Hilt member injection for AlarmActivity once the activity's context becomes available. The
 * constructor registers a listener that calls injectActivity. The injected3 flag turns later calls
 * into no-ops, so injection runs at most once per instance.
 */
package com.minovo.android.act.main.alarm;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.base.activity.BaseBindingActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract public class AlarmBaseActivity<B extends ViewDataBinding> extends BaseBindingActivity<B> {
	/**
	 * Set to true before the entry point is called, so any repeated call returns immediately.
	 */
	public boolean injected3 = false;
	public AlarmBaseActivity(){
		registerContextListener();
	}
	
	
      private void registerContextListener(){
        addOnContextAvailableListener(new OnContextAvailableListener(){
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }
      
 
    
    public void injectActivity(){

        if(!injected3){
            injected3 = true;
            // Both casts expect this object to be a GeneratedComponentManagerHolder and an
            // AlarmActivity; if it is not, a ClassCastException is thrown.
            AlarmActivity_GeneratedInjector entryPoint = (AlarmActivity_GeneratedInjector)(((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent());
            entryPoint.injectAlarmActivity((AlarmActivity) UnsafeCasts.<Object>unsafeCast(this));

        }
    }
    

}
