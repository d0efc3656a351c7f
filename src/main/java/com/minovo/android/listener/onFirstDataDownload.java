package com.minovo.android.listener;

import com.minovo.android.vo.FinishDialogVo;

import java.util.ArrayList;

/** Receives the finish-dialog data once the first data download is done. */
public interface onFirstDataDownload {
    void onFirstDataDownload_getFinishData(ArrayList<FinishDialogVo> arr);
}
