/*
 * Writes strings[2], encoded with the platform default charset, to file strings[1] in directory
 * strings[0], deleting any existing file first. Failures are only logged, and nothing is returned.
 */
package com.minovo.android.util;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;

public class WriteFileAsynch extends AsyncTask<String, Void, Void> {
    @Override
    protected Void doInBackground(String... strings) {
        try {
            Utils.Print("MainHomeFragment WriteFileAsynch  "+strings[1]); // 로그확인용
            File sd = new File(strings[0],strings[1]);
            if(sd.exists()) sd.delete();
            FileOutputStream fos = new FileOutputStream(sd);

            try {
                fos.write(strings[2].getBytes());
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            Utils.Print("MainHomeFragment WriteFileAsynch error "+e.toString()); // 에러확인용
        }
        return null;
    }
}
