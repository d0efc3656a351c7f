/*
 * Builds the SettingDataSource binding from a PushSettingRepository, a CoroutineDispatcher and a
 * TokenDbRepo through UseCaseModule.provideSettingUseCase. The factory stores only the three
 * providers. Each get() resolves them again in argument order and asks the module for a new
 * instance, since the binding is unscoped.
 */
package app.di;

import com.minovo.android.repo.setting.PushSettingRepository;
import com.minovo.android.repo.token.TokenDbRepo;
import com.minovo.android.usecase.setting.SettingDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Empty scope metadata leaves the binding unscoped. The recorded qualifier means the dispatcher
 * must come from the binding qualified IODispatcher, not from an unqualified CoroutineDispatcher.
 */
@ScopeMetadata
@QualifierMetadata("com.minovo.android.di.modules.Qualifier.IODispatcher")
@DaggerGenerated
public final class SettingUseCaseFactory implements Factory<SettingDataSource> {
  public final Provider<PushSettingRepository> settingRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public final Provider<TokenDbRepo> tokenDBRepoProvider;

  public SettingUseCaseFactory(Provider<PushSettingRepository> settingRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<TokenDbRepo> tokenDBRepoProvider) {
    this.settingRepoProvider = settingRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.tokenDBRepoProvider = tokenDBRepoProvider;
  }

  @Override
  public SettingDataSource get() {
    // Left-to-right evaluation resolves the setting repository first, then the dispatcher, then
    // the token repository.
    return provideSettingUseCase(settingRepoProvider.get(), dispatcherProvider.get(), tokenDBRepoProvider.get());
  }

  public static SettingUseCaseFactory create(
      Provider<PushSettingRepository> settingRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<TokenDbRepo> tokenDBRepoProvider) {
    return new SettingUseCaseFactory(settingRepoProvider, dispatcherProvider, tokenDBRepoProvider);
  }

  public static SettingDataSource provideSettingUseCase(PushSettingRepository settingRepo,
      CoroutineDispatcher dispatcher, TokenDbRepo tokenDBRepo) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSettingUseCase(settingRepo, dispatcher, tokenDBRepo));
  }
}
