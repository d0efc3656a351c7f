/*
 * Builds a fragment whose view is a web page: newInstance puts the url and an id into the
 * fragment's arguments, and onCreateView later reads the url back and loads it into a new WebView.
 */
package com.minovo.android.act.main.mainFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The MYECLUB (e-club) main tab: shows the tab's page, the url passed as its EXTRADATA, in a web
 * view.
 */
public class MainMyEclubFragment extends Fragment {

    public static MainMyEclubFragment newInstance(String url, int id) {
        MainMyEclubFragment fragment = new MainMyEclubFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putInt("id", id);
        // The arguments bundle is kept when the system re-creates the fragment, so the url still
        // reaches onCreateView.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        String url = getArguments() != null ? getArguments().getString("url") : null;
        // A null or empty url, or no arguments at all, leaves the web view blank.
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
        return webView;
    }
}
