package com.minovo.android.act.main.mygoods;

import com.google.gson.annotations.SerializedName;

/**
 * One zzim folder of the folder list: id, name and number of goods in it.
 */
public class ZzimFolder {
    @SerializedName("folder_id")
    public String mFolderId = "";
    @SerializedName("folder_name")
    public String mFolderName = "";
    @SerializedName("folder_cnt")
    public String mFolderCnt = "0";
    public boolean isSelected = false;
}
