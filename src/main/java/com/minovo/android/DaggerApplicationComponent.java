/*
 * Builds and holds the app's dependency graph as a tree of component objects: a singleton
 * component at the root, an activity-retained component under it, and below that activity,
 * fragment, view and ViewModel components, with a service component attached straight to the root.
 * Each builder holds its parent components and one or two required Android objects, checks them in
 * build(), and returns the matching component implementation. Repositories, databases,
 * preferences, Retrofit, TokenManager and ShopLoginManager live in the singleton component behind
 * providers that keep their first result, chosen by integer ids. Use cases are requested from
 * their factories on every call, and each ViewModel get constructs a new ViewModel. Inject helpers
 * copy these objects into fields of activities, fragments, services and the application, and
 * ViewModels are found by class name through two maps that must list the same names.
 */
package com.minovo.android;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.selmedor.uxlog.data.remote.BaseUxlogService;
import com.selmedor.uxlog.data.repository.BaseRepository;
import com.selmedor.uxlog.domain.usecase.SendUxlogUseCase;
import com.minovo.android.act.cpp.CppActivity;
import com.minovo.android.act.cpp.viewpager.CppHealthTabFragment;
import com.minovo.android.act.cpp.viewpager.CppTabFragment;
import com.minovo.android.act.cpp.viewpager.CppTabViewModel;
import com.minovo.android.act.main.LoginActivityTitle;
import com.minovo.android.act.main.alarm.AlarmActivity;
import com.minovo.android.act.main.alarm.viewmodel.AlarmViewModel;
import com.minovo.android.act.main.alarm.viewpager.item.AlarmItemFragment;
import com.minovo.android.act.main.alarm.viewpager.item.viewmodel.FentaTecViewModel;
import com.minovo.android.act.main.best.MainBestFragment;
import com.minovo.android.act.main.best.viewmodel.MainBestViewModel;
import com.minovo.android.act.main.linkprice.LinkPriceBottomSheet;
import com.minovo.android.act.main.mainFragment.MainHomeFragment;
import com.minovo.android.act.main.mainFragment.emoney.MainEMoneyFragment;
import com.minovo.android.act.main.mainFragment.emoney.viewmodel.EMoneyFragmentViewModel;
import com.minovo.android.act.main.mainFragment.exhibition.MainExhibitionFragment;
import com.minovo.android.act.main.mainFragment.exhibition.viewmodel.ExhibitionFragmentViewModel;
import com.minovo.android.act.main.mainFragment.health.MainHealthFragment;
import com.minovo.android.act.main.mainFragment.landing.MainLandingFragment;
import com.minovo.android.act.main.mainFragment.mypage.MyPageActivity;
import com.minovo.android.act.main.mainFragment.mypage.MyPageViewModel;
import com.minovo.android.act.main.mainFragment.gardanix.MainGardaNixFragment;
import com.minovo.android.act.main.mainFragment.gardanix.viewmodel.GardaNixFragmentViewModel;
import com.minovo.android.act.setting.SettingActivity;
import com.minovo.android.act.setting.viewmodel.SettingViewModel;
import com.minovo.android.act.stepCount.StepCountActivity;
import com.minovo.android.act.stepCount.StepperActivityViewModel;
import com.minovo.android.act.stepCount.stepSetting.StepAgreementActivity;
import com.minovo.android.act.stepCount.stepSetting.StepChgDeviceActivity;
import com.minovo.android.act.stepCount.stepSetting.StepSettingActivity;
import com.minovo.android.act.stepCount.viewpager.fragment.daily.DailyStepCountFragment;
import com.minovo.android.act.stepCount.viewpager.fragment.daily.DailyStepFragment;
import com.minovo.android.act.stepCount.viewpager.fragment.monthly.MonthlyStepCountCalendarFragment;
import com.minovo.android.act.stepCount.viewpager.fragment.monthly.MonthlyStepCountFragment;
import com.minovo.android.act.stepCount.viewpager.fragment.weekly.WeeklyStepCountChartFragment;
import com.minovo.android.act.stepCount.viewpager.fragment.weekly.WeeklyStepCountFragment;
import com.minovo.android.act.stepCount.viewpager.viewmodel.StepCountFragmentViewModel;
import com.minovo.android.act.webview.FullWebviewActivity;
import com.minovo.android.act.webview.WebviewActivity;
import com.minovo.android.act.webview.viewmodel.WebviewViewModel;
import com.minovo.android.db.room.dao.RecentCateDao;
import com.minovo.android.db.room.dao.StepCountDao;
import com.minovo.android.db.room.database.MinovoDataBase;
import com.minovo.android.db.room.database.RecentCategoryDatabase;
import com.minovo.android.db.room.database.StepCountDataBase;
import com.minovo.android.manager.ShopLoginManager;
import com.minovo.android.manager.TokenManager;
import com.minovo.android.push.FCMService;
import com.minovo.android.repo.ad.AdSmartRepository;
import com.minovo.android.repo.alarm.AlarmRepository;
import com.minovo.android.repo.auth.AuthRepository;
import com.minovo.android.repo.best.BestRepository;
import com.minovo.android.repo.category.CategoryRepository;
import com.minovo.android.repo.category.CppRecommendRepository;
import com.minovo.android.repo.cookie.CookieRepository;
import com.minovo.android.repo.emoney.EMoneyRepository;
import com.minovo.android.repo.exhibition.ExhibitionRepository;
import com.minovo.android.repo.push.PushRepository;
import com.minovo.android.repo.recent.RecentGoodsRepository;
import com.minovo.android.repo.setting.PushSettingRepository;
import com.minovo.android.repo.shoplogin.ShopLoginRepo;
import com.minovo.android.repo.gardanix.GardaNixRepo;
import com.minovo.android.repo.step.StepCountDbRepo;
import com.minovo.android.repo.step.StepCountRepository;
import com.minovo.android.repo.token.TokenDbRepo;
import com.minovo.android.repo.verification.VerificationCodeRepo;
import com.minovo.android.repo.verification.VerificationRepo;
import com.minovo.android.service.StepCountService;
import com.minovo.android.usecase.category.CategoryDataSource;
import com.minovo.android.usecase.setting.SettingDataSource;
import com.minovo.android.usecase.shoplogin.ShopLoginDataSource;
import com.minovo.android.usecase.stepper.StepDataSource;
import com.minovo.android.usecase.token.TokenRepository;
import com.minovo.android.util.RSAManager;
import com.minovo.android.util.MinovoPrefs;
import com.minovo.android.views.bottomsheet.base.BaseBindingBottomSheetViewModel;
import com.minovo.android.views.bottomsheet.login.LoginBottomSheet;
import com.minovo.android.views.bottomsheet.main.MainAdBottomSheet;
import com.minovo.android.views.bottomsheet.stepCount.DatePickerBottomSheet;
import com.minovo.android.views.bottomsheet.stepCount.CalendarBottomSheetViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import ad.AdUseCase;
import app.alarm.AlarmUseCase;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import app.auth.AuthUseCase;
import app.main.activity.MinovoBaseActivity;
import app.best.BestUseCase;
import app.config.AppConfig;
import app.di.AdRepositoryFactory;
import app.di.AdUseCaseFactory;
import app.di.AlarmRepositoryFactory;
import app.di.AlarmUseCaseFactory;
import app.di.ApiServiceFactory;
import app.di.AuthRepositoryFactory;
import app.di.AuthUseCaseFactory;
import app.di.BestRepositoryFactory;
import app.di.BestUseCaseFactory;
import app.di.CategoryRepositoryFactory;
import app.di.CategoryUseCaseFactory;
import app.di.ContextUtilFactory;
import app.di.CookieRepositoryFactory;
import app.di.CategoryLocalRepositoryFactory;
import app.di.DefaultDispatcherFactory;
import app.di.EmoneyRepositoryFactory;
import app.di.EmoneyUseCaseFactory;
import app.di.MinovoDataBaseFactory;
import app.di.AppPreferencesFactory;
import app.di.ExhibitionRepositoryFactory;
import app.di.ExhibitionRepoFactory;
import app.di.HttpConfigFactory;
import app.di.OkHttpModule;
import app.di.IoDispatcherFactory;
import app.di.MainDispatcherFactory;
import app.di.OkHttpClientFactory;
import app.di.PushRepoFactory;
import app.di.PushRepoFactory2;
import app.di.RecentCategoryDaoFactory;
import app.di.RecentCategoryDatabaseFactory;
import app.di.RecentRepoFactory;
import app.di.RecentRepoFactory2;
import app.di.RetrofitFactory;
import app.di.SettingRepoFactory;
import app.di.SettingUseCaseFactory;
import app.di.ShopLoginRepoFactory;
import app.di.ShopLoginUseCaseFactory;
import app.di.GardaNixRepoFactory;
import app.di.GardaNixRepoFactory2;
import app.di.StepCountDaoFactory;
import app.di.StepCountDatabaseFactory;
import app.di.StepCountRepoFactory;
import app.di.StepRepoFactory;
import app.di.StepperUseCaseFactory;
import app.di.TokenRepoFactory;
import app.di.TokenUseCaseFactory;
import app.di.VerificationRepoFactory;
import app.di.VerificationRepoFactory2;
import app.di.VerificationRepositoryFactory;
import app.di.VerificationUseCaseFactory;
import emoney.remote.EMoneyService;
import exhibition.data.ResultService;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.Preconditions;
import app.network.api.ApiService;
import push.PushUseCase;
import recent.RecentProductUseCase;
import gardanix.GardaNixInteractor;
import verification.VerificationCodeInteractor;
import verification.VerificationInteractor;

import java.util.Map;
import java.util.Objects;
import java.util.Set;


import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Only newBuilder is static on this outer class. Every other piece is a nested builder or
 * component class, and they reach each other through the parent references they receive when they
 * are constructed.
 */
@DaggerGenerated
public final class DaggerApplicationComponent {

    /**
     * Returns an empty root builder. An ApplicationContextModule must be set before build(),
     * because build() checks for it and every context lookup in the singleton graph reads that
     * module.
     */
    public static AppComponentBuilder newBuilder() {
        return new AppComponentBuilder();
    }

    /**
     * Builds the per-activity component. ActivityRetainedCImpl.activityComponentBuilder creates it
     * with both parent references already set, so only the Activity has to be supplied through
     * activity() before build().
     */
    public static final class ActivityCBuilder implements HiltComponents.ActivitySubcomponent.Builder {
        /**
         * Null until activity() is called. build() stops with an error while it is still null.
         */
        public Activity activity;

        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * The parents are the same objects the creating component holds. As a result, every
         * activity component under one retained component shares one singleton graph and one
         * retained lifecycle.
         */
        public ActivityCBuilder(SingletonCImpl singletonCImpl,
                                ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            // requireNonNull throws a NullPointerException for a null activity here, at the setter
            // rather than later in build(). The builder returns itself so calls can be chained.
            this.activity = Objects.requireNonNull(activity);
            return this;
        }

        @Override
        public HiltComponents.ActivitySubcomponent build() {
            // Throws if activity() was never called, so an ActivityCImpl is never constructed
            // without its Activity argument.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * Builds the activity-retained component. SingletonCImpl.retainedComponentBuilder creates this
     * builder, and it needs a SavedStateHandleHolder before build().
     */
    public static final class ActivityRetainedCBuilder implements HiltComponents.ActivityRetainedSubcomponent.Builder {
        /**
         * Null until savedStateHandleHolder() is called. build() checks it before constructing
         * anything.
         */
        public SavedStateHandleHolder savedStateHandleHolder;

        public final SingletonCImpl singletonCImpl;

        public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public HiltComponents.ActivityRetainedSubcomponent build() {
            // Fails fast when savedStateHandleHolder() was skipped. Each successful build() makes
            // a new ActivityRetainedCImpl, and each one caches its own lifecycle.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(
                SavedStateHandleHolder savedStateHandleHolder) {
            // A null holder is rejected at once. The setter is declared after build() in this
            // class, but it must be called before it.
            this.savedStateHandleHolder = Objects.requireNonNull(savedStateHandleHolder);
            return this;
        }
    }

    /**
     * Builds a fragment component under one activity component.
     * ActivityCImpl.fragmentComponentBuilder supplies the three parent references, and only the
     * Fragment must still be set.
     */
    public static final class FragmentCBuilder implements HiltComponents.FragmentSubcomponent.Builder {
        public Fragment fragment;

        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl;

        /**
         * All three ancestors are kept so that the FragmentCImpl built here can pass them on to
         * its own view builders.
         */
        public FragmentCBuilder(SingletonCImpl singletonCImpl,
                                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public HiltComponents.FragmentSubcomponent build() {
            // Guards against calling build() without fragment(). The resulting FragmentCImpl uses
            // its parents to reach singleton objects and the activity's ViewModel factory.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = Objects.requireNonNull(fragment);
            return this;
        }
    }

    /**
     * Builds a view component for a view that sits directly under an activity. It carries three
     * parents, while ViewWithFragmentCBuilder also carries the fragment component.
     */
    public static final class ViewCBuilder implements HiltComponents.ViewSubcomponent.Builder {
        public View view;

        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl;

        public ViewCBuilder(SingletonCImpl singletonCImpl,
                            ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public HiltComponents.ViewSubcomponent build() {
            // Throws if view() was never called. Otherwise it hands the three parents and the view
            // to a new ViewCImpl.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
        }

        @Override
        public ViewCBuilder view(View view) {
            this.view = Objects.requireNonNull(view);
            return this;
        }
    }

    /**
     * Builds a view component nested under a fragment component.
     * FragmentCImpl.viewWithFragmentComponentBuilder passes itself in as the fourth parent.
     */
    public static final class ViewWithFragmentCBuilder implements HiltComponents.ViewWithFragmentSubcomponent.Builder {
        public View view;

        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl;

        public final FragmentCImpl fragmentCImpl;

        public ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
                                        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                                        FragmentCImpl fragmentCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }

        @Override
        public HiltComponents.ViewWithFragmentSubcomponent build() {
            // Same required-view check as ViewCBuilder. The fragment component is passed through
            // so the view component keeps all four ancestors.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
        }

        @Override
        public ViewWithFragmentCBuilder view(View view) {
            this.view = Objects.requireNonNull(view);
            return this;
        }
    }

    /**
     * Builds one ViewModel component. Unlike the other builders it needs two values, a
     * SavedStateHandle and a ViewModelLifecycle. Its parents are the singleton and
     * activity-retained components, not the activity, so no activity-level object is reachable
     * from the ViewModels it builds.
     */
    public static final class ViewModelCBuilder implements HiltComponents.ViewModelSubcomponent.Builder {
        public SavedStateHandle savedStateHandle;

        public ViewModelLifecycle viewModelLifecycle;

        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Both parents come from ActivityCImpl, which creates this builder in
         * getHiltInternalFactoryFactory and in getViewModelComponentBuilder.
         */
        public ViewModelCBuilder(SingletonCImpl singletonCImpl,
                                 ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public HiltComponents.ViewModelSubcomponent build() {
            // There are two separate checks. A missing handle is reported before a missing
            // lifecycle, so when both are absent the error names SavedStateHandle.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            // A null handle fails here with a NullPointerException. Each setter returns the
            // builder so both values can be chained before build().
            this.savedStateHandle = Objects.requireNonNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
            return this;
        }
    }

    /**
     * Builds a service component directly under the singleton component. No activity or retained
     * scope sits between a service and the root.
     */
    public static final class ServiceCBuilder implements HiltComponents.ServiceSubcomponent.Builder {
        public Service service;

        public final SingletonCImpl singletonCImpl;

        public ServiceCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public HiltComponents.ServiceSubcomponent build() {
            // Throws if service() was not called. The singleton reference is all the ServiceCImpl
            // needs to fill service fields.
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceCImpl(singletonCImpl, service);
        }

        @Override
        public ServiceCBuilder service(Service service) {
            this.service = Objects.requireNonNull(service);
            return this;
        }
    }

    /**
     * Root builder. It holds the only input the singleton graph needs from outside, the
     * ApplicationContextModule, which every provideContext call below reads.
     */
    public static final class AppComponentBuilder {
        public ApplicationContextModule applicationContextModule;

        public AppComponentBuilder() {
        }

        public AppComponentBuilder applicationContextModule(
                ApplicationContextModule applicationContextModule) {
            // Rejects a null module immediately. A second call replaces the first module, since
            // the field is simply overwritten.
            this.applicationContextModule = Objects.requireNonNull(applicationContextModule);
            return this;
        }

        /**
         * Fails if applicationContextModule() was not called. The returned SingletonCImpl has
         * finished both initialize passes before it is handed back, so any of its providers can be
         * read right away.
         */
        public HiltComponents.ApplicationComponent build() {
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new SingletonCImpl(applicationContextModule);
        }
    }

    /**
     * View component for a view under an activity. It keeps its three parents and declares no
     * inject methods of its own.
     */
    public static final class ViewCImpl extends HiltComponents.ViewSubcomponent {
        public final ViewCImpl viewCImpl = this;

        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl;

        public ViewCImpl(SingletonCImpl singletonCImpl,
                         ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                         View viewParam) {
            super(0);
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }
    }

    /**
     * View component under a fragment. It keeps all four ancestors, so any singleton, retained,
     * activity or fragment object stays reachable from it.
     */
    public static final class ViewWithFragmentCImpl extends HiltComponents.ViewWithFragmentSubcomponent {
        public final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl;

        public final FragmentCImpl fragmentCImpl;

        public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
                                     ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                                     FragmentCImpl fragmentCImpl, View viewParam) {
            super(0);
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }
    }

    /**
     * Fragment component. It routes each typed inject call to a helper that fills fields, and it
     * borrows its ViewModel factory from the parent activity component.
     */
    public static final class FragmentCImpl extends HiltComponents.FragmentSubcomponent {
        /**
         * Passed to child builders as the fragment parent; see viewWithFragmentComponentBuilder.
         */
        public final FragmentCImpl fragmentCImpl = this;

        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl;

        public FragmentCImpl(SingletonCImpl singletonCImpl,
                             ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                             Fragment fragmentParam) {
            super(0);
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        /**
         * Delegates to the activity, so a fragment's ViewModel factory knows the same 14 ViewModel
         * names as its activity's. Each call still creates a new factory on the activity side.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        /**
         * Each call returns a new builder seeded with this fragment's ancestors and with this
         * fragment component itself.
         */
        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
        }

        /**
         * The public entry points are overloads and differently named methods, and each one
         * forwards to a single helper. The argument type, not the method name, decides which
         * helper runs.
         */
        @Override
        public void inject(DailyStepCountFragment arg0) {
            injectDailyStepCountFragment(arg0);
        }

        /**
         * An AlarmItemFragment is filled by the helper named injectFentaTecPagerFragment. The
         * pairing is made by argument type.
         */
        @Override
        public void inject(AlarmItemFragment arg0) {
            injectFentaTecPagerFragment(arg0);
        }

        @Override
        public void injectHealthFragment(MainHealthFragment arg0) {
            injectMainHealthFragment(arg0);
        }

        @Override
        public void injectLandingFragment(MainLandingFragment arg0) {
            injectMainLandingFragment(arg0);
        }

        @Override
        public void inject(DailyStepFragment arg0) {
            injectDailyStepFragment(arg0);
        }

        /**
         * A DatePickerBottomSheet goes to injectCalendarBottomSheet. Again, the argument type
         * picks the helper.
         */
        @Override
        public void injectFragment(DatePickerBottomSheet arg0) {
            injectCalendarBottomSheet(arg0);
        }

        @Override
        public void inject(MainEMoneyFragment arg0) {
            injectMainEMoneyFragment(arg0);
        }

        @Override
        public void inject(CppHealthTabFragment arg0) {
            injectCppHealthTabFragment(arg0);
        }

        @Override
        public void injectGardaNixFragment(MainGardaNixFragment arg0) {
            injectMainGardaNixFragment(arg0);
        }

        @Override
        public void injectFragment(LinkPriceBottomSheet arg0) {
            injectLinkPriceBottomSheet(arg0);
        }

        @Override
        public void inject(MainAdBottomSheet arg0) {
            injectMainAdBottomSheet(arg0);
        }

        @Override
        public void injectDetailFragment(WeeklyStepCountFragment arg0) {
            injectWeeklyStepCountFragment(arg0);
        }

        @Override
        public void inject(CppTabFragment arg0) {
            injectCppTabFragment(arg0);
        }

        @Override
        public void inject(MainBestFragment arg0) {
            injectMainBestFragment(arg0);
        }

        @Override
        public void inject(LoginBottomSheet arg0) {
            injectLoginBottomSheet(arg0);
        }

        @Override
        public void inject(MainHomeFragment arg0) {
            injectMainHomeFragment(arg0);
        }

        @Override
        public void injectDetailFragment(MonthlyStepCountFragment arg0) {
            injectMonthlyStepCountFragment(arg0);
        }

        @Override
        public void injectFragment(WeeklyStepCountChartFragment arg0) {
            injectWeeklyStepCountChartFragment(arg0);
        }

        @Override
        public void injectFragment(MonthlyStepCountCalendarFragment arg0) {
            injectMonthlyStepCountCalendarFragment(arg0);
        }

        @Override
        public void inject(MainExhibitionFragment arg0) {
            injectMainExhibitionFragment(arg0);
        }

        /**
         * Each helper assigns directly into a field of the instance and returns that same
         * instance, which callers may ignore. The TokenManager comes from a DoubleCheck provider,
         * so every fragment and bottom sheet filled here receives the singleton component's one
         * TokenManager.
         */
        @CanIgnoreReturnValue
        public final LinkPriceBottomSheet injectLinkPriceBottomSheet(LinkPriceBottomSheet instance) {
            instance.tokenManager = singletonCImpl.tokenManagerProvider.get();
            return instance;
        }

        @CanIgnoreReturnValue
        public final DatePickerBottomSheet injectCalendarBottomSheet(DatePickerBottomSheet instance) {
            instance.tokenManager = singletonCImpl.tokenManagerProvider.get();
            return instance;
        }

        @CanIgnoreReturnValue
        public final MainAdBottomSheet injectMainAdBottomSheet(MainAdBottomSheet instance) {
            instance.tokenManager = singletonCImpl.tokenManagerProvider.get();
            return instance;
        }

        @CanIgnoreReturnValue
        public final CppHealthTabFragment injectCppHealthTabFragment(CppHealthTabFragment instance) {
            instance.tokenManager = singletonCImpl.tokenManagerProvider.get();
            return instance;
        }

        @CanIgnoreReturnValue
        public final CppTabFragment injectCppTabFragment(CppTabFragment instance) {
            instance.tokenManager = singletonCImpl.tokenManagerProvider.get();
            return instance;
        }

        @CanIgnoreReturnValue
        public final DailyStepCountFragment injectDailyStepCountFragment(
                DailyStepCountFragment instance) {
            instance.tokenManager = singletonCImpl.tokenManagerProvider.get();
            return instance;
        }

        @CanIgnoreReturnValue
        public final DailyStepFragment injectDailyStepFragment(DailyStepFragment instance) {
            instance.tokenManager = singletonCImpl.tokenManagerProvider.get();
            return instance;
        }

        @CanIgnoreReturnValue
        public final AlarmItemFragment injectFentaTecPagerFragment(AlarmItemFragment instance) {
            instance.tokenManager = singletonCImpl.tokenManagerProvider.get();
            return instance;
        }

        @CanIgnoreReturnValue
        public final LoginBottomSheet injectLoginBottomSheet(LoginBottomSheet instance) {
            instance.tokenManager = singletonCImpl.tokenManagerProvider.get();
            return instance;
        }

        /**
         * This is the one fragment helper here that sets stepCounter instead of tokenManager.
         * createStepperUseCase keeps nothing between calls, so the factory is asked again on each
         * injection, over the shared step repositories and prefs.
         */
        @CanIgnoreReturnValue
        public final MainHomeFragment injectMainHomeFragment(MainHomeFragment instance) {
            instance.stepCounter = singletonCImpl.createStepperUseCase();
            return instance;
        }

        @CanIgnoreReturnValue
        public final MainBestFragment injectMainBestFragment(MainBestFragment instance) {
            instance.tokenManager = singletonCImpl.tokenManagerProvider.get();
            return instance;
        }

        @CanIgnoreReturnValue
        public final MainEMoneyFragment injectMainEMoneyFragment(MainEMoneyFragment instance) {
            instance.tokenManager = singletonCImpl.tokenManagerProvider.get();
            return instance;
        }

        @CanIgnoreReturnValue
        public final MainExhibitionFragment injectMainExhibitionFragment(
                MainExhibitionFragment instance) {
            instance.tokenManager = singletonCImpl.tokenManagerProvider.get();
            return instance;
        }

        @CanIgnoreReturnValue
        public final MainHealthFragment injectMainHealthFragment(MainHealthFragment instance) {
            instance.tokenManager = singletonCImpl.tokenManagerProvider.get();
            return instance;
        }

        @CanIgnoreReturnValue
        public final MainLandingFragment injectMainLandingFragment(MainLandingFragment instance) {
            instance.tokenManager = singletonCImpl.tokenManagerProvider.get();
            return instance;
        }

        @CanIgnoreReturnValue
        public final MainGardaNixFragment injectMainGardaNixFragment(
                MainGardaNixFragment instance) {
            instance.tokenManager = singletonCImpl.tokenManagerProvider.get();
            return instance;
        }

        @CanIgnoreReturnValue
        public final MonthlyStepCountCalendarFragment injectMonthlyStepCountCalendarFragment(
                MonthlyStepCountCalendarFragment instance) {
            instance.tokenManager = singletonCImpl.tokenManagerProvider.get();
            return instance;
        }

        @CanIgnoreReturnValue
        public final MonthlyStepCountFragment injectMonthlyStepCountFragment(
                MonthlyStepCountFragment instance) {
            instance.tokenManager = singletonCImpl.tokenManagerProvider.get();
            return instance;
        }

        @CanIgnoreReturnValue
        public final WeeklyStepCountChartFragment injectWeeklyStepCountChartFragment(
                WeeklyStepCountChartFragment instance) {
            instance.tokenManager = singletonCImpl.tokenManagerProvider.get();
            return instance;
        }

        @CanIgnoreReturnValue
        public final WeeklyStepCountFragment injectWeeklyStepCountFragment(
                WeeklyStepCountFragment instance) {
            instance.tokenManager = singletonCImpl.tokenManagerProvider.get();
            return instance;
        }
    }

    /**
     * Activity component. It gives the ViewModel factory the list of known ViewModel names,
     * creates fragment and view builders, and fills activity fields from singleton objects.
     */
    public static final class ActivityCImpl extends HiltComponents.ActivitySubcomponent {
        /**
         * Handed to FragmentCBuilder and ViewCBuilder as the activity parent of the components
         * they build.
         */
        public final ActivityCImpl activityCImpl = this;

        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ActivityCImpl(SingletonCImpl singletonCImpl,
                             ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
            super(0);
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * Combines the name set from getViewModelKeys with a fresh ViewModelCBuilder. A new
         * factory and a new builder are made on every call, so nothing is kept between calls.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
        }

        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            // The expected size of 14 matches the entries put below. It is only a sizing hint, so
            // adding a ViewModel without raising it still works. Keys are fully qualified class
            // names held as strings, and Guava's build() throws IllegalArgumentException if the
            // same name is put twice.
            ImmutableMap.Builder keysBuilder = ImmutableMap.builderWithExpectedSize(14);
            // This name must match the one used in ViewModelCImpl.getHiltViewModelMap character
            // for character. A name listed here but spelled differently there has no provider
            // entry to match.
            String fentaTecKey = "com.minovo.android.act.main.alarm.viewpager.item.viewmodel.FentaTecViewModel";
            // Every key maps to TRUE. The map records which names are present, not any per-entry
            // setting.
            Boolean enabled = Boolean.TRUE;
            ImmutableMap keys = keysBuilder.put(fentaTecKey, enabled)
                    .put("com.minovo.android.act.main.alarm.viewmodel.AlarmViewModel", enabled)
                    .put("com.minovo.android.views.bottomsheet.base.BaseBindingBottomSheetViewModel", enabled)
                    .put("com.minovo.android.views.bottomsheet.stepCount.CalendarBottomSheetViewModel", enabled)
                    .put("com.minovo.android.act.cpp.viewpager.CppTabViewModel", enabled)
                    .put("com.minovo.android.act.main.mainFragment.emoney.viewmodel.EMoneyFragmentViewModel", enabled)
                    .put("com.minovo.android.act.main.mainFragment.exhibition.viewmodel.ExhibitionFragmentViewModel", enabled)
                    .put("com.minovo.android.act.main.best.viewmodel.MainBestViewModel", enabled)
                    .put("com.minovo.android.act.main.mainFragment.mypage.MyPageViewModel", enabled)
                    .put("com.minovo.android.act.setting.viewmodel.SettingViewModel", enabled)
                    .put("com.minovo.android.act.main.mainFragment.gardanix.viewmodel.GardaNixFragmentViewModel", enabled)
                    .put("com.minovo.android.act.stepCount.viewpager.viewmodel.StepCountFragmentViewModel", enabled)
                    .put("com.minovo.android.act.stepCount.StepperActivityViewModel", enabled)
                    .put("com.minovo.android.act.webview.viewmodel.WebviewViewModel", enabled)
                    .build();
            // Wraps the name-keyed map so callers can look entries up by Class. The lookup is
            // matched through the class's name.
            return LazyClassKeyMap.of(keys);
        }

        /**
         * Hands out a builder bound to the retained component rather than to this activity.
         * ViewModels made through it see only singleton and retained objects.
         */
        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        /**
         * These entry points forward by argument type to the helpers below. Some helpers carry a
         * trailing 2 because an entry point already uses the plain name with the same parameter
         * type, and Java does not allow two such declarations. injectStepCountActivity and
         * injectStepCountActivity2 are an example.
         */
        @Override
        public void inject(StepSettingActivity arg0) {
            injectStepSettingActivity(arg0);
        }

        @Override
        public void injectMainActivity(MinovoBaseActivity arg0) {
            injectMinovoBaseActivity(arg0);
        }

        @Override
        public void inject(StepChgDeviceActivity arg0) {
            injectStepChgDeviceActivity(arg0);
        }

        @Override
        public void injectStepCountActivity(StepCountActivity arg0) {
            injectStepCountActivity2(arg0);
        }

        @Override
        public void injectLoginActivity(LoginActivityTitle arg0) {
            injectLoginActivityTitle(arg0);
        }

        @Override
        public void inject(StepAgreementActivity arg0) {
            injectStepAgreementActivity(arg0);
        }

        @Override
        public void injectAlarmActivity(AlarmActivity arg0) {
            injectAlarmActivity2(arg0);
        }

        @Override
        public void injectSettingActivity(SettingActivity arg0) {
            injectSettingActivity2(arg0);
        }

        @Override
        public void injectMyPageActivity(MyPageActivity arg0) {
            injectMyPageActivity2(arg0);
        }

        @Override
        public void injectFullWebviewActivity(FullWebviewActivity arg0) {
            injectFullWebviewActivity2(arg0);
        }

        @Override
        public void injectWebviewActivity(WebviewActivity arg0) {
            injectWebviewActivity2(arg0);
        }

        @Override
        public void inject(CppActivity arg0) {
            injectCppActivity(arg0);
        }

        /**
         * Every activity helper sets loginGate to the singleton TokenManager and userManager to
         * the singleton ShopLoginManager, so all activities share those two objects. Whichever
         * injection first reads these providers triggers their construction, including the
         * database, Retrofit and repository chains behind them.
         */
        @CanIgnoreReturnValue
        public final AlarmActivity injectAlarmActivity2(AlarmActivity instance) {
            instance.loginGate = singletonCImpl.tokenManagerProvider.get();
            instance.userManager = singletonCImpl.shopLoginManagerProvider.get();
            return instance;
        }

        @CanIgnoreReturnValue
        public final CppActivity injectCppActivity(CppActivity instance) {
            instance.loginGate = singletonCImpl.tokenManagerProvider.get();
            instance.userManager = singletonCImpl.shopLoginManagerProvider.get();
            return instance;
        }

        @CanIgnoreReturnValue
        public final MinovoBaseActivity injectMinovoBaseActivity(MinovoBaseActivity instance) {
            instance.loginGate = singletonCImpl.tokenManagerProvider.get();
            instance.userManager = singletonCImpl.shopLoginManagerProvider.get();
            return instance;
        }

        @CanIgnoreReturnValue
        public final FullWebviewActivity injectFullWebviewActivity2(FullWebviewActivity instance) {
            instance.loginGate = singletonCImpl.tokenManagerProvider.get();
            instance.userManager = singletonCImpl.shopLoginManagerProvider.get();
            return instance;
        }

        /**
         * LoginActivityTitle also receives a stepper use case. Here the field is named
         * stepperUseCase, while the step setting activities use stepCountUseCase for the same kind
         * of object.
         */
        @CanIgnoreReturnValue
        public final LoginActivityTitle injectLoginActivityTitle(LoginActivityTitle instance) {
            instance.loginGate = singletonCImpl.tokenManagerProvider.get();
            instance.userManager = singletonCImpl.shopLoginManagerProvider.get();
            instance.stepperUseCase = singletonCImpl.createStepperUseCase();
            return instance;
        }

        @CanIgnoreReturnValue
        public final MyPageActivity injectMyPageActivity2(MyPageActivity instance) {
            instance.loginGate = singletonCImpl.tokenManagerProvider.get();
            instance.userManager = singletonCImpl.shopLoginManagerProvider.get();
            return instance;
        }

        @CanIgnoreReturnValue
        public final SettingActivity injectSettingActivity2(SettingActivity instance) {
            instance.loginGate = singletonCImpl.tokenManagerProvider.get();
            instance.userManager = singletonCImpl.shopLoginManagerProvider.get();
            return instance;
        }

        /**
         * The step agreement, device change and step setting activities each get a stepper use
         * case besides the two managers. createStepperUseCase is called once per injection and its
         * result is not kept.
         */
        @CanIgnoreReturnValue
        public final StepAgreementActivity injectStepAgreementActivity(StepAgreementActivity instance) {
            instance.loginGate = singletonCImpl.tokenManagerProvider.get();
            instance.userManager = singletonCImpl.shopLoginManagerProvider.get();
            instance.stepCountUseCase = singletonCImpl.createStepperUseCase();
            return instance;
        }

        @CanIgnoreReturnValue
        public final StepChgDeviceActivity injectStepChgDeviceActivity(
                StepChgDeviceActivity instance) {
            instance.loginGate = singletonCImpl.tokenManagerProvider.get();
            instance.userManager = singletonCImpl.shopLoginManagerProvider.get();
            instance.stepCountUseCase = singletonCImpl.createStepperUseCase();
            return instance;
        }

        /**
         * StepCountActivity gets only the two managers here, with no stepper use case, unlike the
         * three step setting activities.
         */
        @CanIgnoreReturnValue
        public final StepCountActivity injectStepCountActivity2(StepCountActivity instance) {
            instance.loginGate = singletonCImpl.tokenManagerProvider.get();
            instance.userManager = singletonCImpl.shopLoginManagerProvider.get();
            return instance;
        }

        @CanIgnoreReturnValue
        public final StepSettingActivity injectStepSettingActivity(StepSettingActivity instance) {
            instance.loginGate = singletonCImpl.tokenManagerProvider.get();
            instance.userManager = singletonCImpl.shopLoginManagerProvider.get();
            instance.stepCountUseCase = singletonCImpl.createStepperUseCase();
            return instance;
        }

        @CanIgnoreReturnValue
        public final WebviewActivity injectWebviewActivity2(WebviewActivity instance) {
            instance.loginGate = singletonCImpl.tokenManagerProvider.get();
            instance.userManager = singletonCImpl.shopLoginManagerProvider.get();
            return instance;
        }
    }

    /**
     * ViewModel component. It has one provider per ViewModel, none of them wrapped in DoubleCheck,
     * so each get() constructs a new ViewModel from singleton-scoped parts. Lookups by class name
     * go through getHiltViewModelMap.
     */
    public static final class ViewModelCImpl extends HiltComponents.ViewModelSubcomponent {
        /**
         * These fields are assigned in initialize during construction and read by
         * getHiltViewModelMap. Unlike the singleton providers, they cache nothing.
         */
        public Provider<FentaTecViewModel> fentaTecViewModelProvider;

        public Provider<AlarmViewModel> alarmViewModelProvider;

        public Provider<BaseBindingBottomSheetViewModel> baseBindingBottomSheetViewModelProvider;

        public Provider<CalendarBottomSheetViewModel> calendarBottomSheetViewModelProvider;

        public Provider<CppTabViewModel> cppTabViewModelProvider;

        public Provider<EMoneyFragmentViewModel> eMoneyFragmentViewModelProvider;

        public Provider<ExhibitionFragmentViewModel> exhibitionFragmentViewModelProvider;

        public Provider<MainBestViewModel> mainBestViewModelProvider;

        public Provider<MyPageViewModel> myPageViewModelProvider;

        public Provider<SettingViewModel> settingViewModelProvider;

        public Provider<GardaNixFragmentViewModel> gardaNixFragmentViewModelProvider;

        public Provider<StepCountFragmentViewModel> stepCountFragmentViewModelProvider;

        public Provider<StepperActivityViewModel> stepperActivityViewModelProvider;

        public Provider<WebviewViewModel> webviewViewModelProvider;

        /**
         * Passed to every SwitchingProvider below, so each provider can reach back to this
         * component.
         */
        public final ViewModelCImpl viewModelCImpl = this;

        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ViewModelCImpl(SingletonCImpl singletonCImpl,
                              ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
                              ViewModelLifecycle viewModelLifecycleParam) {
            super(0);
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            // initialize must run in the constructor before getHiltViewModelMap is used. Otherwise
            // the map would be built from null providers, and Guava's ImmutableMap rejects null
            // values.
            initialize(savedStateHandleParam, viewModelLifecycleParam);
        }

        public final void initialize(final SavedStateHandle savedStateHandleParam,
                                     final ViewModelLifecycle viewModelLifecycleParam) {
            // The integer given to each SwitchingProvider selects a case in its get(). Ids 0 to 13
            // must match the case labels, because the cast to T is unchecked and a wrong id would
            // fail only where the returned object is used.
            this.fentaTecViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
            this.alarmViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
            this.baseBindingBottomSheetViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
            this.calendarBottomSheetViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
            this.cppTabViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
            this.eMoneyFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
            this.exhibitionFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
            this.mainBestViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
            this.myPageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
            this.settingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
            this.gardaNixFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
            this.stepCountFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
            this.stepperActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
            this.webviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
        }

        /**
         * There are no assisted entries, so every ViewModel here is reached through
         * getHiltViewModelMap instead.
         */
        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return ImmutableMap.of();
        }

        @Override
        public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            // Uses the same 14 names as ActivityCImpl.getViewModelKeys, each paired with the
            // provider set in initialize. The map is rebuilt on every call, but the providers
            // inside it are the same objects each time.
            ImmutableMap viewModelMap = ImmutableMap.builderWithExpectedSize(14)
                    .put("com.minovo.android.act.main.alarm.viewpager.item.viewmodel.FentaTecViewModel", fentaTecViewModelProvider)
                    .put("com.minovo.android.act.main.alarm.viewmodel.AlarmViewModel", alarmViewModelProvider)
                    .put("com.minovo.android.views.bottomsheet.base.BaseBindingBottomSheetViewModel", baseBindingBottomSheetViewModelProvider)
                    .put("com.minovo.android.views.bottomsheet.stepCount.CalendarBottomSheetViewModel", calendarBottomSheetViewModelProvider)
                    .put("com.minovo.android.act.cpp.viewpager.CppTabViewModel", cppTabViewModelProvider)
                    .put("com.minovo.android.act.main.mainFragment.emoney.viewmodel.EMoneyFragmentViewModel", eMoneyFragmentViewModelProvider)
                    .put("com.minovo.android.act.main.mainFragment.exhibition.viewmodel.ExhibitionFragmentViewModel", exhibitionFragmentViewModelProvider)
                    .put("com.minovo.android.act.main.best.viewmodel.MainBestViewModel", mainBestViewModelProvider)
                    .put("com.minovo.android.act.main.mainFragment.mypage.MyPageViewModel", myPageViewModelProvider)
                    .put("com.minovo.android.act.setting.viewmodel.SettingViewModel", settingViewModelProvider)
                    .put("com.minovo.android.act.main.mainFragment.gardanix.viewmodel.GardaNixFragmentViewModel", gardaNixFragmentViewModelProvider)
                    .put("com.minovo.android.act.stepCount.viewpager.viewmodel.StepCountFragmentViewModel", stepCountFragmentViewModelProvider)
                    .put("com.minovo.android.act.stepCount.StepperActivityViewModel", stepperActivityViewModelProvider)
                    .put("com.minovo.android.act.webview.viewmodel.WebviewViewModel", webviewViewModelProvider)
                    .build();
            return LazyClassKeyMap.of(viewModelMap);
        }

        /**
         * One provider class serves every ViewModel of this component, and the id chosen at
         * construction picks which constructor get() calls. It keeps references to the components
         * so it pulls singleton parts when get() runs, not when the provider is constructed.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final SingletonCImpl singletonCImpl;

            public final ActivityRetainedCImpl activityRetainedCImpl;

            public final ViewModelCImpl viewModelCImpl;

            public final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl,
                                     ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl,
                                     int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            /**
             * Each case reads the singleton component when it runs, so use cases are requested
             * again on every get and repositories come from the cached singleton providers. An id
             * outside 0 to 13 reaches the default branch, which throws AssertionError carrying the
             * id.
             */
            @Override
            public T get() {
                switch (id) {
                    case 0: // com.minovo.android.act.main.alarm.viewpager.item.viewmodel.FentaTecViewModel
                        // FentaTecViewModel takes the IO dispatcher, and AlarmViewModel in case 1
                        // does not. Each of the two gets its own token and alarm use case objects.
                        return (T) new FentaTecViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.alarmUseCase(), singletonCImpl.createTokenUseCase(), IoDispatcherFactory.provideIoDispatcher());

                    case 1: // com.minovo.android.act.main.alarm.viewmodel.AlarmViewModel
                        // The context given to this and every other ViewModel here comes from
                        // ApplicationContextModule, which holds the application context, not an
                        // activity.
                        return (T) new AlarmViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.alarmUseCase(), singletonCImpl.createTokenUseCase());

                    // Cases 2 and 3 build ViewModels that take no arguments. They still go through
                    // the map so the factory can create them by name like the rest.
                    case 2: // com.minovo.android.views.bottomsheet.base.BaseBindingBottomSheetViewModel
                        return (T) new BaseBindingBottomSheetViewModel();

                    case 3: // com.minovo.android.views.bottomsheet.stepCount.CalendarBottomSheetViewModel
                        return (T) new CalendarBottomSheetViewModel();

                    // categoryUseCase is assembled from two cached repositories, the local
                    // category one (singleton case 21) and the recommend one (singleton case 24),
                    // plus the context. The same call also feeds cases 6 and 7.
                    case 4: // com.minovo.android.act.cpp.viewpager.CppTabViewModel
                        return (T) new CppTabViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), DefaultDispatcherFactory.provideDefaultDispatcher(), singletonCImpl.categoryUseCase(), singletonCImpl.adUseCase(), singletonCImpl.createTokenUseCase());

                    // This is the only ViewModel here that also takes a shop-login use case. That
                    // use case reads the shop login repository, the token database repository and
                    // contextUtilProvider from the singleton component.
                    case 5: // com.minovo.android.act.main.mainFragment.emoney.viewmodel.EMoneyFragmentViewModel
                        return (T) new EMoneyFragmentViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), DefaultDispatcherFactory.provideDefaultDispatcher(), singletonCImpl.emoneyUseCase(), singletonCImpl.createTokenUseCase(), singletonCImpl.createShopLoginUseCase());

                    // Exhibition data comes through exhibitionUseCase, which wraps the cached
                    // ExhibitionRepository (singleton case 27). Unlike most cases here, this
                    // ViewModel takes no token use case.
                    case 6: // com.minovo.android.act.main.mainFragment.exhibition.viewmodel.ExhibitionFragmentViewModel
                        return (T) new ExhibitionFragmentViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), DefaultDispatcherFactory.provideDefaultDispatcher(), singletonCImpl.exhibitionUseCase(), singletonCImpl.categoryUseCase());

                    // Pulls four use cases (best, ad, category and token) plus the IO dispatcher.
                    // The best use case reads BestRepository, which calls apiService(), so the
                    // first get here creates Retrofit if nothing else has yet.
                    case 7: // com.minovo.android.act.main.best.viewmodel.MainBestViewModel
                        return (T) new MainBestViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.bestUseCase(), singletonCImpl.adUseCase(), singletonCImpl.categoryUseCase(), singletonCImpl.createTokenUseCase(), IoDispatcherFactory.provideIoDispatcher());

                    // Takes only createMyPageUseCase, which wraps RecentGoodsRepository (singleton
                    // case 29). That repository reads both the API and MinovoDataBase.
                    case 8: // com.minovo.android.act.main.mainFragment.mypage.MyPageViewModel
                        return (T) new MyPageViewModel(singletonCImpl.createMyPageUseCase());

                    // Unlike the other ViewModels, SettingViewModel receives the TokenManager
                    // itself. It is the same cached instance injected into activities and
                    // fragments, passed alongside the setting and auth use cases.
                    case 9: // com.minovo.android.act.setting.viewmodel.SettingViewModel
                        return (T) new SettingViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.createSettingUseCase(), singletonCImpl.authUseCase(), singletonCImpl.tokenManagerProvider.get());

                    // Takes both dispatchers, default first and IO second, plus the GardaNix
                    // interactor built over the cached repository from singleton case 31.
                    case 10: // com.minovo.android.act.main.mainFragment.gardanix.viewmodel.GardaNixFragmentViewModel
                        return (T) new GardaNixFragmentViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), DefaultDispatcherFactory.provideDefaultDispatcher(), IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.createGardaNixUseCase());

                    // Cases 11, 12 and 13 take identical arguments in the same order: the stepper
                    // use case, the context and the token use case.
                    case 11: // com.minovo.android.act.stepCount.viewpager.viewmodel.StepCountFragmentViewModel
                        return (T) new StepCountFragmentViewModel(singletonCImpl.createStepperUseCase(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.createTokenUseCase());

                    case 12: // com.minovo.android.act.stepCount.StepperActivityViewModel
                        return (T) new StepperActivityViewModel(singletonCImpl.createStepperUseCase(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.createTokenUseCase());

                    case 13: // com.minovo.android.act.webview.viewmodel.WebviewViewModel
                        return (T) new WebviewViewModel(singletonCImpl.createStepperUseCase(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.createTokenUseCase());

                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Activity-retained component. It holds one cached ActivityRetainedLifecycle and creates
     * activity builders bound to itself.
     */
    public static final class ActivityRetainedCImpl extends HiltComponents.ActivityRetainedSubcomponent {
        public Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

        public final ActivityRetainedCImpl activityRetainedCImpl = this;

        public final SingletonCImpl singletonCImpl;

        /**
         * The holder argument goes to initialize, and the only provider created there is the
         * lifecycle one.
         */
        public ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
                                     SavedStateHandleHolder savedStateHandleHolderParam) {
            super(0);
            this.singletonCImpl = singletonCImpl;
            initialize(savedStateHandleHolderParam);
        }

        public final void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
            // DoubleCheck makes the lifecycle provider return the same object on every get, so all
            // activity and ViewModel components under this retained component share one lifecycle
            // object.
            this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
        }

        /**
         * Each call returns a new activity builder whose parents are the singleton component and
         * this retained component.
         */
        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The first call creates the lifecycle, and later calls return that stored object.
            return provideActivityRetainedLifecycleProvider.get();
        }

        /**
         * This provider handles only id 0. Any other id throws AssertionError with that id.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final SingletonCImpl singletonCImpl;

            public final ActivityRetainedCImpl activityRetainedCImpl;

            public final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl,
                                     ActivityRetainedCImpl activityRetainedCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }

            @Override
            public T get() {
                switch (id) {
                    case 0: // dagger.hilt.android.ActivityRetainedLifecycle
                        return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Service component. It fills the fields of the two services from singleton objects and keeps
     * no scoped providers of its own.
     */
    public static final class ServiceCImpl extends HiltComponents.ServiceSubcomponent {
        public final ServiceCImpl serviceCImpl = this;

        public final SingletonCImpl singletonCImpl;

        public ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
            super(0);
            this.singletonCImpl = singletonCImpl;
        }

        /**
         * FCMService gets a stepper use case, the cached TokenManager and the cached
         * ShopLoginManager. If nothing has read these providers earlier, this injection is what
         * builds the database and network chains behind them.
         */
        @CanIgnoreReturnValue
        public final FCMService injectFCMService(FCMService instance) {
            instance.stepCountUseCase = singletonCImpl.createStepperUseCase();
            instance.tokenManager = singletonCImpl.tokenManagerProvider.get();
            instance.shopLoginManager = singletonCImpl.shopLoginManagerProvider.get();
            return instance;
        }

        @Override
        public void injectService(FCMService arg0) {
            injectFCMService(arg0);
        }

        @Override
        public void inject(StepCountService arg0) {
            injectStepCountService(arg0);
        }

        /**
         * StepCountService receives use cases rather than the managers: a stepper use case and a
         * token use case, both requested again for this injection.
         */
        @CanIgnoreReturnValue
        public final StepCountService injectStepCountService(StepCountService instance) {
            instance.useCase = singletonCImpl.createStepperUseCase();
            instance.tokenUseCase = singletonCImpl.createTokenUseCase();
            return instance;
        }
    }

    /**
     * Root component. It holds 32 DoubleCheck providers, ids 0 to 31, for repositories, databases,
     * Retrofit, preferences and the two managers. Use cases and network pieces are built on demand
     * by plain methods that keep nothing, and every component below reaches these objects through
     * its singletonCImpl reference.
     */
    public static final class SingletonCImpl extends HiltComponents.ApplicationComponent {
        /**
         * Provider fields are assigned in initialize and initialize2, and none is read before the
         * constructor returns, so their declaration order has no effect.
         */
        public Provider<CppRecommendRepository> cppRecommendRepositoryProvider;

        public Provider<AdSmartRepository> adSmartRepositoryProvider;

        public Provider<EMoneyRepository> eMoneyRepositoryProvider;

        public Provider<ExhibitionRepository> exhibitionRepositoryProvider;

        public Provider<BestRepository> bestRepositoryProvider;

        public Provider<RecentGoodsRepository> recentGoodsRepositoryProvider;

        public Provider<PushSettingRepository> pushSettingRepositoryProvider;

        public Provider<GardaNixRepo> gardaNixRepoProvider;

        public Provider<BaseUxlogService> provideBaseUxlogUrlServiceProvider;

        public Provider<BaseRepository> provideBaseRepositoryProvider;

        public Provider<AppConfig> provideHttpConfigProvider;

        public Provider<Retrofit> provideRetrofitProvider;

        public Provider<StepCountRepository> stepCountRepositoryProvider;

        public Provider<StepCountDataBase> stepCountDataBaseProvider;

        public Provider<StepCountDao> stepCountDaoProvider;

        public Provider<StepCountDbRepo> stepCountDbRepoProvider;

        public Provider<MinovoPrefs> preferenceManagerProvider;

        public Provider<MinovoDataBase> minovoDataBaseProvider;

        public Provider<TokenDbRepo> tokenDbRepoProvider;

        public Provider<AuthRepository> authRepositoryProvider;

        public Provider<CookieRepository> cookieRepositoryProvider;

        public Provider<PushRepository> pushRepositoryProvider;

        public Provider<TokenManager> tokenManagerProvider;

        public Provider<VerificationRepo> verificationRepoProvider;

        public Provider<VerificationCodeRepo> verificationCodeRepoProvider;

        public Provider<ShopLoginRepo> shopLoginRepoProvider;

        /**
         * Filled by case 19 through ContextUtilFactory. Here, createShopLoginUseCase is its only
         * reader.
         */
        public Provider<RSAManager> contextUtilProvider;

        public Provider<ShopLoginManager> shopLoginManagerProvider;

        public Provider<AlarmRepository> alarmRepositoryProvider;

        public Provider<RecentCategoryDatabase> recentCategoryDatabaseProvider;

        public Provider<RecentCateDao> recentCateDaoProvider;

        public Provider<CategoryRepository> categoryRepositoryProvider;

        /**
         * Passed to every SwitchingProvider so each case can reach the other providers and helper
         * methods of this component.
         */
        public final SingletonCImpl singletonCImpl = this;

        public final ApplicationContextModule applicationContextModule;

        /**
         * The module is stored first because any case that needs the context reads
         * applicationContextModule when it runs. Then both initialize passes assign all 32
         * provider fields before any of them is used.
         */
        public SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
            super(0);
            this.applicationContextModule = applicationContextModuleParam;
            initialize(applicationContextModuleParam);
            initialize2(applicationContextModuleParam);
        }

        /**
         * Not cached at this level. Each call wraps the cached VerificationCodeRepo (case 16)
         * through VerificationRepoFactory2.
         */
        @Override
        public VerificationCodeInteractor getVerificationRepo() {
            return VerificationRepoFactory2.provideVerificationRepo(verificationCodeRepoProvider.get());
        }

        /**
         * Wraps the cached VerificationRepo (case 15). The two verification accessors read
         * different repositories, so read each against the provider it actually uses.
         */
        @Override
        public VerificationInteractor getVerificationUseCase() {
            return VerificationUseCaseFactory.provideVerificationUseCase(verificationRepoProvider.get());
        }

        @Override
        public void inject(ApplicationMinovo arg0) {
            // Called for the application object. The helper it forwards to reads
            // tokenManagerProvider, which starts the largest dependency chain in this component.
            injectApplicationMinovo(arg0);
        }

        /**
         * Use case accessors like this one keep nothing: every call asks the factory again, over a
         * repository that its DoubleCheck provider does keep.
         */
        public AdUseCase adUseCase() {
            return AdUseCaseFactory.provideAdUseCase(adSmartRepositoryProvider.get());
        }

        /**
         * Wraps the cached AlarmRepository (case 20). Both alarm ViewModels call this on every
         * creation.
         */
        public AlarmUseCase alarmUseCase() {
            return AlarmUseCaseFactory.provideAlarmUseCase(alarmRepositoryProvider.get());
        }

        /**
         * Retrofit is cached, but ApiService is requested from ApiServiceFactory on every call.
         * Most repository cases call this method, so each of those repositories gets its own
         * apiService() result built over the one Retrofit.
         */
        public ApiService apiService() {
            return ApiServiceFactory.provideApiService(provideRetrofitProvider.get());
        }

        /**
         * Returns an empty set, so no value is contributed for this flag.
         */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return ImmutableSet.of();
        }

        /**
         * Constructs a new SendUxlogUseCase per call around the cached BaseRepository (case 0),
         * which in turn wraps the cached uxlog service (case 1).
         */
        @Override
        public SendUxlogUseCase getSendUxLogUseCase() {
            return new SendUxlogUseCase(provideBaseRepositoryProvider.get());
        }

        /**
         * Reads the auth repository from case 12. TokenManager and SettingViewModel both call this
         * method.
         */
        public AuthUseCase authUseCase() {
            return AuthUseCaseFactory.provideAuthUseCase(authRepositoryProvider.get());
        }

        public BestUseCase bestUseCase() {
            return BestUseCaseFactory.provideBestUseCase(bestRepositoryProvider.get());
        }

        /**
         * Combines the local category repository (case 21, backed by RecentCategoryDatabase
         * through its DAO) with the recommend repository (case 24, backed by the API) and the
         * application context.
         */
        public CategoryDataSource categoryUseCase() {
            return CategoryUseCaseFactory.provideCategoryUseCase(categoryRepositoryProvider.get(), cppRecommendRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        /**
         * Returns an EMoneyService over the cached EMoneyRepository (case 26).
         * EMoneyFragmentViewModel is its only reader here.
         */
        public EMoneyService emoneyUseCase() {
            return EmoneyUseCaseFactory.provideEmoneyUseCase(eMoneyRepositoryProvider.get());
        }

        /**
         * Returns a ResultService built by ExhibitionRepoFactory over the cached
         * ExhibitionRepository (case 27).
         */
        public ResultService exhibitionUseCase() {
            return ExhibitionRepoFactory.provideExhibitionRepo(exhibitionRepositoryProvider.get());
        }

        /**
         * Assignment order here does not follow the ids and does not need to. DoubleCheck only
         * wraps each SwitchingProvider, and no get() runs until the constructor has finished both
         * passes. A newly added provider must be assigned in one of the two passes, or its first
         * read would hit a null field.
         */
        public final void initialize(final ApplicationContextModule applicationContextModuleParam) {
            this.provideBaseUxlogUrlServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 1));
            this.provideBaseRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 0));
            this.provideHttpConfigProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 4));
            this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 3));
            this.stepCountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 2));
            this.stepCountDataBaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 7));
            this.stepCountDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 6));
            this.stepCountDbRepoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 5));
            this.preferenceManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 8));
            this.minovoDataBaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 11));
            this.tokenDbRepoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 10));
            this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 12));
            this.cookieRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 13));
            this.pushRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 14));
            // Worked example: the first read of this provider runs case 9. That reads cases 10 and
            // 11 for the token database; 12, 3 and 4 for auth over Retrofit; 13 and 8 for cookies
            // and prefs; 2, 5, 6 and 7 for steps; and 14 for push. Every later read returns the
            // same TokenManager.
            this.tokenManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 9));
            this.verificationRepoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 15));
            this.verificationCodeRepoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 16));
            this.shopLoginRepoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 18));
            this.contextUtilProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 19));
            // Its first read runs case 17, which reads cases 18, 10 and 19. Because 18 and 10 both
            // read case 11, the database is built only once for both of them.
            this.shopLoginManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 17));
            this.alarmRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 20));
            this.recentCategoryDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 23));
            this.recentCateDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 22));
            this.categoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 21));
            this.cppRecommendRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 24));
        }

        /**
         * Second assignment pass, for ids 25 to 31. It runs right after initialize in the
         * constructor and covers the ad, e-money, exhibition, best, recent goods, push setting and
         * GardaNix repositories.
         */
        public final void initialize2(final ApplicationContextModule applicationContextModuleParam) {
            this.adSmartRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 25));
            this.eMoneyRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 26));
            this.exhibitionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 27));
            this.bestRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 28));
            this.recentGoodsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 29));
            this.pushSettingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 30));
            this.gardaNixRepoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 31));
        }

        /**
         * Fills the application object with a stepper use case and the cached TokenManager. Since
         * it reads tokenManagerProvider, injecting the application is enough to build TokenManager
         * and the whole chain behind it.
         */
        @CanIgnoreReturnValue
        public final ApplicationMinovo injectApplicationMinovo(ApplicationMinovo instance) {
            instance.stepCountUseCase = createStepperUseCase();
            instance.tokenManager = tokenManagerProvider.get();
            return instance;
        }

        /**
         * Assembles the interceptor array from the cached config, a curl logging interceptor, a
         * replace-http interceptor and contextInterceptor(). provideInterceptors receives all four
         * and decides what goes into the array, and fresh interceptor objects are requested on
         * every call.
         */
        public Interceptor[] interceptors() {
            return OkHttpModule.INSTANCE.provideInterceptors(provideHttpConfigProvider.get(), OkHttpModule.INSTANCE.provideCurlLoggingInterceptor(), OkHttpModule.INSTANCE.provideReplaceHttpInterceptor(), contextInterceptor());
        }

        /**
         * The only caller here is case 3, and its Retrofit result is cached, so in practice the
         * builder and its interceptors are assembled once per singleton component.
         */
        public OkHttpClient.Builder okHttpClientBuilder() {
            return OkHttpModule.INSTANCE.provideOkHttpBuilder(interceptors(), provideHttpConfigProvider.get());
        }

        /**
         * Combines the cached PushRepository (case 14) with the cached prefs (case 8). Case 9
         * calls this when TokenManager is first built.
         */
        public PushUseCase createPushUseCase() {
            return PushRepoFactory2.providePushRepo(pushRepositoryProvider.get(), preferenceManagerProvider.get());
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Each call returns a new retained builder. The caller must still supply a
            // SavedStateHandleHolder before build().
            return new ActivityRetainedCBuilder(singletonCImpl);
        }

        /**
         * Returns a RecentProductUseCase over RecentGoodsRepository (case 29). MyPageViewModel is
         * its reader.
         */
        public RecentProductUseCase createMyPageUseCase() {
            return RecentRepoFactory2.provideRecentRepo(recentGoodsRepositoryProvider.get());
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            // Each call returns a new service builder bound only to this root component.
            return new ServiceCBuilder(singletonCImpl);
        }

        public SettingDataSource createSettingUseCase() {
            // Takes the push setting repository (case 30), the IO dispatcher and the token
            // database repository (case 10). SettingViewModel requests it on each creation.
            return SettingUseCaseFactory.provideSettingUseCase(pushSettingRepositoryProvider.get(), IoDispatcherFactory.provideIoDispatcher(), tokenDbRepoProvider.get());
        }

        /**
         * Reads three cached objects, cases 18, 10 and 19. It is called from case 17 when
         * ShopLoginManager is first built and from EMoneyFragmentViewModel on each creation.
         */
        public ShopLoginDataSource createShopLoginUseCase() {
            return ShopLoginUseCaseFactory.provideShopLoginUseCase(shopLoginRepoProvider.get(), tokenDbRepoProvider.get(), contextUtilProvider.get());
        }

        public GardaNixInteractor createGardaNixUseCase() {
            return GardaNixRepoFactory2.provideGardaNixRepo(gardaNixRepoProvider.get());
        }

        /**
         * Called from many places: four activities, MainHomeFragment, both services, the
         * application, TokenManager and three ViewModels. The repositories behind it (cases 2, 5
         * and 8) are cached, so every caller works against the same step stores.
         */
        public StepDataSource createStepperUseCase() {
            return StepperUseCaseFactory.provideStepperUseCase(stepCountRepositoryProvider.get(), stepCountDbRepoProvider.get(), preferenceManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        /**
         * Reads four cached objects (the token database repository, auth repository, cookie
         * repository and prefs) plus the context. Because auth reaches Retrofit, the first call
         * can set up the whole HTTP stack.
         */
        public TokenRepository createTokenUseCase() {
            return TokenUseCaseFactory.provideTokenUseCase(tokenDbRepoProvider.get(), authRepositoryProvider.get(), cookieRepositoryProvider.get(), preferenceManagerProvider.get(),
                    ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        public Interceptor contextInterceptor() {
            // The factory returns an Interceptor built from the application context. It is passed
            // as the last argument in interceptors().
            return OkHttpClientFactory.provideOkHttpClient(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        /**
         * Dispatches ids 0 to 31 to the code that builds each singleton object. DoubleCheck wraps
         * every instance, so a case's result is kept after its first successful run. Cases reach
         * other objects through singletonCImpl's fields and methods, which is how dependencies are
         * built lazily, one chain at a time.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final SingletonCImpl singletonCImpl;

            public final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.id = id;
            }

            @Override
            public T get() {
                // The cast to T is unchecked, so the id given for a field must select the case
                // that builds that field's type, or a ClassCastException appears in the caller.
                // The id is fixed per provider, so the switch picks the same case every time.
                switch (id) {
                    case 0: // com.selmedor.uxlog.data.repository.BaseRepository
                        // Depends on id 1 through provideBaseUxlogUrlServiceProvider. The base
                        // repository reads its service from that other cached provider instead of
                        // building it.
                        return (T) com.selmedor.uxlog.di.module.RepositoryModule.INSTANCE.provideBaseRepository(singletonCImpl.provideBaseUxlogUrlServiceProvider.get());

                    case 1: // com.selmedor.uxlog.data.remote.BaseUxlogService
                        return (T) com.selmedor.uxlog.di.module.NetworkModule.INSTANCE.provideBaseUxlogUrlService();

                    case 2: // com.minovo.android.repo.step.StepCountRepository
                        // Built from a fresh apiService() over the cached Retrofit, plus the IO
                        // dispatcher. The API-backed repository cases below follow the same
                        // pattern.
                        return (T) StepCountRepoFactory.provideStepCountRepo(singletonCImpl.apiService(), IoDispatcherFactory.provideIoDispatcher());

                    case 3: // retrofit2.Retrofit
                        // Needs the OkHttp builder and the config from case 4. Reading this case
                        // first triggers case 4, then interceptors() and contextInterceptor().
                        return (T) RetrofitFactory.provideRetrofit(singletonCImpl.okHttpClientBuilder(), singletonCImpl.provideHttpConfigProvider.get());

                    case 4: // config.AppConfig
                        return (T) HttpConfigFactory.provideHttpConfig();

                    case 5: // com.minovo.android.repo.step.StepCountDbRepo
                        // Part of a chain of three cached objects: the repository (5) reads the
                        // DAO (6), which reads the database (7), which needs only the application
                        // context.
                        return (T) StepRepoFactory.provideStepRepo(singletonCImpl.stepCountDaoProvider.get());

                    case 6: // com.minovo.android.db.room.dao.StepCountDao
                        return (T) StepCountDaoFactory.provideStepCountDao(singletonCImpl.stepCountDataBaseProvider.get());

                    case 7: // com.minovo.android.db.room.database.StepCountDataBase
                        return (T) StepCountDatabaseFactory.provideStepCountDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                    case 8: // com.minovo.android.util.MinovoPrefs
                        // Preferences over the application context. The token, stepper and push
                        // use cases and the cookie repository read them.
                        return (T) AppPreferencesFactory.provideAppPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                    case 9: // com.minovo.android.manager.TokenManager
                        // Builds TokenManager from the context and four use cases. Each use case
                        // is requested here, so the first get walks the token, auth, stepper and
                        // push chains noted at tokenManagerProvider.
                        return (T) new TokenManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                                singletonCImpl.createTokenUseCase(), singletonCImpl.authUseCase(), singletonCImpl.createStepperUseCase(), singletonCImpl.createPushUseCase());

                    case 10: // com.minovo.android.repo.token.TokenDbRepo
                        // Token storage sits in MinovoDataBase (case 11) and is given the IO
                        // dispatcher.
                        return (T) TokenRepoFactory.provideTokenRepo(singletonCImpl.minovoDataBaseProvider.get(), IoDispatcherFactory.provideIoDispatcher());

                    case 11: // com.minovo.android.db.room.database.MinovoDataBase
                        return (T) MinovoDataBaseFactory.provideMinovoDataBase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                    case 12: // com.minovo.android.repo.auth.AuthRepository
                        return (T) AuthRepositoryFactory.provideAuthRepository(singletonCImpl.apiService(), IoDispatcherFactory.provideIoDispatcher());

                    case 13: // com.minovo.android.repo.cookie.CookieRepository
                        // The only case here given the main dispatcher. It also reads prefs (case
                        // 8) and the application context.
                        return (T) CookieRepositoryFactory.provideCookieRepository(MainDispatcherFactory.provideMainDispatcher(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                                singletonCImpl.preferenceManagerProvider.get());

                    case 14: // com.minovo.android.repo.push.PushRepository
                        return (T) PushRepoFactory.providePushRepo(singletonCImpl.apiService(), IoDispatcherFactory.provideIoDispatcher());

                    case 15: // com.minovo.android.repo.verification.VerificationRepo
                        return (T) VerificationRepositoryFactory.provideVerificationRepository(singletonCImpl.apiService(), IoDispatcherFactory.provideIoDispatcher());

                    case 16: // com.minovo.android.repo.verification.VerificationCodeRepo
                        // Cases 15 and 16 call different factories with identical arguments.
                        // getVerificationUseCase reads case 15, and getVerificationRepo reads case
                        // 16.
                        return (T) VerificationRepoFactory.provideVerificationRepo(singletonCImpl.apiService(), IoDispatcherFactory.provideIoDispatcher());

                    // ShopLoginManager is built from its own createShopLoginUseCase call, which
                    // reads cases 18, 10 and 19. Cases 18 and 10 both read the
                    // minovoDataBaseProvider field.
                    case 17: // com.minovo.android.manager.ShopLoginManager
                        return (T) new ShopLoginManager(singletonCImpl.createShopLoginUseCase());

                    case 18: // com.minovo.android.repo.shoplogin.ShopLoginRepo
                        // MinovoDataBase backs the shop login repository as well as token storage,
                        // so both share the one cached database object.
                        return (T) ShopLoginRepoFactory.provideShopLoginRepo(singletonCImpl.minovoDataBaseProvider.get(), IoDispatcherFactory.provideIoDispatcher());

                    case 19: // com.minovo.android.util.ContextUtil
                        // Stored in contextUtilProvider and built from the application context
                        // alone.
                        return (T) ContextUtilFactory.provideContextUtil(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                    case 20: // com.minovo.android.repo.alarm.AlarmRepository
                        return (T) AlarmRepositoryFactory.provideAlarmRepository(singletonCImpl.apiService(), IoDispatcherFactory.provideIoDispatcher());

                    case 21: // com.minovo.android.repo.category.CategoryRepository
                        // Local category data: it reads the DAO from case 22, which reads the
                        // database from case 23. No API call is wired into this case.
                        return (T) CategoryLocalRepositoryFactory.provideCategoryLocalRepository(singletonCImpl.recentCateDaoProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                    case 22: // com.minovo.android.db.room.dao.RecentCateDao
                        return (T) RecentCategoryDaoFactory.provideRecentCategoryDao(singletonCImpl.recentCategoryDatabaseProvider.get());

                    case 23: // com.minovo.android.db.room.database.RecentCategoryDatabase
                        return (T) RecentCategoryDatabaseFactory.provideRecentCategoryDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                    case 24: // com.minovo.android.repo.category.CppRecommendRepository
                        // Backed by the API, unlike case 21, and built by
                        // CategoryRepositoryFactory. categoryUseCase reads both repositories.
                        return (T) CategoryRepositoryFactory.provideCategoryRepository(singletonCImpl.apiService(), IoDispatcherFactory.provideIoDispatcher());

                    case 25: // com.minovo.android.repo.ad.AdSmartRepository
                        // Cases 25 to 28 are assigned in initialize2 and follow the pattern of
                        // apiService plus the IO dispatcher.
                        return (T) AdRepositoryFactory.provideAdRepository(singletonCImpl.apiService(), IoDispatcherFactory.provideIoDispatcher());

                    case 26: // com.minovo.android.repo.emoney.EMoneyRepository
                        return (T) EmoneyRepositoryFactory.provideEmoneyRepository(singletonCImpl.apiService(), IoDispatcherFactory.provideIoDispatcher());

                    case 27: // com.minovo.android.repo.exhibition.ExhibitionRepository
                        return (T) ExhibitionRepositoryFactory.provideExhibitionRepository(singletonCImpl.apiService(), IoDispatcherFactory.provideIoDispatcher());

                    case 28: // com.minovo.android.repo.best.BestRepository
                        return (T) BestRepositoryFactory.provideBestRepository(singletonCImpl.apiService(), IoDispatcherFactory.provideIoDispatcher());

                    // Besides the API and the IO dispatcher, this repository reads
                    // minovoDataBaseProvider, the same field used by cases 10 and 18.
                    case 29: // com.minovo.android.repo.recent.RecentGoodsRepository
                        return (T) RecentRepoFactory.provideRecentRepo(singletonCImpl.apiService(), IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.minovoDataBaseProvider.get());

                    case 30: // com.minovo.android.repo.setting.PushSettingRepository
                        // Read by createSettingUseCase together with the token database
                        // repository.
                        return (T) SettingRepoFactory.provideSettingRepo(singletonCImpl.apiService(), IoDispatcherFactory.provideIoDispatcher());

                    case 31: // com.minovo.android.repo.gardanix.GardaNixRepo
                        // This is the last id. Adding a provider needs a new case after this one,
                        // a field, and an assignment in initialize or initialize2; otherwise get()
                        // falls through to the AssertionError below.
                        return (T) GardaNixRepoFactory.provideGardaNixRepo(singletonCImpl.apiService(), IoDispatcherFactory.provideIoDispatcher());

                    default:
                        // Reached only for an id that no case handles. The id is passed to the
                        // error, so the bad value shows in the stack trace.
                        throw new AssertionError(id);
                }
            }
        }
    }
}
