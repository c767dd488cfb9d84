package com.zenrotro.apps.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;

/**
 * Base of every page: inflates the binding named by the type argument and calls onInitView once
 * binding and context are set; lazyLoad runs on the first resume.
 */
public abstract class BaseFragment<B extends ViewBinding> extends Fragment {

    public B binding;
    public FragmentActivity context;
    private boolean loaded;

    public abstract void onInitView(Bundle savedInstanceState, B binding, FragmentActivity activity);

    public abstract void lazyLoad();

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        context = requireActivity();
        // As in BaseActivity, the page must extend BaseFragment directly with a concrete binding
        // type.
        Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            binding = (B) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class).invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Runs on every view creation, including when the view is rebuilt after the back stack.
        onInitView(savedInstanceState, binding, context);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // loaded belongs to the fragment, not its view, so lazyLoad runs once per instance. Under
        // ViewPager2 that is when the page is first shown.
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
    }
}
