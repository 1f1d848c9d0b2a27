/*
 * Creates view models that need the Application and the shared ApiRepository, held in one
 * process-wide factory. getInstance builds the ApiService and repository on first use. create then
 * hands both to each BaseWebViewModel it builds.
 */
package com.velronor.calories.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velronor.calories.viewmodel.BaseWebViewModel;

import app.api.ApiRepository;
import app.api.ApiService;

import network.ApiClient;

public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public static volatile AppViewModelFactory INSTANCE;

    public final Application mApplication;

    public final ApiRepository mApiRepository;

    public AppViewModelFactory(Application application, ApiRepository repository) {
        mApplication = application;
        mApiRepository = repository;
    }

    public static AppViewModelFactory getInstance(Application application) {
        // Double-checked locking on the volatile field means only the first caller builds the
        // factory. The application passed by any later caller is ignored.
        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null) {
                    ApiService apiService = ApiClient.getInstance().create(ApiService.class);
                    INSTANCE = new AppViewModelFactory(application, ApiRepository.getInstance(apiService));
                }
            }
        }
        return INSTANCE;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        // isAssignableFrom also accepts supertypes, so asking for ViewModel.class yields a
        // BaseWebViewModel too; any other class is rejected.
        if (modelClass.isAssignableFrom(BaseWebViewModel.class)) {
            return (T) new BaseWebViewModel(mApplication, mApiRepository);

        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
