package com.minovo.android.act.main;

import android.os.Bundle;

import com.minovo.android.util.MinovoPrefs;

import app.binding.PermissionAgreeBinding;
import app.main.activity.MinovoBaseActivity;

/**
 * First-run consent screen (MainActivity request 7). The agree button stores PERMISSION_AGREE, so
 * MainActivity does not show it again, and returns RESULT_OK.
 */
public class PermissionAgreeActivity extends MinovoBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PermissionAgreeBinding binding = PermissionAgreeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.mBtnPermissionAgree.setOnClickListener(v -> {
            MinovoPrefs.getInstance(this).putBoolean(MinovoPrefs.PERMISSION_AGREE_KEY, true);
            setResult(RESULT_OK);
            finish();
        });
    }
}
