/*
 * Binds each repository interface to its implementation as an app-wide singleton, so every
 * injection site shares one instance. Most implementations take ApiService plus the
 * IODispatcher-qualified dispatcher. The rest work from DAOs, which are either taken from
 * MinovoDataBase or injected directly, or from the context and MinovoPrefs. Dagger resolves this
 * graph at compile time. Every parameter type here therefore needs a binding in
 * SingletonComponent, and a second provider for the same interface would be a duplicate-binding
 * error.
 */
package app.di

import android.content.Context
import category.CategoryController
import com.minovo.android.db.room.dao.RecentCateDao
import com.minovo.android.db.room.dao.StepCountDao
import com.minovo.android.db.room.database.MinovoDataBase
import com.minovo.android.repo.ad.AdSmartRepository
import com.minovo.android.repo.ad.AdRepositoryImpl
import com.minovo.android.repo.alarm.AlarmRepository
import com.minovo.android.repo.alarm.AlarmRepoImpl
import com.minovo.android.repo.auth.AuthRepository
import com.minovo.android.repo.auth.AuthRepoImpl
import com.minovo.android.repo.best.BestRepository
import com.minovo.android.repo.best.BestRepoImpl
import com.minovo.android.repo.category.CategoryDBRepoImpl
import com.minovo.android.repo.category.CategoryRepoImpl
import com.minovo.android.repo.category.CategoryRepository
import com.minovo.android.repo.category.CppRecommendRepository
import com.minovo.android.repo.cookie.CookieRepoImpl
import com.minovo.android.repo.cookie.CookieRepository
import com.minovo.android.repo.emoney.EMoneyRepoImpl
import com.minovo.android.repo.emoney.EMoneyRepository
import com.minovo.android.repo.exhibition.ExhibitionRepoImpl
import com.minovo.android.repo.exhibition.ExhibitionRepository
import com.minovo.android.repo.health.HealthRepoImpl
import com.minovo.android.repo.health.HealthRepository
import com.minovo.android.repo.push.PushRepoImpl
import com.minovo.android.repo.push.PushRepository
import com.minovo.android.repo.recent.RecentGoodsRepository
import com.minovo.android.repo.recent.RecentProductRepoImpl
import com.minovo.android.repo.recommend.RecommendRepoImpl
import com.minovo.android.repo.recommend.RecommendRepository
import com.minovo.android.repo.setting.PushSettingRepository
import com.minovo.android.repo.setting.SettingRepoImpl
import com.minovo.android.repo.shoplogin.ShopLoginRepo
import com.minovo.android.repo.shoplogin.ShopLoginRepoImpl
import com.minovo.android.repo.gardanix.GardaNixRepo
import com.minovo.android.repo.gardanix.GardaNixRepoImpl
import com.minovo.android.repo.step.StepCountDbRepo
import com.minovo.android.repo.step.StepCountDbRepoImpl
import com.minovo.android.repo.step.StepCountRepository
import com.minovo.android.repo.step.StepperRepoImpl
import com.minovo.android.repo.token.TokenDbRepo
import com.minovo.android.repo.token.TokenDBRepoImpl
import com.minovo.android.repo.verification.Check1RepoImpl
import com.minovo.android.repo.verification.IntegrityRepoImpl
import com.minovo.android.repo.verification.VerificationCodeRepo
import com.minovo.android.repo.verification.VerificationRepo
import com.minovo.android.util.MinovoPrefs
import app.network.api.ApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {
    @Provides
    @Singleton
    fun provideAdRepo(
        service: ApiService,
        @Qualifiers.IODispatcher dispatcher: CoroutineDispatcher
    ): AdSmartRepository = AdRepositoryImpl(service, dispatcher)

    @Provides
    @Singleton
    fun provideAlarmRepo(
        service: ApiService,
        @Qualifiers.IODispatcher dispatcher: CoroutineDispatcher
    ): AlarmRepository = AlarmRepoImpl(service, dispatcher)

    /**
     * The same AuthRepository instance is injected into AuthRepoDelegate and TokenUseCaseImpl in
     * UseCaseModule.
     */
    @Provides
    @Singleton
    fun provideAuthRepo(
        service: ApiService,
        @Qualifiers.IODispatcher dispatcher: CoroutineDispatcher
    ): AuthRepository = AuthRepoImpl(service, dispatcher)

    @Provides
    @Singleton
    fun provideBestRepo(
        service: ApiService,
        @Qualifiers.IODispatcher dispatcher: CoroutineDispatcher
    ): BestRepository = BestRepoImpl(service, dispatcher)

    /**
     * Builds CategoryController itself through getInstance rather than injecting the
     * CategoryController binding from DatabaseModule. CategoryRepository resolves to this
     * database-backed implementation, not to CategoryRepoImpl.
     */
    @Provides
    @Singleton
    fun provideCategoryDbRepo(
        dao: RecentCateDao,
        @ApplicationContext context: Context
    ): CategoryRepository =
        CategoryDBRepoImpl(dao, CategoryController.getInstance(context))

    /**
     * CppRecommendRepository is bound to CategoryRepoImpl, the ApiService-based category
     * implementation. UseCaseModule hands both this and CategoryRepository to CategoryUseCaseImpl.
     */
    @Provides
    @Singleton
    fun provideCategoryRepo(
        service: ApiService,
        @Qualifiers.IODispatcher dispatcher: CoroutineDispatcher
    ): CppRecommendRepository = CategoryRepoImpl(service, dispatcher)

    /**
     * VerificationRepo resolves to Check1RepoImpl, and VerificationCodeRepo below resolves to
     * IntegrityRepoImpl. The implementation names do not follow the interface names, so trace a
     * binding by its interface type.
     */
    @Provides
    @Singleton
    fun provideVerificationRepo(
        service: ApiService,
        @Qualifiers.IODispatcher dispatcher: CoroutineDispatcher
    ): VerificationRepo = Check1RepoImpl(service, dispatcher)

    /**
     * The only repository on the MainDispatcher dispatcher and the only one without
     * ApiService. It works from the context and MinovoPrefs instead.
     */
    @Provides
    @Singleton
    fun provideCookieRepo(
        @Qualifiers.MainDispatcher dispatcher: CoroutineDispatcher,
        @ApplicationContext context: Context,
        sharedPrefManager: MinovoPrefs
    ): CookieRepository = CookieRepoImpl(dispatcher, context, sharedPrefManager)

    @Provides
    @Singleton
    fun provideEmoneyRepo(
        service: ApiService,
        @Qualifiers.IODispatcher dispatcher: CoroutineDispatcher
    ): EMoneyRepository = EMoneyRepoImpl(service, dispatcher)

    @Provides
    @Singleton
    fun provideExhibitionRepo(
        service: ApiService,
        @Qualifiers.IODispatcher dispatcher: CoroutineDispatcher
    ): ExhibitionRepository = ExhibitionRepoImpl(service, dispatcher)

    @Provides
    @Singleton
    fun provideHealthRepo(
        service: ApiService,
        @Qualifiers.IODispatcher dispatcher: CoroutineDispatcher
    ): HealthRepository =
        HealthRepoImpl(service, dispatcher)

    /**
     * Bound to IntegrityRepoImpl and consumed by VerificationCodeInteractorImpl in UseCaseModule.
     */
    @Provides
    @Singleton
    fun provideVerificationCodeRepo(
        service: ApiService,
        @Qualifiers.IODispatcher dispatcher: CoroutineDispatcher
    ): VerificationCodeRepo = IntegrityRepoImpl(service, dispatcher)

    /**
     * PushUseCaseImpl pairs this repository with the shared MinovoPrefs.
     */
    @Provides
    @Singleton
    fun providePushRepo(
        service: ApiService,
        @Qualifiers.IODispatcher dispatcher: CoroutineDispatcher
    ): PushRepository = PushRepoImpl(service, dispatcher)

    /**
     * Needs both the network service and a DAO from MinovoDataBase. Because of the singleton scope,
     * the DAO is fetched from the database only once.
     */
    @Provides
    @Singleton
    fun provideRecentRepo(
        service: ApiService,
        @Qualifiers.IODispatcher dispatcher: CoroutineDispatcher,
        dataBase: MinovoDataBase
    ): RecentGoodsRepository = RecentProductRepoImpl(service, dispatcher, dataBase.downloadDao)

    @Provides
    @Singleton
    fun provideRecommendRepo(
        service: ApiService,
        @Qualifiers.IODispatcher dispatcher: CoroutineDispatcher
    ): RecommendRepository = RecommendRepoImpl(service, dispatcher)

    /**
     * PushSettingRepository is implemented by SettingRepoImpl. SettingUseCaseImpl consumes it
     * alongside TokenDbRepo.
     */
    @Provides
    @Singleton
    fun provideSettingRepo(
        service: ApiService,
        @Qualifiers.IODispatcher dispatcher: CoroutineDispatcher
    ): PushSettingRepository = SettingRepoImpl(service, dispatcher)

    /**
     * ShopLoginRepoImpl reads MinovoDataBase.recentDao, while the recent-goods repository above
     * reads downloadDao. Match repositories to DAOs by these property names, not by the repository
     * names.
     */
    @Provides
    @Singleton
    fun provideShopLoginRepo(
        dataBase: MinovoDataBase,
        @Qualifiers.IODispatcher dispatcher: CoroutineDispatcher
    ): ShopLoginRepo {
        return ShopLoginRepoImpl(dataBase.recentDao, dispatcher)
    }

    /**
     * GardaNixRepoImpl backs GardaNixInteractorImpl in UseCaseModule.
     */
    @Provides
    @Singleton
    fun provideGardaNixRepo(
        service: ApiService,
        @Qualifiers.IODispatcher dispatcher: CoroutineDispatcher
    ): GardaNixRepo = GardaNixRepoImpl(service,dispatcher)

    /**
     * Takes StepCountDao directly and no dispatcher, unlike the other DAO-based repositories,
     * which pull their DAO from MinovoDataBase.
     */
    @Provides
    @Singleton
    fun provideStepCountDbRepo(
        stepCountDao: StepCountDao
    ): StepCountDbRepo = StepCountDbRepoImpl(stepCountDao)

    /**
     * StepperUseCaseImpl receives both this ApiService-based repository and the DAO-backed
     * StepCountDbRepo, as two separate singletons.
     */
    @Provides
    @Singleton
    fun provideStepperRepo(
        service: ApiService,
        @Qualifiers.IODispatcher dispatcher: CoroutineDispatcher
    ): StepCountRepository {
        return StepperRepoImpl(service, dispatcher)
    }

    /**
     * TokenDBRepoImpl reads idPwdDao. This one instance is shared by the setting, shop-login and
     * token use cases.
     */
    @Provides
    @Singleton
    fun provideTokenRepo(
        dataBase: MinovoDataBase,
        @Qualifiers.IODispatcher dispatcher: CoroutineDispatcher
    ): TokenDbRepo =
        TokenDBRepoImpl(dataBase.idPwdDao, dispatcher)


}
