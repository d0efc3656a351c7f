/*
 * Dialog that moves one zzim item to another folder, picked from up to five radio buttons. The
 * caller passes the current folder id to the constructor and must call setDataFolderList and
 * setSelectedGoods before the dialog is first shown, because onCreate fills the buttons from the
 * list at that point. On confirm, the checked button's tag is taken as the target folder and the
 * move is sent through ZzimListData. The outcome goes to the listener, and then the dialog closes.
 */
package com.minovo.android.act.main.mygoods;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Utils;
import com.minovo.android.util.ZzimListData;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class ZzimFolderMoveDialog extends AlertDialog implements View.OnClickListener{

    private BaseActivity mAct;
    private ArrayList<ZzimFolder> dataList = new ArrayList<ZzimFolder>();
    private RadioGroup radioGroup;
    /**
     * Fixed at five slots: folders after the fifth are not shown, and unused slots are hidden.
     */
    private RadioButton[] folderItems = new RadioButton[5];
    /**
     * Holds the checked radio button's view id, not a list index, so it can be passed straight to
     * findViewById.
     */
    private int selectedPosition = 0;
    private String curFolderId;
    private OnDataRefreshListener listener;
    private String goodsModelNo;

    /**
     * folderId must not be null, since both onCreate and the move request call equals on it.
     */
    public ZzimFolderMoveDialog(BaseActivity act, String folderId){
        super(act);
        setCanceledOnTouchOutside(false);
        mAct = act;
        curFolderId = folderId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cell_zzim_folder_move_dialog);

        radioGroup = findViewById(R.id.folderRadioGroup);
        folderItems[0] = findViewById(R.id.folder_1);
        folderItems[1] = findViewById(R.id.folder_2);
        folderItems[2] = findViewById(R.id.folder_3);
        folderItems[3] = findViewById(R.id.folder_4);
        folderItems[4] = findViewById(R.id.folder_5);

        // Registered before the loop below, so pre-checking the current folder's button fires it
        // and selectedPosition starts out as that button's id.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //checkedId == RadioButton's id
                //means, view id
                selectedPosition = checkedId;
            }
        });

        findViewById(R.id.btn_ok).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);

        for (int i = 0; i < folderItems.length; i++){
            if (i < dataList.size()){
                ZzimFolder folder = dataList.get(i);

                folderItems[i].setText(folder.mFolderName + " (" + folder.mFolderCnt + ")");
                // The folder id travels as the button tag and is read back on confirm.
                folderItems[i].setTag(folder.mFolderId);
                if (curFolderId.equals(folder.mFolderId)){
                    folderItems[i].setChecked(true);
                }else{
                    folderItems[i].setChecked(false);
                }
            }else{
                folderItems[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * The dialog keeps its own list, so later additions or removals in the caller's list don't
     * change it; buttons are filled only in onCreate, so call this before showing.
     */
    public void setDataFolderList(ArrayList<ZzimFolder> list, OnDataRefreshListener l){
        dataList.clear();
        listener = l;
        dataList.addAll(list);
    }

    public void setSelectedGoods(String modelNo){
        goodsModelNo = modelNo;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_ok:
                if (mAct != null) {
                    ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("mylist_zzim", "filter_edit_move_select");
                }
                requestZzimFolderMove();
                break;

            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    private void requestZzimFolderMove(){

        // When no view in the dialog has the recorded id, the dialog just closes.
        if (findViewById(selectedPosition) != null){
            final String selectedFolderId = (String) findViewById(selectedPosition).getTag();

            // No request is sent when the target has no id, equals the current folder, or no item
            // was set; the dialog only closes.
            if (TextUtils.isEmpty(selectedFolderId) || curFolderId.equals(selectedFolderId) || TextUtils.isEmpty(goodsModelNo)){
                dismiss();
            }else{

                ZzimListData.getInstance(mAct).moveZzimFolder(selectedFolderId, goodsModelNo, new ZzimListData.OnZzimListData() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFail() {

                    }

                    @Override
                    public void onResult(JSONObject result) {
                        if (result != null) {
                            try {
                                // Boolean.valueOf is true only for "true" in any letter case, so
                                // any other value counts as failure and the listener gets the
                                // no-space message instead of the folder id.
                                boolean isSuccess = Boolean.valueOf(Utils.getData(result, "result"));
                                if (listener != null){
                                    listener.onDataChanged(isSuccess, (isSuccess) ? selectedFolderId : "이동할 폴더에 저장공간이 없습니다.\n상품 삭제 후 이동하세요." );
                                }
                            } catch (JSONException e) {
                                // A parse error is reported to the listener as a failed move with
                                // a network message.
                                e.printStackTrace();
                                if (listener != null){
                                    listener.onDataChanged(false, "네트워크가 불안정합니다.\n잠시 후 다시 시도하세요.");
                                }
                            }
                        }
                        // Runs for every result, including a null one, where the listener is not
                        // called at all.
                        dismiss();
                    }
                });

            }
        }else{
            //dialog dismiss
            dismiss();
        }
    }

    /**
     * isMove tells whether the move succeeded; errmsgVal carries the target folder id on success
     * and a message for the user on failure.
     */
    public interface OnDataRefreshListener{
        void onDataChanged(boolean isMove, String errmsgVal);
    }
}
