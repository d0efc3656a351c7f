/*
 * View model for the login bottom sheet, typed over LoginIntent and LoginState. It builds its base
 * with a new ViewModelSetting, and processIntent accepts an intent without acting on it.
 */
package com.minovo.android.views.bottomsheet.login;

import kotlin.coroutines.Continuation;

import com.minovo.android.viewModel.BaseViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

/** Login Bottom Sheet 뷰모델 */
public final class LoginBottomSheetViewModel extends BaseViewModel<LoginIntent, LoginState> {
	@Override
	@Nullable
	public Object processIntent(
		@NotNull LoginIntent intent, @NotNull Continuation<? super Unit> $completion) {
		// Returning Unit rather than the suspension marker means the coroutine caller resumes at
		// once without suspending.
		return Unit.INSTANCE;
	}

	public LoginBottomSheetViewModel() {
		super(new com.minovo.android.viewModel.ViewModelSetting());
	}
}
