package com.velronor.calories.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.velronor.calories.R;

import java.lang.ref.WeakReference;

import common.LocaleHelper;

/**
 * A plain activity that hosts one fragment, named by its canonical class name in the extra
 * {@link #FRAGMENT}; the extra {@link #BUNDLE} becomes the fragment's arguments. A recreated
 * activity keeps the fragment the fragment manager restored.
 */
public class BaseContainerActivity extends RxAppCompatActivity {
    public static final String FRAGMENT = "fragment";
    public static final String BUNDLE = "bundle";

    /**
     * The hosted fragment.
     */
    public WeakReference<Fragment> fragmentRef;

    @Override
    protected void attachBaseContext(android.content.Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.base_container_content);
        setContentView(content, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.base_container_content);
        if (fragment == null) {
            fragment = initFromIntent(getIntent());
            if (fragment == null) {
                finish();
                return;
            }
            fragmentManager.beginTransaction()
                    .replace(R.id.base_container_content, fragment)
                    .commitNow();
        }
        fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * Results of screens started from this activity on behalf of the hosted fragment (sign-in
     * SDKs start theirs from the activity) go to the fragment; results of the fragment's own
     * requests already reach it through the fragment manager.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = fragmentRef == null ? null : fragmentRef.get();
        if ((requestCode >> 16) == 0 && fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds the fragment the intent names, with its arguments; null when the intent names none.
     */
    @Nullable
    public Fragment initFromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        String fragmentName = intent.getStringExtra(FRAGMENT);
        if (fragmentName == null || fragmentName.isEmpty()) {
            return null;
        }
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), fragmentName);
        Bundle args = intent.getBundleExtra(BUNDLE);
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
}
