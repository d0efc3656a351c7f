/*
 * An AsyncTask over string arguments whose background step returns null at once and whose
 * completion only calls the superclass.
 */
package com.minovo.android.util.network;

import android.os.AsyncTask;

public class WriteFileAsynch extends AsyncTask<String, Void, Void> {
	
	@Override
	protected Void doInBackground(String... urlList) {
		return null;
	}
	
	
    @Override
    protected void onPostExecute(Void unused) {
        super.onPostExecute(unused);
    }

}
