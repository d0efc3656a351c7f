package com.minovo.android.views.bottomsheet.login;

import Ei.f_2;

import com.minovo.android.viewModel.BaseViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

/** Login Bottom Sheet 뷰모델 */
public final class LoginBottomSheetViewModel extends BaseViewModel<LoginIntent, LoginState> {
	@Override
	@Nullable
	public Object processIntent(
		@NotNull LoginIntent intent, @NotNull f_2<? super Unit> $completion) {
		return Unit.INSTANCE;
	}

	public LoginBottomSheetViewModel() {
		super(null, 1, null);
	}
}
