/*
 * Declares the dependency-injection component tree for the app as abstract classes that Dagger
 * implements. ApplicationComponent is the singleton root and holds the app-wide modules; its
 * builder modules make ActivityRetainedSubcomponent and ServiceSubcomponent its children,
 * ActivityRetainedSubcomponent parents ActivitySubcomponent and ViewModelSubcomponent,
 * ActivitySubcomponent parents FragmentSubcomponent and ViewSubcomponent, and FragmentSubcomponent
 * parents ViewWithFragmentSubcomponent. Each builder module binds a subcomponent's own Builder to
 * Hilt's general builder type, which the matching component manager obtains through an entry point
 * interface its parent implements. The other interfaces each component implements carry the
 * injection methods that activities, fragments and services reach by casting the component.
 */
package com.minovo.android;

import com.selmedor.uxlog.di.module.EntryPointModule;
import com.minovo.android.act.cpp.CppActivityEntryPoint;
import com.minovo.android.act.cpp.viewpager.CppTabFragmentEntryPoint;
import com.minovo.android.act.cpp.viewpager.CppTabListFragmentEntryPoint;
import com.minovo.android.act.cpp.viewpager.CppTabViewModelModule;
import com.minovo.android.act.main.LoginActivityTitleEntryPoint;
import com.minovo.android.act.main.alarm.AlarmActivity_GeneratedInjector;
import com.minovo.android.act.main.alarm.viewmodel.AlarmViewModelHiltModule;
import com.minovo.android.act.main.alarm.viewpager.item.AlarmFragmentEntryPoint;
import com.minovo.android.act.main.alarm.viewpager.item.viewmodel.FentaTecViewModelModule;
import com.minovo.android.act.main.best.BestFragmentEntryPoint;
import com.minovo.android.act.main.best.viewmodel.MainBestViewModelModule;
import com.minovo.android.act.main.linkprice.FragmentEntryPoint;
import com.minovo.android.act.main.mainFragment.HomeFragmentInjector;
import com.minovo.android.act.main.mainFragment.emoney.EMoneyFragmentEntryPoint;
import com.minovo.android.act.main.mainFragment.emoney.viewmodel.EMoneyViewModelModule;
import com.minovo.android.act.main.mainFragment.exhibition.ExhibitionFragmentEntryPoint;
import com.minovo.android.act.main.mainFragment.exhibition.viewmodel.ExhibitionViewModelModule;
import com.minovo.android.act.main.mainFragment.mypage.MyPageActivityEntryPoint;
import com.minovo.android.act.main.mainFragment.mypage.MyPageViewModelModule;
import com.minovo.android.act.main.mainFragment.gardanix.GardaNixFragmentEntryPoint;
import com.minovo.android.act.main.mainFragment.gardanix.viewmodel.GardaNixViewModelModule;
import com.minovo.android.act.setting.SettingActivityEntryPoint;
import com.minovo.android.act.setting.viewmodel.SettingViewModelModule;
import com.minovo.android.act.stepCount.StepCountEntryPoint;
import com.minovo.android.act.stepCount.StepperViewModelModule;
import com.minovo.android.act.stepCount.stepSetting.StepAgreementEntryPoint;
import com.minovo.android.act.stepCount.stepSetting.StepChgDeviceEntryPoint;
import com.minovo.android.act.stepCount.stepSetting.StepSettingEntryPoint;
import com.minovo.android.act.stepCount.viewpager.fragment.daily.DailyItemFragmentEntryPoint;
import com.minovo.android.act.stepCount.viewpager.fragment.daily.DailyPageFragmentEntryPoint;
import com.minovo.android.act.stepCount.viewpager.fragment.monthly.MonthlyStepDetailEntryPoint;
import com.minovo.android.act.stepCount.viewpager.fragment.monthly.MonthlyStepFragmentEntryPoint;
import com.minovo.android.act.stepCount.viewpager.fragment.weekly.WeeklyStepDetailEntryPoint;
import com.minovo.android.act.stepCount.viewpager.fragment.weekly.WeeklyStepFragmentEntryPoint;
import com.minovo.android.act.stepCount.viewpager.viewmodel.StepCountViewModelModule;
import com.minovo.android.act.webview.FullWebviewActivityEntryPoint;
import com.minovo.android.act.webview.WebviewActivityEntryPoint;
import com.minovo.android.act.webview.viewmodel.WebviewViewModelModule;
import com.minovo.android.push.FCMService_GeneratedInjector;
import com.minovo.android.service.MainService_GeneratedInjector;
import com.minovo.android.views.bottomsheet.base.BaseBindingBottomSheetViewModel_HiltModules;
import com.minovo.android.views.bottomsheet.login.LoginBottomSheet_GeneratedInjector;
import com.minovo.android.views.bottomsheet.main.MainBottomSheet_GeneratedInjector;
import com.minovo.android.views.bottomsheet.stepCount.BottomSheetFragmentEntryPoint;
import com.minovo.android.views.bottomsheet.stepCount.CalendarBottomSheetViewModelHiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

import app.di.ApiServiceModule;
import app.di.CoroutineScopeModule;
import app.di.DatabaseModule;
import app.di.DatabaseModule2;
import app.di.DefaultModelModule;
import app.di.DispatcherModule;
import app.di.EntryPoints;
import app.di.HttpConfigModule;
import app.di.OkHttpModule;
import app.di.RepositoryModule;
import app.di.RetrofitModule;
import app.di.RsaManagerModule;
import app.di.SharedPrefModule;
import app.di.UseCaseModule;

import app.main.activity.MainActivityEntryPoint;

import app.fragment.inject.HealthFragmentEntryPoint;
import app.fragment.inject.LandingFragmentEntryPoint;

/**
 * The Hilt component hierarchy of the application and the modules that bind
 * each subcomponent's builder.
 */
public final class HiltComponents {

  /**
   * One component per activity, so activity-scoped bindings get one instance per activity and can
   * also use everything the retained and application components provide. Each activity whose entry
   * point interface is listed here reaches its injection methods by casting this component to that
   * interface, so a new activity needs its interface added to this list. Its modules make fragment
   * and view components its children and add Hilt's activity bindings and default view model
   * factories.
   */
  @ActivityScoped
  @Subcomponent(
      modules = {
          FragmentBuilderModule.class,
          ViewBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivitySubcomponent implements ActivityComponent, CppActivityEntryPoint, LoginActivityTitleEntryPoint, AlarmActivity_GeneratedInjector, MyPageActivityEntryPoint, SettingActivityEntryPoint, StepCountEntryPoint, StepAgreementEntryPoint, StepChgDeviceEntryPoint, StepSettingEntryPoint, FullWebviewActivityEntryPoint, WebviewActivityEntryPoint, MainActivityEntryPoint, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Holds no state; the class is abstract and Dagger's implementation supplies every method.
    public ActivitySubcomponent() {
    }

    // Takes an int that the body never reads, so it behaves the same as the no-argument
    // constructor.
    public ActivitySubcomponent(int ignored) {
    }

    // Extends ActivityComponentBuilder so ActivityBuilderModule can bind this type to that general
    // interface, which is the only type the activity component manager asks for.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * One component per fragment, built from its activity's component, so fragment bindings also see
   * what the activity, retained and application components provide. Every fragment and bottom
   * sheet entry point the app uses is listed here; a fragment whose interface is missing has
   * nothing to cast this component to. Its only module adds ViewWithFragmentSubcomponent as a
   * child.
   */
  @FragmentScoped
  @Subcomponent(
      modules = {
          ViewWithFragmentBuilderModule.class
      }
  )
  public abstract static class FragmentSubcomponent implements CppTabListFragmentEntryPoint, CppTabFragmentEntryPoint, AlarmFragmentEntryPoint, BestFragmentEntryPoint, FragmentEntryPoint, HomeFragmentInjector, EMoneyFragmentEntryPoint, ExhibitionFragmentEntryPoint, HealthFragmentEntryPoint, LandingFragmentEntryPoint, GardaNixFragmentEntryPoint, DailyItemFragmentEntryPoint, DailyPageFragmentEntryPoint, MonthlyStepFragmentEntryPoint, MonthlyStepDetailEntryPoint, WeeklyStepFragmentEntryPoint, WeeklyStepDetailEntryPoint, LoginBottomSheet_GeneratedInjector, MainBottomSheet_GeneratedInjector, BottomSheetFragmentEntryPoint, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    public FragmentSubcomponent() {
    }

    public FragmentSubcomponent(int ignored) {
    }

    // Bound to FragmentComponentBuilder by FragmentBuilderModule.
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Declares no modules, so a view gets only what its ancestor components bind plus view-scoped
   * types; its parent is ActivitySubcomponent, not any fragment.
   */
  @ViewScoped
  @Subcomponent
  public abstract static class ViewSubcomponent implements ViewComponent, GeneratedComponent {
    public ViewSubcomponent() {
    }

    public ViewSubcomponent(int ignored) {
    }

    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Same shape as ViewSubcomponent, but its parent is FragmentSubcomponent, so views built through
   * it can also inject fragment-level bindings.
   */
  @ViewScoped
  @Subcomponent
  public abstract static class ViewWithFragmentSubcomponent implements ViewWithFragmentComponent, GeneratedComponent {
    public ViewWithFragmentSubcomponent() {
    }

    public ViewWithFragmentSubcomponent(int ignored) {
    }

    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * One component per view model, built from ActivityRetainedSubcomponent. Each view model module
   * listed here has a sibling nested module in ActivityRetainedSubcomponent's list, for example
   * FentaTecViewModelModule.ViewModelMapModule here and FentaTecViewModelModule.KeySetModule
   * there, so adding or removing a view model means editing both lists. The HiltViewModelFactory
   * entry point lets the factory read the view model bindings from this component.
   */
  @ViewModelScoped
  @Subcomponent(
      modules = {
          FentaTecViewModelModule.ViewModelMapModule.class,
          AlarmViewModelHiltModule.BindsModule.class,
          BaseBindingBottomSheetViewModel_HiltModules.BindsModule.class,
          CalendarBottomSheetViewModelHiltModules.BindsModule.class,
          CppTabViewModelModule.CppTabViewModelBindingModule.class,
          EMoneyViewModelModule.EMoneyViewModelBindingModule.class,
          ExhibitionViewModelModule.ExhibitionViewModelBindingModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MainBestViewModelModule.ViewModelBindingModule.class,
          MyPageViewModelModule.MyPageViewModelBindingModule.class,
          SettingViewModelModule.SettingViewModelBindsModule.class,
          GardaNixViewModelModule.GardaNixViewModelBindsModule.class,
          StepCountViewModelModule.BindingModule.class,
          StepperViewModelModule.BindsModule.class,
          WebviewViewModelModule.BindingModule.class
      }
  )
  public abstract static class ViewModelSubcomponent implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    public ViewModelSubcomponent() {
    }

    public ViewModelSubcomponent(int ignored) {
    }

    // Bound to ViewModelComponentBuilder by ViewModelBuilderModule, so the factory can build a
    // fresh component for each view model it creates.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * In Hilt's model this component survives configuration changes of an activity, so bindings
   * scoped to it are shared across recreations of that activity. It parents both the activity and
   * the view model components, which is why the KeySet and Key modules sit here while their
   * sibling modules sit in ViewModelSubcomponent. It also installs Hilt's lifecycle module and the
   * module that supplies SavedStateHandle.
   */
  @ActivityRetainedScoped
  @Subcomponent(
      modules = {
          ViewModelBuilderModule.class,
          ActivityBuilderModule.class,
          FentaTecViewModelModule.KeySetModule.class,
          AlarmViewModelHiltModule.ActivityRetainedKeySetModule.class,
          BaseBindingBottomSheetViewModel_HiltModules.KeyModule.class,
          CalendarBottomSheetViewModelHiltModules.KeySetModule.class,
          CppTabViewModelModule.CppTabKeySetModule.class,
          EMoneyViewModelModule.EMoneyKeySetModule.class,
          ExhibitionViewModelModule.ExhibitionKeySetModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          MainBestViewModelModule.ViewModelKeySetModule.class,
          MyPageViewModelModule.MyPageKeySetModule.class,
          SettingViewModelModule.SettingKeySetModule.class,
          GardaNixViewModelModule.GardaNixKeySetModule.class,
          StepCountViewModelModule.KeySetModule.class,
          StepperViewModelModule.KeySetModule.class,
          WebviewViewModelModule.KeySetModule.class
      }
  )
  public abstract static class ActivityRetainedSubcomponent implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public ActivityRetainedSubcomponent() {
    }

    public ActivityRetainedSubcomponent(int ignored) {
    }

    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Built per service directly from ApplicationComponent and declares no modules, so FCMService
   * and MainService can inject only application-wide bindings and service-scoped types.
   */
  @ServiceScoped
  @Subcomponent
  public abstract static class ServiceSubcomponent implements FCMService_GeneratedInjector, MainService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    public ServiceSubcomponent() {
    }

    public ServiceSubcomponent(int ignored) {
    }

    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApiServiceModule.class,
          ApplicationContextModule.class,
          CoroutineScopeModule.class,
          DatabaseModule.class,
          DatabaseModule2.class,
          DefaultModelModule.class,
          DispatcherModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          com.selmedor.uxlog.di.module.NetworkModule.class,
          com.selmedor.uxlog.di.module.RepositoryModule.class,
          HttpConfigModule.class,
          OkHttpModule.class,
          RepositoryModule.class,
          RetrofitModule.class,
          RsaManagerModule.class,
          SharedPrefModule.class,
          UseCaseModule.class,
          ActivityRetainedBuilderModule.class,
          ServiceBuilderModule.class
      }
  )
  @Singleton
  public abstract static class ApplicationComponent implements EntryPointModule.UxLogEntryPoint, AppComponent, EntryPoints.VerificationEntryPoint, EntryPoints.VerificationRepoEntryPoint, EntryPoints.EMoneyEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
    public ApplicationComponent() {
    }

    public ApplicationComponent(int ignored) {
    }
  }

  @Module(
      subcomponents = {
          ActivitySubcomponent.class
      }
  )
  @DisableInstallInCheck
  public interface ActivityBuilderModule {
    // Lets the activity component manager ask for the general ActivityComponentBuilder and receive
    // this subcomponent's builder.
    @Binds
    ActivityComponentBuilder bindActivityBuilder(ActivitySubcomponent.Builder builder);
  }

  @Module(
      subcomponents = {
          FragmentSubcomponent.class
      }
  )
  @DisableInstallInCheck
  public interface FragmentBuilderModule {
    // Installed by ActivitySubcomponent, so each fragment component is built from its own
    // activity's component.
    @Binds
    FragmentComponentBuilder bindFragmentBuilder(FragmentSubcomponent.Builder builder);
  }

  @Module(
      subcomponents = {
          ViewSubcomponent.class
      }
  )
  @DisableInstallInCheck
  public interface ViewBuilderModule {
    // Installed by ActivitySubcomponent; views that need fragment bindings use the
    // ViewWithFragment builder below instead.
    @Binds
    ViewComponentBuilder bindViewBuilder(ViewSubcomponent.Builder builder);
  }

  @Module(
      subcomponents = {
          ViewWithFragmentSubcomponent.class
      }
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentBuilderModule {
    // Installed by FragmentSubcomponent, so this builder exists only inside a fragment's
    // component.
    @Binds
    ViewWithFragmentComponentBuilder bindViewWithFragmentBuilder(
        ViewWithFragmentSubcomponent.Builder builder);
  }

  @Module(
      subcomponents = {
          ViewModelSubcomponent.class
      }
  )
  @DisableInstallInCheck
  public interface ViewModelBuilderModule {
    // Installed by ActivityRetainedSubcomponent, so each view model component is built from the
    // retained component rather than from an activity.
    @Binds
    ViewModelComponentBuilder bindViewModelBuilder(ViewModelSubcomponent.Builder builder);
  }

  @Module(
      subcomponents = {
          ActivityRetainedSubcomponent.class
      }
  )
  @DisableInstallInCheck
  public interface ActivityRetainedBuilderModule {
    // Installed by ApplicationComponent; the retained component manager fetches this builder
    // through the builder entry point that ApplicationComponent implements.
    @Binds
    ActivityRetainedComponentBuilder bindActivityRetainedBuilder(
        ActivityRetainedSubcomponent.Builder builder);
  }

  @Module(
      subcomponents = {
          ServiceSubcomponent.class
      }
  )
  @DisableInstallInCheck
  public interface ServiceBuilderModule {
    // Installed by ApplicationComponent; ServiceComponentManager reaches it through
    // ServiceComponentBuilderEntryPoint, which ApplicationComponent implements.
    @Binds
    ServiceComponentBuilder bindServiceBuilder(ServiceSubcomponent.Builder builder);
  }
}
