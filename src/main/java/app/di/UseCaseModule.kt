/*
 * Wires the use-case layer: each provider wraps one or more singleton repositories from
 * RepositoryModule, and some add MinovoPrefs, RSAManager, the IO dispatcher or the application
 * context. None of these providers is scoped, so Dagger calls the provider on every injection and
 * each consumer gets its own use-case object. The repositories and helpers inside those objects
 * are still shared singletons. State kept in a use case's own fields is therefore not shared
 * between consumers.
 */
package app.di

import android.content.Context
import ad.AdUseCase
import ad.AdUseCaseImpl
import app.alarm.AlarmServiceImpl
import app.alarm.AlarmUseCase
import app.auth.AuthRepoDelegate
import app.auth.AuthUseCase
import app.best.BestTabRepositoryImpl
import app.best.BestUseCase
import push.PushUseCase
import push.PushUseCaseImpl
import recent.RecentProductUseCase
import recent.RecentProductUseCaseImpl
import gardanix.GardaNixInteractor
import gardanix.GardaNixInteractorImpl
import verification.VerificationCodeInteractor
import verification.VerificationCodeInteractorImpl
import verification.VerificationInteractor
import verification.VerificationInteractorImpl
import com.minovo.android.repo.ad.AdSmartRepository
import com.minovo.android.repo.alarm.AlarmRepository
import com.minovo.android.repo.auth.AuthRepository
import com.minovo.android.repo.best.BestRepository
import com.minovo.android.repo.category.CategoryRepository
import com.minovo.android.repo.category.CppRecommendRepository
import com.minovo.android.repo.cookie.CookieRepository
import com.minovo.android.repo.emoney.EMoneyRepository
import com.minovo.android.repo.exhibition.ExhibitionRepository
import com.minovo.android.repo.health.HealthRepository
import com.minovo.android.repo.push.PushRepository
import com.minovo.android.repo.recent.RecentGoodsRepository
import com.minovo.android.repo.setting.PushSettingRepository
import com.minovo.android.repo.shoplogin.ShopLoginRepo
import com.minovo.android.repo.gardanix.GardaNixRepo
import com.minovo.android.repo.step.StepCountDbRepo
import com.minovo.android.repo.step.StepCountRepository
import com.minovo.android.repo.token.TokenDbRepo
import com.minovo.android.repo.verification.VerificationCodeRepo
import com.minovo.android.repo.verification.VerificationRepo
import com.minovo.android.usecase.category.CategoryDataSource
import com.minovo.android.usecase.category.CategoryUseCaseImpl
import com.minovo.android.usecase.setting.SettingUseCaseImpl
import com.minovo.android.usecase.shoplogin.ShopLoginDataSource
import com.minovo.android.usecase.shoplogin.ShopLoginUseCaseImpl
import com.minovo.android.usecase.stepper.StepDataSource
import com.minovo.android.usecase.stepper.StepperUseCaseImpl
import com.minovo.android.usecase.token.TokenRepository
import com.minovo.android.usecase.token.TokenUseCaseImpl
import com.minovo.android.util.MinovoPrefs
import com.minovo.android.util.RSAManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import exhibition.data.ResultService
import exhibition.data.ExhibitionDataSource
import emoney.remote.EMoneyService
import emoney.remote.EMoneyServiceImpl
import health.HealthInteractor
import health.data.HealthRepoDelegate
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
object UseCaseModule {

    /**
     * Each AdUseCaseImpl created here wraps the same AdSmartRepository singleton.
     */
    @Provides
    fun provideAdInteractor(repo: AdSmartRepository): AdUseCase = AdUseCaseImpl(repo)

    /**
     * AlarmUseCase is implemented by AlarmServiceImpl over AlarmRepository.
     */
    @Provides
    fun provideAlarmInteractor(alarmRepo: AlarmRepository): AlarmUseCase = AlarmServiceImpl(alarmRepo)

    /**
     * Use-case interfaces here are often bound to classes named as delegates or repositories, such
     * as AuthRepoDelegate. Consumers inject the return type of each provider, not the class name.
     */
    @Provides
    fun provideAuthInteractor(authRepo: AuthRepository): AuthUseCase = AuthRepoDelegate(authRepo)

    /**
     * BestUseCase is bound to BestTabRepositoryImpl despite its repository-style name, and it only
     * wraps BestRepository.
     */
    @Provides
    fun provideBestInteractor(bestRepo: BestRepository): BestUseCase = BestTabRepositoryImpl(bestRepo)


    /**
     * CategoryUseCaseImpl takes the context first, then the database repository, then the
     * ApiService-based one, which differs from this parameter list. Keep that order when editing
     * the call.
     */
    @Provides
    fun provideCategoryUseCase(
        dbRepo: CategoryRepository,
        repo: CppRecommendRepository,
        @ApplicationContext context: Context
    ): CategoryDataSource {
        return CategoryUseCaseImpl(context, dbRepo, repo)
    }

    /**
     * The VerificationRepo under this interactor is Check1RepoImpl, per RepositoryModule.
     */
    @Provides
    fun provideVerificationInteractor(repo: VerificationRepo): VerificationInteractor = VerificationInteractorImpl(repo)

    /**
     * EMoneyService here is a use-case type from the emoney.remote package, not a Retrofit
     * service. It is bound to EMoneyServiceImpl over EMoneyRepository.
     */
    @Provides
    fun provideEmoneyInteractor(repo: EMoneyRepository): EMoneyService = EMoneyServiceImpl(repo)

    /**
     * ResultService is provided by ExhibitionDataSource over ExhibitionRepository.
     */
    @Provides
    fun provideExhibitionInteractor(repo: ExhibitionRepository): ResultService = ExhibitionDataSource(repo)

    /**
     * HealthInteractor resolves to HealthRepoDelegate, which wraps the singleton HealthRepository.
     */
    @Provides
    fun provideHealthInteractor(healthRepo: HealthRepository): HealthInteractor = HealthRepoDelegate(healthRepo)

    @Provides
    fun provideVerificationCodeInteractor(repo: VerificationCodeRepo): VerificationCodeInteractor = VerificationCodeInteractorImpl(repo)

    /**
     * MinovoPrefs here is the same singleton that the cookie repository and the stepper use case
     * receive.
     */
    @Provides
    fun providePushInteractor(repo: PushRepository, sharedPrefManager: MinovoPrefs): PushUseCase = PushUseCaseImpl(repo, sharedPrefManager)

    @Provides
    fun provideRecentInteractor(repo: RecentGoodsRepository): RecentProductUseCase = RecentProductUseCaseImpl(repo)

    /**
     * The fully qualified TokenDbRepo is the same type as the imported one, so it resolves to the
     * singleton TokenDbRepoImpl. The dispatcher must carry IODispatcher to match
     * its binding.
     */
    @Provides
    fun provideSettingUseCase(
        settingRepo: PushSettingRepository,
        @Qualifiers.IODispatcher dispatcher: CoroutineDispatcher,
        tokenDBRepo: com.minovo.android.repo.token.TokenDbRepo
    ): com.minovo.android.usecase.setting.SettingDataSource = SettingUseCaseImpl(settingRepo, dispatcher, tokenDBRepo)

    /**
     * None of the three dependencies is built on ApiService: ShopLoginRepo and TokenDbRepo are
     * DAO-backed, and RSAManager comes from the context.
     */
    @Provides
    fun provideShopLoginUseCase(
        repo: ShopLoginRepo,
        tokenRepo: TokenDbRepo,
        rsaManager2: RSAManager
    ): ShopLoginDataSource {
        return ShopLoginUseCaseImpl(repo, tokenRepo, rsaManager2)
    }

    @Provides
    fun provideGardaNixInteractor(repo: GardaNixRepo): GardaNixInteractor = GardaNixInteractorImpl(repo)

    /**
     * Combines the ApiService-based StepCountRepository with the DAO-backed StepCountDbRepo, plus
     * the shared MinovoPrefs and the application context.
     */
    @Provides
    fun provideStepperUseCase(
        stepperRepo: StepCountRepository,
        stepCountDBRepo: StepCountDbRepo,
        prefManager: MinovoPrefs,
        @ApplicationContext context: Context
    ): StepDataSource {
        return StepperUseCaseImpl(stepperRepo, stepCountDBRepo, prefManager, context)
    }


    /**
     * The TokenRepository binding is TokenUseCaseImpl, a use case over four singletons:
     * TokenDbRepo, AuthRepository, CookieRepository and MinovoPrefs.
     */
    @Provides
    fun provideTokenUseCase(
        repo: TokenDbRepo,
        authRepo: AuthRepository,
        cookieRepo: CookieRepository,
        sharedPrefManager: MinovoPrefs,
        @ApplicationContext context: Context,
    ): TokenRepository {
        // The arguments follow TokenUseCaseImpl's constructor order. They mix dispatchers:
        // TokenDbRepo and AuthRepository were built with IODispatcher, while CookieRepository was
        // built with MainDispatcher.
        return TokenUseCaseImpl(repo, authRepo, cookieRepo, sharedPrefManager, context)
    }
}
