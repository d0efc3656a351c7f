/*
 * Builds a StepCountDbRepo from a StepCountDao alone: get() takes the DAO from
 * stepCountDaoProvider and passes it to RepositoryModule.provideStepCountDbRepo through
 * provideStepRepo, which throws if the module returns null. Unlike the other repository factories
 * it takes no dispatcher, and its qualifier metadata is empty.
 */
package app.di;

import com.minovo.android.db.room.dao.StepCountDao;
import com.minovo.android.repo.step.StepCountDbRepo;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StepRepoFactory implements Factory<StepCountDbRepo> {
  public final Provider<StepCountDao> stepCountDaoProvider;

  public StepRepoFactory(Provider<StepCountDao> stepCountDaoProvider) {
    this.stepCountDaoProvider = stepCountDaoProvider;
  }

  @Override
  public StepCountDbRepo get() {
    // The DAO is requested again on every call; this class holds no repository.
    return provideStepRepo(stepCountDaoProvider.get());
  }

  public static StepRepoFactory create(Provider<StepCountDao> stepCountDaoProvider) {
    return new StepRepoFactory(stepCountDaoProvider);
  }

  public static StepCountDbRepo provideStepRepo(StepCountDao stepCountDao) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideStepCountDbRepo(stepCountDao));
  }
}
