/*
 * Builds an AlarmUseCase: get() asks alarmRepoProvider for an AlarmRepository and forwards it to
 * UseCaseModule.provideAlarmInteractor via provideAlarmUseCase, which throws if the module returns
 * null.
 */
package app.di;

import app.alarm.AlarmUseCase;
import com.minovo.android.repo.alarm.AlarmRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AlarmUseCaseFactory implements Factory<AlarmUseCase> {
  // Read on each get(), so the factory holds no repository itself.
  public final Provider<AlarmRepository> alarmRepoProvider;

  public AlarmUseCaseFactory(Provider<AlarmRepository> alarmRepoProvider) {
    this.alarmRepoProvider = alarmRepoProvider;
  }

  @Override
  public AlarmUseCase get() {
    return provideAlarmUseCase(alarmRepoProvider.get());
  }

  public static AlarmUseCaseFactory create(Provider<AlarmRepository> alarmRepoProvider) {
    return new AlarmUseCaseFactory(alarmRepoProvider);
  }

  // Static so the module call can be made without a factory instance; the null check runs either
  // way.
  public static AlarmUseCase provideAlarmUseCase(AlarmRepository alarmRepo) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideAlarmInteractor(alarmRepo));
  }
}
