/*
 * Shows one guide page, chosen by a type argument. GUIDE1 shows the first background with no
 * button. GUIDE2 shows the second background and a button that records IS_FIRST as false in shared
 * preferences and then opens MainActivity. Instances must be made through getNewInstance so that
 * the argument bundle exists when onCreateView calls initView.
 */
package com.calranex.catmutual.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.calranex.catmutual.constant.SPConstants;
import com.calranex.catmutual.R;
import com.calranex.catmutual.ui.MainActivity;
import com.calranex.catmutual.utils.SharedPreferenceUtil;

public class GuideFragment extends BaseFragment {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_button)
    TextView tvButton;
    Unbinder unbinder;
    /**
     * Starts at GUIDE1 but is always overwritten from the arguments in initView.
     */
    private int type = 1;
    public static final int GUIDE1 = 1;
    public static final int GUIDE2 = 2;

    /**
     * Stores type in the argument bundle rather than a field, so the value survives the system
     * recreating the fragment.
     */
    public static GuideFragment getNewInstance(int type) {
        GuideFragment guideFragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        guideFragment.setArguments(bundle);
        return guideFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        // Requires the bundle from getNewInstance; a bundle without the key yields 0, which falls
        // to the default case and leaves both views as the layout defines them.
        type = getArguments().getInt("type");
        switch (type) {
            case GUIDE1:
                ivBg.setBackgroundResource(R.mipmap.bg_guide1);
                tvButton.setVisibility(View.GONE);
                break;
            case GUIDE2:
                ivBg.setBackgroundResource(R.mipmap.bg_guide2);
                tvButton.setVisibility(View.VISIBLE);
                tvButton.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // Only the GUIDE2 button writes this flag; a GUIDE1 page never changes it.
                        SharedPreferenceUtil.setSharedBooleanData(getActivity(), SPConstants.IS_FIRST, false);
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; onCreateView binds again if the view is recreated.
        unbinder.unbind();
    }
}
