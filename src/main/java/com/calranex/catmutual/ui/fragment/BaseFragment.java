/*
 * Gives each fragment that extends it the saved login token as header, plus an ApiManager built
 * for that header. Both are reloaded from shared preferences in onCreate, onResume and
 * onHiddenChanged. A token stored or cleared while the fragment was away is therefore picked up,
 * provided subclasses call super before making their requests.
 */
package com.calranex.catmutual.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.calranex.catmutual.constant.SPConstants;
import com.calranex.catmutual.CatMutualApplication;
import com.calranex.catmutual.http.ApiManager;
import com.calranex.catmutual.http.HttpUtil;
import com.calranex.catmutual.utils.SharedPreferenceUtil;

public class BaseFragment extends Fragment {
    /**
     * Empty string when no token is stored; subclasses compare against "" to treat the user as
     * logged out.
     */
    public String header = "";
    public ApiManager apiManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        header = SharedPreferenceUtil.getSharedStringData(CatMutualApplication.getInstance().getApplicationContext(), SPConstants.TOKEN, "");
        apiManager = HttpUtil.getInstance(ApiManager.BASE_URL, header).getApiManager();
    }

    @Override
    public void onResume() {
        super.onResume();
        header = SharedPreferenceUtil.getSharedStringData(CatMutualApplication.getInstance().getApplicationContext(), SPConstants.TOKEN, "");
        apiManager = HttpUtil.getInstance(ApiManager.BASE_URL, header).getApiManager();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        header = SharedPreferenceUtil.getSharedStringData(CatMutualApplication.getInstance().getApplicationContext(), SPConstants.TOKEN, "");
        apiManager = HttpUtil.getInstance(ApiManager.BASE_URL, header).getApiManager();
    }
}
