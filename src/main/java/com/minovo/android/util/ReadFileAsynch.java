/*
 * Reads a whole file, given as directory and name, into a ByteBuffer off the main thread. The
 * buffer goes to the OnComplete listener on the main thread, or null if the file is absent or
 * unreadable. onComplete must be called before execute, because onPostExecute calls the listener
 * unconditionally.
 */
package com.minovo.android.util;

import android.os.AsyncTask;

import com.minovo.android.listener.OnComplete;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;

public class ReadFileAsynch extends AsyncTask<String, Void, ByteBuffer> {
    OnComplete mListener;

    public ReadFileAsynch onComplete(OnComplete listener){
        mListener = listener;
        return  this;
    }

    @Override
    protected ByteBuffer doInBackground(String... strings) {
        //전체호출 (경로,파일명)
        try {
            File sd = new File(strings[0],strings[1]);
            if(sd.exists()){
                FileInputStream fis = new FileInputStream(sd);
                byte[] brray = new byte[(int)sd.length()];
                fis.read(brray);
                fis.close();
                ByteBuffer imgbuffer = ByteBuffer.allocate(brray.length);
                // put leaves the position at the end of the buffer, so a reader has to flip or
                // rewind it first.
                imgbuffer.put(brray);
                return imgbuffer;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(ByteBuffer byteBuffer) {
        super.onPostExecute(byteBuffer);
        mListener.OnComplete(byteBuffer);
    }
}
