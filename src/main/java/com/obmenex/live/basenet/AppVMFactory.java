/*
 * Builds the screens' ViewModels for androidx's ViewModelProvider, handing each one the same
 * Application and the same ApiServiceImpl, so they all share one backend client. getInstance
 * lazily creates one shared factory. A ViewModelProvider given this factory calls create with the
 * requested class. create runs a fixed chain of checks, returns a new instance for the first
 * match, and throws if nothing matches. Supporting another ViewModel means adding a branch here
 * for a class whose constructor takes (Application, ApiServiceImpl).
 */
package com.obmenex.live.basenet;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obmenex.live.uiviewmodel.BindLoginViewModel;
import com.obmenex.live.uiviewmodel.ChooseLanguageViewModel;
import com.obmenex.live.uiviewmodel.FollowViewModel;
import com.obmenex.live.uiviewmodel.FollowerViewModel;
import com.obmenex.live.uiviewmodel.HostPageViewModel;
import com.obmenex.live.uiviewmodel.LanguageSetViewModel;
import com.obmenex.live.uiviewmodel.RandomFViewModel;
import com.obmenex.live.uiviewmodel.RandomViewModel;
import com.obmenex.live.uiviewmodel.SettingViewModel;
import com.obmenex.live.uiviewmodel.VideoListViewModel;
import com.obmenex.live.workshop.golaunch.SplashRootViewModel;
import com.obmenex.live.workshop.hostsearch.SearchViewModel;
import com.obmenex.live.workshop.hotcenter.HostUserViewModel;
import com.obmenex.live.workshop.hotcenter.fragment.MineViewModel;
import com.obmenex.live.workshop.loginframe.LoginViewModel;
import com.obmenex.live.workshop.main.MainViewModel;
import com.obmenex.live.workshop.matchperson.HostMatchViewModel;
import com.obmenex.live.workshop.message.FollowingViewModel;
import com.obmenex.live.workshop.message.MessageRootViewModel;
import com.obmenex.live.workshop.message.MessageViewModel;
import com.obmenex.live.workshop.roomchat.AllInRoomViewModel;
import com.obmenex.live.workshop.roomchat.BeInviteViewModel;
import com.obmenex.live.workshop.roomchat.CallInviteViewModel;
import com.obmenex.live.workshop.roomchat.CallRecodeViewModel;
import com.obmenex.live.workshop.roomchat.ChattingViewModel;
import com.obmenex.live.workshop.withhot.DiscoverFullViewModel;
import com.obmenex.live.workshop.withhot.HostHotViewModel;
import com.obmenex.live.workshop.withhot.HostLikeViewModel;
import com.obmenex.live.workshop.withhot.HostNewViewModel;
import com.obmenex.live.workshop.withhot.HostTabViewModel;

import apiservice.ApiServiceFactory;
import apiservice.ApiServiceImpl;

public class AppVMFactory extends ViewModelProvider.NewInstanceFactory {


    /**
     * Shared factory. It is volatile so that a thread seeing it non-null in getInstance's unlocked
     * check also sees its final fields set.
     */
    public static volatile AppVMFactory instance = null;
    /**
     * Backend client passed to every view model this factory creates.
     */
    public final ApiServiceImpl repository;
    /**
     * Application passed to every view model; it is held for the factory's whole lifetime.
     */
    public final Application application;

    /**
     * Public, so a factory can also be built directly with a chosen repository instead of the one
     * getInstance fetches.
     */
    public AppVMFactory(Application application, ApiServiceImpl repository) {
        this.application = application;
        this.repository = repository;
    }

    /**
     * Double-checked locking. The outer null test skips the lock once the factory exists. The
     * inner test, inside the lock, stops two threads that both saw null from building two
     * factories. Only the first successful call's application is kept; arguments to later calls
     * are ignored.
     */
    public static AppVMFactory getInstance(Application application) {
        if (instance == null) {
            synchronized (AppVMFactory.class) {
                if (instance == null) {
                    // The repository is fetched from ApiServiceFactory once, here, and the static
                    // field keeps it for the rest of the process.
                    instance = new AppVMFactory(application, ApiServiceFactory.getApiService());
                }
            }
        }
        return instance;
    }

    /**
     * Checks run top to bottom and the first match wins. isAssignableFrom is true when modelClass
     * is the listed class or one of its supertypes. So a request for ViewModel itself returns a
     * LoginViewModel, the first branch, and reordering the branches changes what such supertype
     * requests receive.
     */
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            // Each call builds a fresh instance; keeping one per owner is left to the
            // ViewModelProvider that calls create.
            return (T) new LoginViewModel(application, repository);
        }
        if (modelClass.isAssignableFrom(SplashRootViewModel.class)) {
            return (T) new SplashRootViewModel(application, repository);
        }
        if (modelClass.isAssignableFrom(ChooseLanguageViewModel.class)) {
            return (T) new ChooseLanguageViewModel(application, repository);
        }
        if (modelClass.isAssignableFrom(MainViewModel.class)) {
            return (T) new MainViewModel(application, repository);
        }
        if (modelClass.isAssignableFrom(HostTabViewModel.class)) {
            return (T) new HostTabViewModel(application, repository);
        }
        if (modelClass.isAssignableFrom(HostLikeViewModel.class)) {
            return (T) new HostLikeViewModel(application, repository);
        }
        if (modelClass.isAssignableFrom(DiscoverFullViewModel.class)) {
            return (T) new DiscoverFullViewModel(application, repository);
        }
        if (modelClass.isAssignableFrom(HostHotViewModel.class)) {
            return (T) new HostHotViewModel(application, repository);
        }
        if (modelClass.isAssignableFrom(HostPageViewModel.class)) {
            return (T) new HostPageViewModel(application, repository);
        }
        if (modelClass.isAssignableFrom(MineViewModel.class)) {
            return (T) new MineViewModel(application, repository);
        }
        if (modelClass.isAssignableFrom(FollowerViewModel.class)) {
            return (T) new FollowerViewModel(application, repository);
        }
        if (modelClass.isAssignableFrom(FollowViewModel.class)) {
            return (T) new FollowViewModel(application, repository);
        }
        if (modelClass.isAssignableFrom(HostUserViewModel.class)) {
            return (T) new HostUserViewModel(application, repository);
        }
        if (modelClass.isAssignableFrom(AllInRoomViewModel.class)) {
            return (T) new AllInRoomViewModel(application, repository);
        }
        if (modelClass.isAssignableFrom(SettingViewModel.class)) {
            return (T) new SettingViewModel(application, repository);
        }
        if (modelClass.isAssignableFrom(LanguageSetViewModel.class)) {
            return (T) new LanguageSetViewModel(application, repository);
        }
        if (modelClass.isAssignableFrom(MessageViewModel.class)) {
            return (T) new MessageViewModel(application, repository);
        }
        if (modelClass.isAssignableFrom(ChattingViewModel.class)) {
            return (T) new ChattingViewModel(application, repository);
        }
        if (modelClass.isAssignableFrom(BindLoginViewModel.class)) {
            return (T) new BindLoginViewModel(application, repository);
        }
        if (modelClass.isAssignableFrom(RandomFViewModel.class)) {
            return (T) new RandomFViewModel(application, repository);
        }
        if (modelClass.isAssignableFrom(RandomViewModel.class)) {
            return (T) new RandomViewModel(application, repository);
        }
        if (modelClass.isAssignableFrom(VideoListViewModel.class)) {
            return (T) new VideoListViewModel(application, repository);
        }
        if (modelClass.isAssignableFrom(SearchViewModel.class)) {
            return (T) new SearchViewModel(application, repository);
        }
        if (modelClass.isAssignableFrom(CallInviteViewModel.class)) {
            return (T) new CallInviteViewModel(application, repository);
        }
        if (modelClass.isAssignableFrom(MessageRootViewModel.class)) {
            return (T) new MessageRootViewModel(application, repository);
        }
        if (modelClass.isAssignableFrom(CallRecodeViewModel.class)) {
            return (T) new CallRecodeViewModel(application, repository);
        }
        if (modelClass.isAssignableFrom(FollowingViewModel.class)) {
            return (T) new FollowingViewModel(application, repository);
        }
        if (modelClass.isAssignableFrom(BeInviteViewModel.class)) {
            return (T) new BeInviteViewModel(application, repository);
        }
        if (modelClass.isAssignableFrom(HostNewViewModel.class)) {
            return (T) new HostNewViewModel(application, repository);
        }
        if (modelClass.isAssignableFrom(HostMatchViewModel.class)) {
            return (T) new HostMatchViewModel(application, repository);
        }
        // Reached for any class with no branch above; the class name in the message shows which
        // branch is needed.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
