package com.minovo.android.vo;

/** One alarm card: notice title, message title and contents, send date ("yyyy/MM/dd kk:mm:ss") and read flag. */
public class AlarmContentData {
    public String n_title = "";
    public String m_title = "";
    public String m_contents = "";
    public String frw_dt = "";
    public String r_yn = "";
}
