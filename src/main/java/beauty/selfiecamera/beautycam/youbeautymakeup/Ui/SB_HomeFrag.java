/*
 * Home screen with a navigation drawer, a banner ad and buttons for camera, editing and saved
 * creations. onCreateView hides the action bar, inflates and binds the layout, loads the banner
 * into ad_container, and wires the drawer, header and menu icon listeners. onClick routes by
 * button id to SB_MainActivity.handleAction. The creations button may first load an interstitial
 * through the shared AdManager.interstitial.
 */
package beauty.selfiecamera.beautycam.youbeautymakeup.Ui;

import W.BaseFragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import beauty.selfiecamera.beautycam.youbeautymakeup.R;

import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;

import oa.HostActivity;

import qa.AdManager;

import ta.DrawerItemSelectedListener;
import ta.HeaderClickListener;
import ta.HomeAdCallback;
import ta.MenuIconClickListener;
import ta.MyDocsAdCallback;

import zb.AdLoader;
import zb.AdRequest;

public class SB_HomeFrag extends BaseFragment {
    public ImageView menuIcon;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public LinearLayout headerLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((HostActivity) getActivity()).getSupportActionBar().hide();
        ((HostActivity) getActivity()).getSupportActionBar().setTitle(2131820574);
        ((HostActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // SB_HomeFrag_ViewBinding only attaches button listeners, so the view fields below are
        // looked up by hand after binding.
        View v = inflater.inflate(2131492992, container, false);
        ButterKnife.bind(SB_HomeFrag.this, v);

        LinearLayout adContainer = (LinearLayout) v.findViewById(R.id.ad_container);
        AdManager.loadBanner(getActivity(), adContainer);

        menuIcon = v.findViewById(R.id.img_menu);
        drawerLayout = v.findViewById(R.id.drawerLayout);
        headerLayout = v.findViewById(R.id.header_layout);
        navigationView = v.findViewById(R.id.nav_view);
        // A null tint list makes the drawer show menu icons in their own colours instead of a
        // uniform tint.
        navigationView.setItemIconTintList(null);
        headerLayout.setOnClickListener(new HeaderClickListener(this));

        navigationView.setNavigationItemSelectedListener(new DrawerItemSelectedListener(this));
        menuIcon.setOnClickListener(new MenuIconClickListener(this));

        return v;
    }

    /**
     * Any id other than the three buttons falls through and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_camera:
                ((SB_MainActivity) getActivity()).handleAction("CAMERA");
                break;
            case R.id.btn_edit:
                ((SB_MainActivity) getActivity()).handleAction("EDIT");
                break;
            case R.id.btn_my_docs:
                // When ads may be shown, the gallery is not opened here. A loading dialog appears
                // and the ad request starts, with MyDocsAdCallback getting the fragment and the
                // dialog. Otherwise the gallery action runs straight away.
                if (AdManager.canShowAds(getActivity())) {
                    final ProgressDialog pd = new ProgressDialog(getActivity());
                    pd.setMessage("LoadingAd...");
                    pd.show();

                    // Overwrites the shared static loader, replacing any interstitial held there
                    // before.
                    AdManager.interstitial = new AdLoader(getActivity());
                    AdManager.interstitial.setAdUnitId(AdManager.interstitialId);
                    AdRequest adRequest = new AdRequest.AdRequestBuilder().build();

                    AdManager.interstitial.delegate.loadAd(adRequest.internalRequest);

                    AdManager.interstitial.setAdListener(new MyDocsAdCallback(this, pd));
                } else {
                    ((SB_MainActivity) getActivity()).handleAction("ACTION_GALLERY_CREATIONS");
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // offline. A connection still being set up counts as connected.
        return ni != null && ni.isConnectedOrConnecting();
    }

    /**
     * Same ad flow as the creations button, but with HomeAdCallback as the listener.
     */
    public void loadInterstitialAd() {
        final ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setMessage("LoadingAd...");
        pd.show();

        AdManager.interstitial = new AdLoader(getActivity());
        AdManager.interstitial.setAdUnitId(AdManager.interstitialId);
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();

        AdManager.interstitial.delegate.loadAd(adRequest.internalRequest);
        AdManager.interstitial.setAdListener(new HomeAdCallback(this,pd));
    }

}
