package com.minovo.android.views.bottomsheet.login;

/**
 * 로그인 Bottom Sheet 뷰모델의 *State* 타입
 */
public interface LoginState {
    // marker interface
}
